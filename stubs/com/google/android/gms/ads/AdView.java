// Stand-in for the Google Mobile Ads SDK's AdView (the ad service is not available): a banner slot that stays empty.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
