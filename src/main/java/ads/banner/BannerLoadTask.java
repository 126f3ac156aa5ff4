package ads.banner;

import android.content.Context;

import androidx.fragment.app.g_2;

import m1.b_2;
import m1.e_2;

import u2.ny;

/**
 * Background job of {@link BannerLoader#loadBanner}.
 */
public final class BannerLoadTask
    implements Runnable {

    public final Context context;
    public final b_2 adSize;
    public final e_2 request;
    public final g_2 listener;

    public BannerLoadTask(Context context, e_2 request, g_2 listener) {
        // The format is fixed to BANNER; callers cannot choose another.
        adSize = b_2.BANNER;
        this.context = context;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        // A null request passes null to ny instead of throwing.
        new ny(context, adSize, request == null ? null: request.a)
                .a(listener);
    }
}
