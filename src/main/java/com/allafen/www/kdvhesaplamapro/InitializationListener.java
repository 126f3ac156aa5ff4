package com.allafen.www.kdvhesaplamapro;

import r1.b_2;

/**
 * Listener handed to the ads SDK when it is initialized.
 */
public final class InitializationListener implements b_2 {

    /**
     * Empty body, so finishing initialization triggers no work here.
     */
    @Override
    public void a() {
        // Nothing to do once the ads SDK is initialized
    }
}
