// Stand-in for the ads SDK: the ad request.
package m1;

import android.os.Bundle;

public class e_2 {

    /** The request's data, as its builder made it. */
    public final Bundle a;

    public e_2(a_2 builder) {
        a = new Bundle(builder.a);
    }

    /** Builds an ad request. */
    public static class a_2 {

        /** The extras the request will carry. */
        public final Bundle a = new Bundle();
    }
}
