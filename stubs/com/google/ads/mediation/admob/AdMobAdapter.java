// Stand-in for the Google Mobile Ads SDK's AdMobAdapter (the ad service is not available): it only names the network whose extras a request carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
