/*
 * Any failure, whatever the FormError holds, sends the splash down the same routing used when no
 * form is needed.
 */
package app.ui;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.talverel.rotationmanager.bc.SplashActivity;

/**
 * The consent information could not be updated: the splash routes on without a form.
 */
public class ConsentFailureCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final SplashActivity activity;
    public ConsentFailureCallback(SplashActivity a){
        activity = a;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        SplashActivity.routeByAdFreeStatus(activity);
    }
}
