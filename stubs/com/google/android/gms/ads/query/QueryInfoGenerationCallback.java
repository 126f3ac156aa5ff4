// Stand-in for the ads SDK: the callback that receives a loaded banner.
package com.google.android.gms.ads.query;

import ads.banner.BannerLoader;

public interface QueryInfoGenerationCallback {

    void onSuccess(BannerLoader loader);
}
