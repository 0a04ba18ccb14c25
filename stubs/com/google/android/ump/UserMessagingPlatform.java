// Stand-in for Google's User Messaging Platform (the consent service is not available): consent is not required unless a test sets the status.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    /**
     * Consent lives only in this static field and is lost when the process ends, whereas the SDK
     * keeps it in shared preferences across launches.
     */
    private static ConsentInformation consentInformation;

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private UserMessagingPlatform() {
    }

    /** The consent state of the application that context belongs to. */
    public static ConsentInformation getConsentInformation(Context context) {
        Context application = context.getApplicationContext();
        if (consentInformation == null || consentInformation.application != application) {
            consentInformation = new ConsentInformation(application);
        }
        return consentInformation;
    }

    /** Answers on the main looper: a form where one is available for the user, else an error. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
            OnConsentFormLoadFailureListener failureListener) {
        ConsentInformation information = getConsentInformation(context);
        boolean available = information.isConsentFormAvailable();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (available) {
                successListener.onConsentFormLoadSuccess(new ConsentForm(information));
            } else {
                failureListener.onConsentFormLoadFailure(new FormError(1, "No consent form is available for this user."));
            }
        });
    }
}
