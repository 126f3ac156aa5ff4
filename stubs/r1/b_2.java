// Stand-in for the ads SDK: told once the SDK has started.
package r1;

public interface b_2 {

    void a();
}
