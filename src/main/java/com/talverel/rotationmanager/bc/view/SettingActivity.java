/*
 * Settings hub screen: onCreate binds a back arrow and four rows that fade and then launch the
 * orientation, per-app, detailed and notification screens. onResume uses stored preferences and
 * ActivityHolder.canShowAds to decide whether to request a native ad and an interstitial or to
 * hide the ad container. onBackPressed shows the interstitial when one is held and the process is
 * in the foreground; otherwise it leaves through exitActivity. The ad listeners receive this
 * activity, and nativeAd and interstitialAd are only read in this class.
 * AppConstants.exitWithoutAd records whether leaving skipped the ad.
 */
package com.talverel.rotationmanager.bc.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ui.ActivityHolder;
import app.ui.AppConstants;
import app.listeners.CancelDialogListener;
import app.listeners.CloseDialogListener;
import app.listeners.InterstitialAdListener;
import app.listeners.InterstitialAdLoadListener;
import app.listeners.NativeAdLoadFailedListener;
import app.listeners.NativeAdLoadedListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.prefs.store.core.PreferenceStore;
import com.talverel.rotationmanager.bc.PhoneOrientationActivity;
import com.talverel.rotationmanager.bc.R;

public class SettingActivity extends AppCompatActivity {
    public ConstraintLayout phoneOrientationLayout;
    public ConstraintLayout eachAppLayout;
    public ConstraintLayout detailedSettingLayout;
    public ConstraintLayout notificationSettingLayout;
    public RelativeLayout adLayout;
    /**
     * Holds the result for the last entry checked in onRequestPermissionsResult, which reads it to
     * decide whether to open the orientation screen.
     */
    public boolean permissionGranted;
    /**
     * Shown on back press when non-null, whereas nativeAd is destroyed on pause and on destroy.
     */
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public AdRequest adRequest, interstitialRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide-in pair for entering; exitActivity plays the mirrored pair when leaving.
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow goes through onBackPressed, so it follows the same ad-or-exit
                // path as the system back key.
                onBackPressed();
            }
        });
        eachAppLayout = findViewById(R.id.each_app);
        detailedSettingLayout = findViewById(R.id.detailed_setting);
        notificationSettingLayout = findViewById(R.id.notification_setting);
        phoneOrientationLayout = findViewById(R.id.Setrotation);
        phoneOrientationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fades the tapped row from full to half opacity as touch feedback while the next
                // screen starts; the other three rows repeat this pattern.
                Animation animation = new AlphaAnimation(1f, 0.5f);
                view.startAnimation(animation);
                startActivity(new Intent(SettingActivity.this, PhoneOrientationActivity.class));
            }
        });
        eachAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = new AlphaAnimation(1f, 0.5f);
                view.startAnimation(animation);
                startActivity(new Intent(SettingActivity.this, EachAppActivity.class));
            }
        });
        detailedSettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = new AlphaAnimation(1f, 0.5f);
                view.startAnimation(animation);
                startActivity(new Intent(SettingActivity.this, DetailedSettingsActivity.class));
            }
        });
        notificationSettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = new AlphaAnimation(1f, 0.5f);
                view.startAnimation(animation);
                startActivity(new Intent(SettingActivity.this, NotificationSettingsActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        FullScreenContentCallback fullScreenContentCallback;
        // The interstitial is offered only when GOOGLE_PLAY_STORE_USERS_ONLY is true, REMOVE_ADS
        // is false, an interstitial is held and the process is started. For example, REMOVE_ADS
        // true goes straight to exitActivity. Unlike onResume, this path does not consult
        // ActivityHolder.canShowAds.
        if (PreferenceStore.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            if (!PreferenceStore.getInstance().getBoolean("REMOVE_ADS", false)) {
                if (interstitialAd != null) {
                    // Only show the interstitial while the app process is in the foreground
                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        if (interstitialAd != null) {
                            fullScreenContentCallback = new InterstitialAdListener(SettingActivity.this);
                            interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                        }
                        // The activity is not finished on this path, and exitWithoutAd is set
                        // false to record that the ad path was taken.
                        interstitialAd.show(SettingActivity.this);
                        AppConstants.exitWithoutAd = false;
                    } else {
                        exitActivity();
                    }
                } else {
                    exitActivity();
                }
            } else {
                exitActivity();
            }
        } else {
            exitActivity();
        }
    }

    public final void exitActivity() {
        // Marks that the screen closed without an ad, before finishing.
        AppConstants.exitWithoutAd = true;
        finish();
        // Called after finish so that the reversed slide animation applies to this activity's
        // exit.
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1610 is the only request code handled; other codes do nothing beyond the superclass
        // call.
        if (requestCode == 1610) {
            for (int i = 0; i < grantResults.length; i++) {
                String permission = permissions[i];
                // Overwritten on every pass, so the flag reflects only the last permission:
                // results of [GRANTED, DENIED] leave it false and no screen opens. An empty result
                // array skips the loop and keeps the previous value.
                permissionGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;

                // A dialog appears for each denied permission the system would still show a
                // rationale for. A denial for which the rationale check returns false, such as one
                // marked never ask again, shows nothing.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED && shouldShowRequestPermissionRationale(permission)) {
                    new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                            .setTitle("Permission Denied")
                            .setInverseBackgroundForced(true)
                            .setMessage("Without those permission the app is unable to save your profile. App needs to save profile image in your external storage and also need to get profile image from camera or external storage.Are you sure you want to deny this permission?")
                            .setNegativeButton("No", new CloseDialogListener(SettingActivity.this))
                            .setPositiveButton("I'M SURE", new CancelDialogListener(SettingActivity.this))
                            .show();
                }

            }
            if (permissionGranted)
                startActivity(new Intent(this, PhoneOrientationActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ads are requested only when REMOVE_ADS is false, ActivityHolder.canShowAds allows it and
        // GOOGLE_PLAY_STORE_USERS_ONLY is true; each failed check hides the ad container instead.
        // This runs on every resume, so returning to the screen requests fresh ads.
        if (!PreferenceStore.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (ActivityHolder.canShowAds(this)) {
                if (PreferenceStore.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
                    String adUnitId = AppConstants.nativeAdUnitId;
                    AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId);
                    builder.forNativeAd(new NativeAdLoadedListener(SettingActivity.this));
                    // Native video starts muted, the AdChoices badge sits top right, and load
                    // failures go to NativeAdLoadFailedListener.
                    VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                    NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build();
                    builder.withNativeAdOptions(adOptions);
                    AdLoader adLoader = builder.withAdListener(new NativeAdLoadFailedListener(SettingActivity.this))
                            .build();
                    adRequest = new AdRequest.Builder().build();
                    adLoader.loadAd(adRequest);
                    // Only the interstitial load is guarded: an exception there is printed, and
                    // the native request already sent still stands.
                    try {
                        interstitialRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(SettingActivity.this, AppConstants.interstitialAdUnitId, interstitialRequest, new InterstitialAdLoadListener(SettingActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    hideAdLayout();
                }
            } else {
                hideAdLayout();
            }
        } else {
            hideAdLayout();
        }
    }

    public final void hideAdLayout() {
        // The view is looked up on each call because onCreate does not bind adLayout; GONE also
        // frees the space it took in the layout.
        adLayout = findViewById(R.id.ad_layout);
        adLayout.setVisibility(View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null)
            nativeAd.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The native ad is released whenever the screen pauses, and onResume loads a new one on
        // return.
        if (nativeAd != null)
            nativeAd.destroy();
    }

}
