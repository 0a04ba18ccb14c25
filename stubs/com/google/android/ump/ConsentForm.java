// Stand-in for Google's User Messaging Platform ConsentForm (the consent service is not available): showing it obtains consent at once.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentForm {
    private final ConsentInformation consentInformation;

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    ConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    /** Dismissed at once, on the main looper, with consent obtained. */
    public void show(Activity activity, OnConsentFormDismissedListener dismissedListener) {
        // The activity is ignored and nothing is drawn, where the SDK presents the form over it.
        new Handler(Looper.getMainLooper()).post(() -> {
            consentInformation.consentStatus = ConsentInformation.ConsentStatus.OBTAINED;
            dismissedListener.onConsentFormDismissed(null);
        });
    }
}
