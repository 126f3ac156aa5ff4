// Stand-in for the ads SDK's banner view: it keeps the request and shows a plain box in the
// banner's place; no ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    /** The request handed to {@link #loadAd}, or null before one is. */
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the banner request and shows the placeholder box. */
    public void loadAd(AdRequest request) {
        // Unlike the SDK's AdView, this loads no ad.
        this.request = request;
        setBackgroundColor(0xFF90A4AE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A banner is 320 x 50 dp.
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (320 * density), widthMeasureSpec),
                resolveSize((int) (50 * density), heightMeasureSpec));
    }
}
