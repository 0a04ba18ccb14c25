/*
 * Assigning activity or any of the four ad ids writes through to ActivityHolder or AppConstants,
 * and reading returns their current value, so both names always agree. adType and extraId have no
 * other home and start as null.
 */
package com.rotation.control.core

import android.app.Activity
import app.ui.ActivityHolder
import app.ui.AppConstants

/**
 * The older main screen's ad settings. The ad ids and the activity are those of their homes
 * (AppConstants, ActivityHolder): bannerUnitId is the banner id. Only the banner
 * kind ("1" AdMob, "2" Ad Manager) and the extra key are kept here.
 */
object AdConfig {
    var activity: Activity? by ActivityHolder::activity
    var bannerUnitId: String? by AppConstants::bannerAdUnitId
    var interstitialId: String? by AppConstants::interstitialAdUnitId
    var nativeId: String? by AppConstants::nativeAdUnitId
    var openId: String? by AppConstants::appOpenAdUnitId
    var adType: String? = null
    var extraId: String? = null
}
