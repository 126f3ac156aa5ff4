package com.allafen.www.kdvhesaplamapro;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener handed to the ads SDK when it is initialized.
 */
public final class InitializationListener implements OnInitializationCompleteListener {

    /**
     * Empty body, so finishing initialization triggers no work here.
     */
    @Override
    public void onInitializationComplete() {
        // Nothing to do once the ads SDK is initialized
    }
}
