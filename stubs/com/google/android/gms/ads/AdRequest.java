// Stand-in for the ads SDK: the ad request.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    /** The request's data, as its builder made it. */
    public final Bundle a;

    public AdRequest(Builder builder) {
        a = new Bundle(builder.a);
    }

    /** Builds an ad request. */
    public static class Builder {

        /** The extras the request will carry. */
        public final Bundle a = new Bundle();
    }
}
