/*
 * Shows a privacy policy page inside a WebView, with a loading dialog over it until the page
 * finishes. onCreate builds and shows the dialog, stores it in static fields, then configures the
 * WebView and starts the load. The inner client keeps every link inside the same WebView and
 * dismisses the dialog once loading reaches full progress.
 */
package com.talverel.rotationmanager.bc;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.ui.AppConstants;

public class PrivacyPolicyActivity extends Activity {

    public WebView webView;
    public String fetchingMessage ="Fetching Privacy & Policy";
    /**
     * Static, so a later onCreate replaces the dialog held by an earlier instance; the client
     * reaches it through this field.
     */
    public static Dialog loadingDialog;
    public static TextView loadingMessage;

    @Override
    public void onBackPressed() {
        // Set before finishing so other screens can see that this one was left by a back press.
        AppConstants.backPressed = true;
        finish();
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
        // requestWindowFeature must come before setContentView, or the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy_policy);
        // Reset on entry so the flag reflects only a back press that leaves this screen.
        AppConstants.backPressed = false;




        loadingDialog = new Dialog(this, R.style.TransparentBackground);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingMessage = loadingDialog.findViewById(R.id.dialog_loading_txt_message);
        loadingMessage.setText(fetchingMessage);
        loadingDialog.show();



        webView = findViewById(R.id.privacy_web_view);
        webView.setWebViewClient(new PageWebViewClient());
        // Passing true also drops disk-cached files, so the page is fetched anew.
        webView.clearCache(true);
        // Wide viewport plus overview mode loads the page zoomed out to fit the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl("http://policy.example/developer/privacy_policy.html");
    }

    public class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Dismisses only at progress 100; a finish callback at lower progress leaves the
            // dialog showing until a later callback reports full progress.
            if(webView.getProgress()==100)
            {
                if(loadingDialog!=null && loadingDialog.isShowing())
                {
                    loadingDialog.dismiss();
                }
            }
        }
    }
}
