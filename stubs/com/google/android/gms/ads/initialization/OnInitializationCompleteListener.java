// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener (the ad service is not available).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
