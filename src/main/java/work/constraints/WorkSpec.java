package work.constraints;

/**
 * A piece of work to track: its id and the constraints it asks for.
 */
public final class WorkSpec {

    /**
     * The network a piece of work asks for.
     */
    public enum NetworkType { NONE, CONNECTED, UNMETERED, NOT_ROAMING, METERED }

    /**
     * Controllers report work by this id, so it must be unique among the work passed to replace.
     */
    public final String id;
    public final boolean requiresCharging;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    /**
     * Each network controller matches one value exactly, and NONE matches none of them.
     */
    public final NetworkType networkType;

    public WorkSpec(String id, boolean requiresCharging, boolean requiresBatteryNotLow,
                    boolean requiresStorageNotLow, NetworkType networkType) {
        this.id = id;
        this.requiresCharging = requiresCharging;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.networkType = networkType;
    }
}
