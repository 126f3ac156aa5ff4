/*
 * Holds the arguments of one banner query so they can run later as a Runnable. run builds an ny
 * from the context, the fixed banner format and the request's a field, then calls its a method
 * with the listener.
 */
package ads.banner;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import u2.ny;

/**
 * Background job of {@link BannerLoader#loadBanner}.
 */
public final class BannerLoadTask
    implements Runnable {

    public final Context context;
    public final AdFormat adSize;
    public final AdRequest request;
    public final QueryInfoGenerationCallback listener;

    public BannerLoadTask(Context context, AdRequest request, QueryInfoGenerationCallback listener) {
        adSize = AdFormat.BANNER;
        this.context = context;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        // A null request passes null here instead of reading its a field.
        new ny(context, adSize, request == null ? null: request.a)
                .a(listener);
    }
}
