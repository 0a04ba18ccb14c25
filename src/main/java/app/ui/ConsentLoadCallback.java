/*
 * Writes EEA_USER on every successful update, then branches once: either the consent form is shown
 * or the splash routes on.
 */
package app.ui;

import com.google.android.ump.ConsentInformation;
import com.prefs.store.core.PreferenceStore;
import com.talverel.rotationmanager.bc.SplashActivity;

/**
 * The consent information is up to date: a user for whom consent applies is remembered as
 * EEA_USER (the Info screen then offers to reset it). The form is shown when consent is still
 * required, otherwise the splash routes on.
 */
public class ConsentLoadCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final SplashActivity activity;
    public ConsentLoadCallback(SplashActivity a){
        activity = a;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentInformation info = activity.consentInformation;
        // Example: REQUIRED, OBTAINED and UNKNOWN all store true; only NOT_REQUIRED stores false.
        PreferenceStore.getInstance().putBoolean("EEA_USER",
                info.getConsentStatus() != ConsentInformation.ConsentStatus.NOT_REQUIRED);
        // The form is shown only when both conditions hold. An OBTAINED status routes on even when
        // a form is available.
        if (info.isConsentFormAvailable()
                && info.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            activity.showConsentForm();
        } else {
            SplashActivity.routeByAdFreeStatus(activity);
        }
    }
}
