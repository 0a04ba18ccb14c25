/*
 * Runs an exit-confirmation screen whose Yes and No buttons are handled by ExitYesListener and
 * ExitNoListener, with a native ad between them. On each resume it checks connectivity, copies the
 * result into NetworkStatus.connected, and shows the ad area only when the device is online and
 * the app came from an accepted installer. Otherwise it hides the area. showAdLayout makes the
 * area visible and starts loadNativeAd, whose listener inflates a NativeAdView, binds the ad's
 * assets and swaps it into the container. The last loaded ad is kept in nativeAd so it can be
 * released later.
 */
package rb.exit.nativelibrary;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.talverel.rotationmanager.bc.R;

import exit.ads.core.ExitConfig;
import exitscreen.click.listeners.ExitNoListener;
import exitscreen.click.listeners.ExitYesListener;

import network.state.common.flags.NetworkStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Exit_ListActivity extends Activity {


    public RelativeLayout adLayout;
    public AdRequest adRequest;
    public RelativeLayout yesButton;
    public RelativeLayout noButton;
    /**
     * Holds the most recent ad passed to the load listener; it is null until the first load
     * succeeds.
     */
    public NativeAd nativeAd = null;

    /**
     * Accepts exactly two installer package names. An installer of "com.android.vending" returns
     * true. A null installer, as for a package with no recorded installer, returns false through
     * the null check before contains.
     */
    public static boolean isInstalledFromPlayStore(Context context) {

        List<String> validInstallers = new ArrayList<>(
            Arrays.asList(
                "com.android.vending",
                "com.google.android.feedback")
        );

        String installer = context.getPackageManager()
                                  .getInstallerPackageName(
                                      context.getPackageName());

        return installer != null && validInstallers.contains(
            installer);
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content is set, which is why it comes before
        // setContentView and outside the try block.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
           // If inflation or a button lookup throws, the trace is printed and the screen stays up
           // with whatever listeners were already attached.
           setContentView(R.layout.exit_layout);

            yesButton = findViewById(R.id.app_exit_btn_yes);
            yesButton.setOnClickListener(new ExitYesListener(this));
            noButton = findViewById(R.id.app_exit_btn_no);
            noButton.setOnClickListener(new ExitNoListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed()
    {
        // super.onBackPressed already finishes the activity. moveTaskToBack(true) then sends the
        // whole task to the background, and the transition set after finish gives the slide
        // animation.
        super.onBackPressed();
        moveTaskToBack(true);
        finish();
        overridePendingTransition(R.anim.exit_slide_in_left,
            R.anim.exit_slide_out_right);
    }


    public final void showAdLayout() {

        try {
            // The ad area becomes visible before the load starts, so its layout shows while the ad
            // is still loading.
            adLayout = findViewById(R.id.ad_layout);
            adLayout.setVisibility(View.VISIBLE);

            // This is the only caller, and it always passes false, so the npa extra below is never
            // added from here. The ad unit is the one the main menu set before opening this screen.
            loadNativeAd(false, ExitConfig.adUnitId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

// ------------   HIDE WHEN HAS NO NETWORK   --------------------

    public final void hideAdLayout() {
        adLayout = findViewById(R.id.ad_layout);
        adLayout.setVisibility(View.GONE);
    }

// ---------------------   native ad  ------------------------------------

    public final void loadNativeAd(boolean nonPersonalizedAds, String adId) {

        // A new loader is built on every call, so each qualifying resume starts a fresh request
        // for the given unit id.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adId);

        NativeAd.OnNativeAdLoadedListener listener = new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                FrameLayout nativeAdContainer = findViewById(R.id.native_ad_layout);

                // Inflate a layout and add it to the parent ViewGroup.
                NativeAdView adView = (NativeAdView) getLayoutInflater()
                                        .inflate(R.layout.exit_layout_native_ad, null);

                // Kept so onPause and onDestroy can call destroy() on the last loaded ad.
                Exit_ListActivity.this.nativeAd = nativeAd;

                // Register each asset view with the native ad view.
                View iconView = adView.findViewById(R.id.ad_app_icon);
                adView.setIconView(iconView);
                View headlineView = adView.findViewById(R.id.ad_headline);
                adView.setHeadlineView(headlineView);
                View bodyView = adView.findViewById(R.id.ad_body);
                adView.setBodyView(bodyView);
                View starRatingView = adView.findViewById(R.id.ad_stars);
                adView.setStarRatingView(starRatingView);
                View priceView = adView.findViewById(R.id.ad_price);
                adView.setPriceView(priceView);
                View storeView = adView.findViewById(R.id.ad_store);
                adView.setStoreView(storeView);
                View advertiserView = adView.findViewById(R.id.ad_advertiser);
                adView.setAdvertiserView(advertiserView);
                View callToActionView = adView.findViewById(R.id.ad_call_to_action);
                adView.setCallToActionView(callToActionView);
                MediaView mediaView = adView.findViewById(R.id.ad_media);
                adView.setMediaView(mediaView);

                ((TextView) headlineView).setText(nativeAd.getHeadline());
                ((TextView) bodyView).setText(nativeAd.getBody());
                ((Button) callToActionView).setText(nativeAd.getCallToAction());

                NativeAd.Image icon = nativeAd.getIcon();
                // A missing icon collapses with GONE, while the price, store, rating and
                // advertiser checks below use INVISIBLE and keep their space.
                if (icon == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                }

                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                }

                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                      .setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Final visibility of the optional assets in this layout.
                adView.getBodyView().setVisibility(View.GONE);
                adView.getStarRatingView().setVisibility(View.VISIBLE);
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
                adView.getStoreView().setVisibility(View.GONE);
                adView.getPriceView().setVisibility(View.GONE);

                // Called only after every asset view is registered and filled, which lets the SDK
                // attach the ad to those views.
                adView.setNativeAd(nativeAd);

                // Clearing first means a later load replaces the ad shown before instead of adding
                // a second view.
                nativeAdContainer.removeAllViews();

                nativeAdContainer.addView(adView);
            }
        };
        adLoaderBuilder.forNativeAd(listener);
        // Video assets start muted, and the AdChoices icon is placed in the top-right corner.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions)
              .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build());
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Load failures are ignored.
            }
        };
        adLoaderBuilder.withAdListener(adListener);
        AdLoader adLoader = adLoaderBuilder.build();

        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        // With nonPersonalizedAds true the AdMob adapter gets npa=1; otherwise the extras bundle
        // is built but never attached.
        if (nonPersonalizedAds) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = requestBuilder.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }

        // The result arrives later through onNativeAdLoaded, or through the failure callback
        // above, which does nothing.
        adLoader.loadAd(adRequest);
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean isConnected = true;
        ConnectivityManager cm =
            (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo =
            cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null
        // otherwise check if we are connected
        if (networkInfo != null &&
                networkInfo.isConnectedOrConnecting() &&
                cm.getActiveNetworkInfo().isAvailable() &&
                cm.getActiveNetworkInfo().isConnected()) {
            isConnected = true;
            // Static flag readable by other code; it is updated on every resume of this screen.
            NetworkStatus.connected = true;
        } else {
            isConnected = false;
            NetworkStatus.connected = false;
        }
        if (isConnected) {

            // Ads show only for the two accepted installers, so any other install has its ad area
            // hidden even when online.
            if (isInstalledFromPlayStore(getApplicationContext())) {
                showAdLayout();
            } else {
                hideAdLayout();
            }

        } else {
            hideAdLayout();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The field is not cleared here, so onDestroy calls destroy() again on the same object.
        if (nativeAd != null) nativeAd.destroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the ad's resources when the activity ends.
        if (nativeAd != null) nativeAd.destroy();
    }
}
