/*
 * Static fields shared across screens. They start as null or false, except canShowAppOpenAd, which
 * starts as true.
 */
package app.ui;

/**
 * Ad unit ids, filled by the Application from the JNI fields, and the app-wide ad flags.
 */
public final class AppConstants {

    public static String bannerAdUnitId;
    public static String interstitialAdUnitId;
    public static String nativeAdUnitId;
    public static String appOpenAdUnitId;

    /** The app-open ad is shown only while this is true; a full-screen ad clears it. */
    public static boolean canShowAppOpenAd = true;

    public static boolean adShowing;
    public static boolean backPressed;
    public static boolean exitWithoutAd;
    public static boolean skipNextAd;
    public static boolean startFlag;
}
