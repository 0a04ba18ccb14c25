/*
 * Sets the store-install and consent flags in PreferenceStore, opens the screen and checks that
 * exactly one AdView fills the banner container. It then taps deactivate and expects consent and
 * REMOVE_ADS to read false and a new start of the splash that clears the task.
 */
package com.talverel.rotationmanager.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.prefs.store.core.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The legacy consent screen: its AdMob banner and its deactivate button. */
@RunWith(RobolectricTestRunner.class)
public class ConsentActivityTest {

    @Test
    public void showsTheBannerAndDeactivateClearsTheChoicesAndRestartsFromTheSplash() {
        PreferenceStore store = PreferenceStore.getInstance();
        // Both flags are written before setup, so onCreate already sees them.
        store.putBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true);
        store.putBoolean("ADS_CONSENT_SET", true);
        ConsentActivity activity = Robolectric.buildActivity(ConsentActivity.class).setup().get();

        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);

        activity.findViewById(R.id.btn_deactivate).performClick();
        // These reads default to true, so false proves the value was written as false rather than
        // being absent.
        assertFalse(store.getBoolean("ADS_CONSENT_SET", true));
        assertFalse(store.getBoolean("REMOVE_ADS", true));
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the splash the only screen of the restarted task.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
