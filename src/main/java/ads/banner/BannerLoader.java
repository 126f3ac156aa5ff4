package ads.banner;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import t1.r;
import t1.w2_2;

import u2.gm;
import u2.ny;
import u2.v30;
import u2.xk;

public final class BannerLoader {

    /**
     * Requests a banner; the work runs on a background executor when the flags enable it.
     *
     * @param context    project runtime environment.
     * @param request    shared {@link AdRequest} runtime configuration.
     * @param callback   receives the result.
     */
    public static void loadBanner(
            Context context,
            AdRequest request,
            QueryInfoGenerationCallback callback
    ) {
        AdFormat adFormat = AdFormat.BANNER;

        xk.a(context);
        // Both flags must be true to load on v30.b; otherwise the load runs at once on the calling
        // thread.
        if ((Boolean) gm.j.d()) {
            if ((Boolean) r.d.c.a(xk.O8)) {
                v30.b.execute(new BannerLoadTask(context, request, callback));
                return;
            }
        }
        // request.a is read here, so a null request throws on this path, unlike BannerLoadTask.
        new ny(context, adFormat, request.a).a(callback);
    }


    public final w2_2 adManager;

    public BannerLoader(w2_2 adManager) {
        this.adManager = adManager;
    }
}
