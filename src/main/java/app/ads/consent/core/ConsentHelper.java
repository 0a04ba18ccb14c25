/*
 * Loads the consent form with the given context, then shows it over the activity. The dismissal
 * callback is the only place the consent flag is written. Loading and dismissal are both
 * asynchronous, so showConsentDialog returns before the user answers.
 */
package app.ads.consent.core;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.prefs.store.core.PreferenceStore;

/**
 * Asks for ad consent on the legacy consent screen through the consent form; once the form is
 * closed the consent counts as set and the screen is built again, which loads its ads.
 */
public final class ConsentHelper {

    public static void showConsentDialog(final Activity activity, Context context) {
        UserMessagingPlatform.loadConsentForm(context, new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
            @Override
            public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                consentForm.show(activity, new ConsentForm.OnConsentFormDismissedListener() {
                    @Override
                    public void onConsentFormDismissed(FormError formError) {
                        // Written on every dismissal, whatever formError holds, so a closed form
                        // counts as consent set.
                        PreferenceStore.getInstance().putBoolean("ADS_CONSENT_SET", true);
                        // Recreating the activity makes it read the stored flag again.
                        activity.recreate();
                    }
                });
            }
        }, new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
            // A failed load does nothing: no flag is written and the activity is not recreated.
            @Override
            public void onConsentFormLoadFailure(FormError formError) {
            }
        });
    }
}
