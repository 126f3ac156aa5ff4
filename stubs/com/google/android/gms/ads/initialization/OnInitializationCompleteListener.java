// Stand-in for the ads SDK: told once the SDK has started.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete();
}
