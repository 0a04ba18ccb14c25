package rb.exit.nativelibrary;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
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
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.talverel.rotationmanager.bc.R;

import e.e.b.b.a.c0.b;
import e.e.b.b.a.c_2;
import e.e.b.b.a.e_2;
import e.e.b.b.a.f_2;
import e.e.b.b.a.m;
import e.e.b.b.a.s;
import e.e.b.b.a.z.b.g1;
import e.e.b.b.i.a.cu;
import e.e.b.b.i.a.dq;
import e.e.b.b.i.a.dr;
import e.e.b.b.i.a.du;
import e.e.b.b.i.a.fr;
import e.e.b.b.i.a.pu;
import e.e.b.b.i.a.qx;
import e.e.b.b.i.a.s50;
import e.e.b.b.i.a.t80;
import e.e.b.b.i.a.u80;
import e.e.b.b.i.a.up;
import e.e.b.b.i.a.v80;
import e.e.b.b.i.a.wr;
import e.e.b.b.i.a.yq;

import exitscreen.click.listeners.ExitNoListener;
import exitscreen.click.listeners.ExitYesListener;

import network.state.common.flags.NetworkStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Exit screen with yes/no buttons and a native ad, which is shown only when online and installed
 * from an accepted installer.
 */
public class Exit_ListActivity extends Activity {


    public RelativeLayout adLayout;
    public f_2 adRequest;
    public RelativeLayout yesButton;
    public RelativeLayout noButton;
    public b nativeAd = null;

    public static boolean isInstalledFromPlayStore(Context context) {

        // The installer must be one of these two packages.
        List<String> validInstallers = new ArrayList<>(
            Arrays.asList(
                "com.android.vending",
                "com.google.android.feedback")
        );

        String installer = context.getPackageManager()
                                  .getInstallerPackageName(
                                      context.getPackageName());

        // A null installer, such as for an app installed outside a store, counts as not from the
        // Play Store.
        return installer != null && validInstallers.contains(
            installer);
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
           setContentView(R.layout.exit_layout);

            yesButton = (RelativeLayout) findViewById(R.id.app_exit_btn_yes);
            yesButton.setOnClickListener(new ExitYesListener(this));
            noButton = (RelativeLayout) findViewById(R.id.app_exit_btn_no);
            noButton.setOnClickListener(new ExitNoListener(this));
            TextView lbl_yes = (TextView) findViewById(R.id.app_exit_lbl_yes);
            TextView lbl_no = (TextView) findViewById(R.id.app_exit_lbl_no);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // The whole task goes to the background and this activity is then finished. The transition
        // call must follow finish() to apply to this exit.
        moveTaskToBack(true);
        finish();
        overridePendingTransition(R.anim.exit_slide_in_left,
            R.anim.exit_slide_out_right);
    }


    public final void showAdLayout() {

        try {
            adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
            adLayout.setVisibility(View.VISIBLE);

            // This is the only caller, and it always passes false, so the npa extra below is never
            // added from here.
            loadNativeAd(false, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

// ------------   HIDE WHEN HAS NO NETWORK   --------------------

    public final void hideAdLayout() {
        adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
        adLayout.setVisibility(View.GONE);
    }

// ---------------------   native ad  ------------------------------------

    public final void loadNativeAd(boolean adAlreadyReward, String adId) {

        e.e.b.b.d.a.i(this, "context cannot be null");

        dr drad = fr.f.b;

        s50 savedw = new s50();
        Objects.requireNonNull(drad);
        wr builder_1 = (wr) new yq(drad, this, adId, savedw).d(this, false);

        b.c_2 listener = new b.c_2() {

            @Override
            public void a(b nativeAd) {
                FrameLayout mBackground = findViewById(R.id.native_ad_layout);

                // Inflate a layout and add it to the parent ViewGroup.
                NativeAdView adView = (NativeAdView) getLayoutInflater()
                                        .inflate(R.layout.exit_layout_native_ad, null);

                // Kept so onPause and onDestroy can call a() on the last loaded ad.
                Exit_ListActivity.this.nativeAd = nativeAd;

                // Register each asset view with the native ad view.
                View headlineView = adView.findViewById(R.id.ad_app_icon);
                adView.setIconView(headlineView);
                headlineView = adView.findViewById(R.id.ad_headline);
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

                ((TextView) headlineView).setText(nativeAd.e());
                ((TextView) bodyView).setText(nativeAd.c());
                ((Button) callToActionView).setText(nativeAd.d());

                u80 nativeAdImpl = (u80) nativeAd;
                t80 icon = nativeAdImpl.c;
                if (icon == null) {
                    ((View) adView.getIconView()).setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(icon.b_3);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                // For price, store, rating and advertiser, these visibilities are overwritten just
                // below. Only the texts and the rating set here last.
                if (nativeAd.g() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(nativeAd.g());
                }

                if (nativeAd.i() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.i());
                }

                if (nativeAd.h() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                      .setRating(nativeAd.h().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.b() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Final visibility of the optional assets in this layout.
                adView.getBodyView().setVisibility(View.GONE);
                adView.getStarRatingView().setVisibility(View.VISIBLE);
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
                adView.getStoreView().setVisibility(View.GONE);
                adView.getPriceView().setVisibility(View.GONE);

                adView.setNativeAd(nativeAd);

                // Clearing first keeps exactly one ad view in the container when a new ad arrives.
                mBackground.removeAllViews();

                mBackground.addView(adView);
            }
        };
        try {
            builder_1.r3(new v80(listener));
        } catch (RemoteException e) {
            g1.k("Failed to add google native ad listener", e);
        }
        s.a builder = new s.a();
        builder.a = true;
        s builder_ = new s(builder);

        try {
            builder_1.W2(new qx(4, false, -1, false, 1,
              new pu(builder_), false, 0));
        } catch (RemoteException e) {
            g1.k("Failed to specify native ad options", e);
        }
        // ad_layout was already made visible, so a failed load leaves it shown with whatever
        // native_ad_layout last held.
        c_2 listener_ = new c_2() {
            @Override
            public void c(m variable) {
                // Load failures are ignored.
            }
        };
        try {
            builder_1.O3(new up(listener_));
        } catch (RemoteException e) {
            g1.k("Failed to set AdListener.", e);
        }
        e_2 adLoader;
        try {
            adLoader = new e_2(this, builder_1.b(), dq.a);
        } catch (RemoteException e) {
            g1.h("Failed to build AdLoader.", e);
            // A fallback loader keeps the request call below from running on an unset variable.
            adLoader = new e_2(this, new cu(new du()), dq.a);
        }

        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        // When true, the request carries npa=1. When false, a plain request is sent.
        if (adAlreadyReward) {
            f_2.a builder1 = new f_2.a();
            builder1.a(AdMobAdapter.class, extras);
            adRequest = (new f_2(builder1));
        } else {
            f_2.a builder1 = new f_2.a();
            adRequest = (new f_2(builder1));
        }

        adLoader.a(adRequest);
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
            // The shared NetworkStatus flag is refreshed on every resume, in both branches.
            NetworkStatus.connected = true;
        } else {
            isConnected = false;
            NetworkStatus.connected = false;
        }
        if (isConnected) {

            // The ad is loaded only when connected and the installer check passes. Otherwise the
            // slot is hidden.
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

        // The field is not cleared here, so onDestroy calls a() again on the same object.
        if (nativeAd != null) nativeAd.a();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (nativeAd != null) nativeAd.a();
    }
}
