/*
 * Plain static fields with no logic: any class may set them, and every later reader in the same
 * process sees the last value written.
 */
package app.ads.consent.core;

/**
 * What only the legacy consent screen keeps: whether it was opened, the banner kind ("1" AdMob,
 * "2" Ad Manager) and a custom key. Its ad ids live in app.ui.AppConstants.
 */
public final class AdConfig {

    public static boolean consentScreenOpened;
    public static String adType;
    public static String customAdKey;
}
