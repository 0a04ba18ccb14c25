/*
 * Settings screen that restores and saves three on/off switches and lets the user pick an
 * orientation label for three separate cases, each from the same string array. Checkbox states
 * live in the default shared preferences under first, second and third, and are written on every
 * toggle. Each row opens a single-choice dialog whose tap callback stores the chosen text in a
 * field; its save button then copies that field into a separate named preferences file under call,
 * headset or charge. Creation also registers a notification channel and starts
 * MyForeGroundService, and each resume decides whether to show a banner ad or hide its container.
 */
package com.talverel.rotationmanager.bc;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;

import app.rotation.dialog.OrientationDialog;
import app.ui.ActivityHolder;
import app.ui.AppConstants;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.prefs.store.core.PreferenceStore;

public class PhoneOrientationActivity extends AppCompatActivity implements OrientationDialog.OnOrientationSelectedListener {
    /**
     * Index preselected in all three dialogs, so each opens with the first entry of R.array.music
     * marked.
     */
    public static final int defaultOrientation = 0;
    public CheckBox firstCheckBox;
    public CheckBox secondCheckBox;
    public CheckBox thirdCheckBox;
    public RelativeLayout adLayout;
    public ConstraintLayout eachAppLayout, detailedSettingLayout, notificationSettingLayout;


    /**
     * Hold the last text tapped in the matching dialog: the selection callbacks write them and the
     * save buttons read them. Each is null until its dialog gets a tap, and keeps its value across
     * later openings of that dialog for the life of this activity instance.
     */
    public String callOrientation, headsetOrientation, chargeOrientation;
    /**
     * Built anew on each resume that ends up showing a banner.
     */
    public AdRequest adRequest;




    /**
     * Clears ActivityHolder and sets the shared backPressed flag before closing. The slide-out
     * transition is set right after finish() because overridePendingTransition only affects the
     * transition just requested. The base implementation is not called, so finish() alone closes
     * the screen.
     */
    @Override
    public void onBackPressed() {
        ActivityHolder.clear();
        AppConstants.backPressed = true;
        finish();
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default entry animation with a slide in from the right.
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
        setContentView(R.layout.activity_phone_orientation);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Notification channels exist only from API 26 (O), so older versions skip this block.
        // Creating a channel again with the same id on later launches does not duplicate it; it
        // only refreshes its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // The id of the channel.
            String id = "test_channel_01";

            // The user-visible name of the channel.
            CharSequence name = "Test Channel 1";

            // The user-visible description of the channel.
            String description = "This is a test channel at level a high level, where lights, sound, and vibration are active.";

            // Low importance shows this channel's notifications without sound.
            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel mChannel = new NotificationChannel(id, name, importance);

            // Configure the notification channel.
            mChannel.setDescription(description);

            mChannel.enableLights(true);

            mChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(mChannel);
        }

        firstCheckBox = findViewById(R.id.checkbox1);
        secondCheckBox = findViewById(R.id.checkbox2);
        thirdCheckBox = findViewById(R.id.checkbox3);

        // Missing keys read as false, so on first launch all three boxes start unchecked.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        Boolean firstCheckBoxState = settings.getBoolean("first",false);
        Boolean secondCheckBoxState = settings.getBoolean("second", false);
        Boolean thirdCheckBoxState = settings.getBoolean("third", false);

        // States are restored before the listeners below are attached, so these setChecked calls
        // do not trigger a write back to preferences.
        firstCheckBox.setChecked(firstCheckBoxState);
        secondCheckBox.setChecked(secondCheckBoxState);
        thirdCheckBox.setChecked(thirdCheckBoxState);

        firstCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // commit() writes synchronously on the main thread, and each toggle stores only
                // its own key; the three listeners differ only in the key they use.
                PreferenceManager.getDefaultSharedPreferences(PhoneOrientationActivity.this).edit().putBoolean("first", isChecked).commit();

            }
        });

        secondCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PreferenceManager.getDefaultSharedPreferences(PhoneOrientationActivity.this).edit().putBoolean("second", isChecked).commit();

            }
        });

        thirdCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PreferenceManager.getDefaultSharedPreferences(PhoneOrientationActivity.this).edit().putBoolean("third", isChecked).commit();

            }
        });


        eachAppLayout = findViewById(R.id.each_app);
        detailedSettingLayout = findViewById(R.id.detailed_setting);
        notificationSettingLayout = findViewById(R.id.notification_setting);

        // Started on every creation of this screen. From API 26 startForegroundService is used,
        // and the started service must promote itself to the foreground within the system's time
        // limit.
        Intent intent = new Intent(getBaseContext(), MyForeGroundService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else  {
            startService(intent);
        }


        detailedSettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // Fades the tapped row from full to half opacity as touch feedback.
                Animation anim = new AlphaAnimation(1.0f, 0.5f);
                view.startAnimation(anim);

                MaterialDialog.Builder builder = new MaterialDialog.Builder(PhoneOrientationActivity.this);
                builder.title("Select Orientation");
                builder.items(R.array.music);

                // Makes the list callback fire on every item tap, not only when a button is
                // pressed, which keeps callOrientation current before save is pressed.
                builder.alwaysCallSingleChoiceCallback();
                builder.itemsCallbackSingleChoice(defaultOrientation, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Concatenating with an empty string turns the CharSequence into a String;
                        // a null text would become the string "null".
                        callOrientation = "" + text;
                        // Returning true accepts the tapped item as the new selection.
                        return true;
                    }
                });

                builder.positiveText("save");
                builder.onPositive(new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Orientation picks go to this named file, while
                        // the checkbox states use the default preferences.
                        SharedPreferences.Editor editor = getSharedPreferences("Easy Screen Rotation Manager", Context.MODE_PRIVATE).edit();
                        // If no item was tapped in this activity instance the field is null, and
                        // putString with null removes the key instead. apply() updates memory at
                        // once and writes to disk in the background.
                        editor.putString("call", callOrientation);
                        editor.apply();
                    }
                });

                builder.negativeText("Cancel");
                builder.onNegative(new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Cancel writes nothing, but the tapped text stays in callOrientation, so
                        // a later save in a new opening stores it unless another item is tapped
                        // first.
                        dialog.cancel();
                    }
                });



                builder.show();

            }
        });


        // Same dialog flow as the detailed-setting row, but the choice goes to headsetOrientation
        // and is saved under the headset key.
        eachAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                Animation anim = new AlphaAnimation(1.0f, 0.5f);
                view.startAnimation(anim);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(PhoneOrientationActivity.this);
                builder.title("Select Orientation");
                builder.items(R.array.music);

                builder.alwaysCallSingleChoiceCallback();
                builder.itemsCallbackSingleChoice(defaultOrientation, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        headsetOrientation = ""+text;
                        return true;
                    }
                });

                builder.positiveText("save");
                builder.onPositive(new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        SharedPreferences.Editor editor = getSharedPreferences("Easy Screen Rotation Manager", Context.MODE_PRIVATE).edit();
                        // Same null rule as the call key: with no tap yet, this removes headset.
                        editor.putString("headset", headsetOrientation);
                        editor.apply();
                    }
                });

                builder.negativeText("Cancel");
                builder.onNegative(new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                    }
                });



                builder.show();

            }
        });

        // Same flow again, feeding chargeOrientation and the charge key; this row opens its dialog
        // without the fade animation.
        notificationSettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                MaterialDialog.Builder builder = new MaterialDialog.Builder(PhoneOrientationActivity.this);
                builder.title("Select Orientation");
                builder.items(R.array.music);

                builder.alwaysCallSingleChoiceCallback();
                builder.itemsCallbackSingleChoice(defaultOrientation, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        chargeOrientation = ""+text;
                        return true;
                    }
                });

                builder.positiveText("save");
                builder.onPositive(new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        SharedPreferences.Editor editor = getSharedPreferences("Easy Screen Rotation Manager", Context.MODE_PRIVATE).edit();
                        // With no tap yet in this activity instance, chargeOrientation is null and
                        // this removes the charge key.
                        editor.putString("charge", chargeOrientation);
                        editor.apply();
                    }
                });

                builder.negativeText("Cancel");
                builder.onNegative(new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                    }
                });



                builder.show();
            }
        });

    }

    /**
     * Runs on every resume, so the banner decision follows preference changes made elsewhere. A
     * banner appears only when REMOVE_ADS is false, ActivityHolder.canShowAds(this) is true and
     * GOOGLE_PLAY_STORE_USERS_ONLY is true. For example, REMOVE_ADS false and canShowAds true but
     * the store flag false ends in hideAdLayout(). Both preference reads default to false when the
     * key is absent.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!PreferenceStore.getInstance().getBoolean("REMOVE_ADS", false))
        {
            if(ActivityHolder.canShowAds(this))
            {
                if(PreferenceStore.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false))
                {
                    adRequest = new AdRequest.Builder().build();
                    adLayout = findViewById(R.id.ad_layout);
                    adLayout.setVisibility(View.VISIBLE);
                    // A new AdView is built each time this branch runs, sized as a standard banner
                    // and given the shared unit id before loading.
                    AdView adView = new AdView(PhoneOrientationActivity.this);
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(AppConstants.bannerAdUnitId);
                    adView.loadAd(adRequest);
                    // Removing earlier children keeps a single banner in the container after
                    // repeated resumes.
                    adLayout.removeAllViews();
                    adLayout.addView(adView);
                }
                else
                {
                    hideAdLayout();
                }
            }
            else
            {
                hideAdLayout();
            }
        }
        else
        {
            hideAdLayout();
        }
    }

    @Override
    public void onItemSelected(int itemId) {

    }




    /**
     * Looks the container up again because adLayout is only assigned in the ad branch or here, so
     * it can still be null on the first hide.
     */
    public final void hideAdLayout() {
        adLayout = findViewById(R.id.ad_layout);
        adLayout.setVisibility(View.GONE);
    }

}
