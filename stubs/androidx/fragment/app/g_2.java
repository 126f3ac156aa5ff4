// Stand-in for the ads SDK: the callback that receives a loaded banner.
package androidx.fragment.app;

import ads.banner.BannerLoader;

public interface g_2 {

    void a(BannerLoader loader);
}
