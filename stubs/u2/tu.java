// Stand-in for the ads SDK: the adapter creator handed to the SDK service at start-up.
package u2;

public final class tu {
}
