// Stand-in for the ads SDK: makes a banner's query info from its format and request data.
package u2;

import android.content.Context;
import android.os.Bundle;

import ads.banner.BannerLoader;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import t1.w2_2;

public final class ny {

    public final AdFormat b;
    public final Bundle c;

    public ny(Context context, AdFormat format, Bundle requestData) {
        b = format;
        c = requestData;
    }

    /** Hands the query info to the callback. */
    public void a(QueryInfoGenerationCallback callback) {
        callback.onSuccess(new BannerLoader(new w2_2(b, c)));
    }
}
