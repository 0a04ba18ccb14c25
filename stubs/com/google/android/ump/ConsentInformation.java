// Stand-in for Google's User Messaging Platform ConsentInformation (the consent service is not available): the status starts as not required.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    final Context application;
    int consentStatus = ConsentStatus.NOT_REQUIRED;

    /**
     * The SDK also defines UNKNOWN (0), which it reports before the first update and after reset.
     */
    public @interface ConsentStatus {
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    ConsentInformation(Context application) {
        this.application = application;
    }

    /** The update always succeeds, on the main looper; the status stays what it is. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener) {
        // The parameters and the activity go unused, and the failure listener is never called.
        new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    /** A form is available to users who must give consent or have given it. */
    public boolean isConsentFormAvailable() {
        return consentStatus == ConsentStatus.REQUIRED || consentStatus == ConsentStatus.OBTAINED;
    }

    /** Forgets the consent: the status is back to not required. */
    public void reset() {
        consentStatus = ConsentStatus.NOT_REQUIRED;
    }

    /** For tests only: the consent service's answer for this user, e.g. ConsentStatus.REQUIRED. */
    public void setConsentStatusForTest(int consentStatus) {
        this.consentStatus = consentStatus;
    }
}
