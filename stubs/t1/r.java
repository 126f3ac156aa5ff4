// Stand-in for the ads SDK: the shared reader of flag keys.
package t1;

import u2.gm;

public final class r {

    public static final r d = new r();

    public final Reader c = new Reader();

    public static final class Reader {

        /** The value of a flag key. */
        public Object a(gm key) {
            return key.d();
        }
    }
}
