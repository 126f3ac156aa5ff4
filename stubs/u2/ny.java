// Stand-in for the ads SDK: makes a banner's query info from its format and request data.
package u2;

import android.content.Context;
import android.os.Bundle;

import ads.banner.BannerLoader;

import androidx.fragment.app.g_2;

import m1.b_2;

import t1.w2_2;

public final class ny {

    public final b_2 b;
    public final Bundle c;

    public ny(Context context, b_2 format, Bundle requestData) {
        b = format;
        c = requestData;
    }

    /** Hands the query info to the callback. */
    public void a(g_2 callback) {
        callback.a(new BannerLoader(new w2_2(b, c)));
    }
}
