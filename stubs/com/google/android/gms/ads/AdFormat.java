// Stand-in for the ads SDK: the ad format.
package com.google.android.gms.ads;

/**
 * Only BANNER here; the SDK's AdFormat also has other formats.
 */
public enum AdFormat {
    BANNER
}
