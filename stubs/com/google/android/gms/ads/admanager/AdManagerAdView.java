// Stand-in for the Google Mobile Ads SDK's AdManagerAdView (the ad service is not available): a banner slot that stays empty.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {

    public AdManagerAdView(Context context) {
        super(context);
    }
}
