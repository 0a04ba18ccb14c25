/*
 * Lists the entries of OrientationCatalog in a vertical RecyclerView, one row per entry with its
 * icon, name and description, and manages ads around that list. Each onResume checks the
 * REMOVE_ADS and GOOGLE_PLAY_STORE_USERS_ONLY preferences and connectivity. When ads are allowed
 * it requests a native ad handled by NativeAdBinder and an interstitial handled by
 * InterstitialLoadCallback; otherwise it hides ad_layout. Back, from the system or from img_back,
 * shows the interstitial in interstitialAdHolder when the checks pass, and otherwise closes with a
 * slide animation. The native ad is destroyed on pause and on destroy.
 */
package com.talverel.rotationmanager.bc.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talverel.rotationmanager.bc.R

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import com.prefs.store.core.PreferenceStore
import app.ui.ActivityHolder
import app.ui.AppConstants
import app.listeners.InterstitialFullScreenCallback
import app.listeners.InterstitialLoadCallback
import app.listeners.NativeAdBinder
import app.listeners.NativeAdLoadCallback
import app.orientation.OrientationCatalog

import com.google.android.gms.ads.nativead.NativeAd

class HelpActivity: AppCompatActivity() {

    /**
     * Looked up only when it is about to be hidden, so it stays null until hideAdLayout runs.
     */
    var adLayout: RelativeLayout? = null
    /**
     * Destroyed in onPause and in onDestroy whenever it is non-null.
     */
    var nativeAd: NativeAd? = null
    var nativeAdRequest: AdRequest? = null

    //FULL SCREEN AD
    var adRequest : AdRequest? = null
    /**
     * Read by onBackPressed, where a non-null value makes the interstitial path possible instead
     * of an immediate close.
     */
    var interstitialAdHolder: InterstitialAd? = null

    /**
     * Finds ad_layout again on every call and collapses it with GONE. It is reached from every
     * branch of onResume that shows no ads.
     */
    fun hideAdLayout() {
        adLayout = findViewById(R.id.ad_layout)
        adLayout!!.visibility = View.GONE
    }

    /**
     * Sets skipNextAd before finishing. The transition override after finish() makes the exit
     * slide the opposite way from the entry set in onCreate.
     */
    fun closeWithAnimation() {
        AppConstants.skipNextAd = true
        finish()
        overridePendingTransition(
            R.anim.activity_slide_from_left,
            R.anim.activity_slide_to_right
        )
    }

    /**
     * The interstitial is shown only when all four checks pass: the store-users flag is true,
     * REMOVE_ADS is false, an ad is held, and the lifecycle is at least STARTED. A failure at any
     * level ends in closeWithAnimation. For example, with REMOVE_ADS true the screen closes at
     * once, even if an ad is held.
     */
    override fun onBackPressed() {
        if (PreferenceStore.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            if (!PreferenceStore.getInstance().getBoolean("REMOVE_ADS", false)) {
                if (interstitialAdHolder != null) {
                    // Showing a full-screen ad needs a started activity; before that point, the
                    // screen closes directly.
                    if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        interstitialAdHolder?.setFullScreenContentCallback(
                            InterstitialFullScreenCallback(this)
                        )
                        // This path does not call finish(); the callback set just above is handed
                        // this activity. skipNextAd is left false here, unlike the close path.
                        interstitialAdHolder!!.show(this)
                        AppConstants.skipNextAd = false
                    } else {
                        closeWithAnimation()
                    }
                } else {
                    closeWithAnimation()
                }
            } else {
                closeWithAnimation()
            }
        } else {
            closeWithAnimation()
        }
    }

    /**
     * Because the native ad is destroyed here, onResume requests a fresh one each time the screen
     * returns.
     */
    override fun onPause() {
        super.onPause()
        if (nativeAd != null) nativeAd!!.destroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (nativeAd != null) nativeAd!!.destroy()
    }

    /**
     * Checks run in order: REMOVE_ADS first, then connectivity, then the store-users flag; only
     * all three passing loads ads.
     */
    override fun onResume() {
        super.onResume()

        if (PreferenceStore.getInstance().getBoolean("REMOVE_ADS", false)) {
            hideAdLayout()
        } else {
            if (ActivityHolder.isOnline(this)) {
                if (PreferenceStore.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {

                    //NATIVE AD
                    val builder: AdLoader.Builder =
                        AdLoader.Builder(this, AppConstants.nativeAdUnitId!!)
                    // NativeAdBinder, built with this activity, receives the loaded native ad.
                    builder.forNativeAd(NativeAdBinder(this))
                    // Video in the native ad starts muted.
                    val videoOptions: VideoOptions = VideoOptions.Builder()
                        .setStartMuted(true)
                        .build()
                    val adOptions: NativeAdOptions = NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build()
                    builder.withNativeAdOptions(adOptions)
                    val adLoader: AdLoader = builder
                        .withAdListener(NativeAdLoadCallback())
                        .build()
                    nativeAdRequest = AdRequest.Builder().build()
                    adLoader.loadAd(nativeAdRequest!!)

                    //FULL SCREEN AD
                    try {
                        // Only the interstitial load sits inside the try. If interstitialAdUnitId
                        // is null, the !! throws here, and the exception is printed rather than
                        // ending onResume. The native request above has no such guard.
                        adRequest = AdRequest.Builder().build()
                        val interstitialAdUnitId = AppConstants.interstitialAdUnitId!!
                        InterstitialAd.load(
                            this,
                            interstitialAdUnitId,
                            adRequest!!,
                            InterstitialLoadCallback(this))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                } else {
                    hideAdLayout()
                }
            } else {
                hideAdLayout()
            }
        }
    }

    /**
     * The entry transition is set before the layout so the screen slides in from the right.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(
            R.anim.activity_slide_from_right,
            R.anim.activity_slide_to_left
        )
        setContentView(R.layout.activity_help)
        // The back icon goes through onBackPressed, so it follows the same ad-or-close logic as
        // the system back.
        findViewById<View>(R.id.img_back).setOnClickListener { onBackPressed() }

        val recyclerView: RecyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        // Vertical, non-reversed list; the divider decoration below uses the same orientation.
        recyclerView.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        recyclerView.setAdapter(OrientationAdapter(this))
        recyclerView.addItemDecoration(DividerItemDecoration(this, RecyclerView.VERTICAL))
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER)
        recyclerView.isVerticalFadingEdgeEnabled = true
    }

    /**
     * An empty holder; row views are looked up again on each bind.
     */
    class OrientationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Reads OrientationCatalog.all directly, so the row count and order follow that collection
     * exactly.
     */
    class OrientationAdapter(context: Context) :
        RecyclerView.Adapter<OrientationViewHolder>() {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        override fun getItemCount(): Int {
            return OrientationCatalog.all.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrientationViewHolder {
            val view = inflater.inflate(
                R.layout.layout_orientation_item,
                parent,
                false
            )
            return OrientationViewHolder(view)
        }

        /**
         * The position indexes straight into OrientationCatalog.all. Each bind looks up the three
         * child views by id and fills them from that entry.
         */
        override fun onBindViewHolder(holder: OrientationViewHolder, position: Int) {
            val item = OrientationCatalog.all[position]
            val icon: ImageView = holder.itemView.findViewById(R.id.icon)
            val name: TextView = holder.itemView.findViewById(R.id.name)
            val description: TextView = holder.itemView.findViewById(R.id.description)
            icon.setImageResource(item.iconRes)
            name.setText(item.name)
            description.setText(item.description)
        }
    }

}
