// Stand-in for the ads SDK: a feature flag. Every flag is off unless a caller sets its value.
package u2;

public final class gm {

    public static final gm a = new gm();
    public static final gm b = new gm();
    public static final gm j = new gm();

    public volatile Boolean value = false;

    /** The flag's value. */
    public Object d() {
        return value;
    }
}
