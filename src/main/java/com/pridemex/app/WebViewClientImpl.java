/*
 * Steers page navigation inside MainActivity's WebView and drives its loading dialog: each page
 * start records currentUrl and shows the dialog for the home URL, and each page finish dismisses
 * it.
 */
package com.pridemex.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewClientImpl extends WebViewClient {
    final MainActivity activity;

    WebViewClientImpl(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Always returns true, so the WebView never loads by itself: tel: links go to a viewing
        // intent, http and https load into the same view, and other schemes do nothing.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } else if (url.startsWith("http:") || url.startsWith("https:")) {
            view.loadUrl(url);
        }
        return true;
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // the default handling cancels the load
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.currentUrl = url;
        try {
            // Skipped while the activity is finishing, because showing a dialog on a closing
            // activity can fail.
            if (!activity.isFinishing() && url.equals(activity.homeUrl)) {
                activity.progressDialog.show();
                // Set after show(), since an AlertDialog builds its own content when first shown
                // and would replace a layout set earlier.
                activity.progressDialog.setContentView(R.layout.loading_dialog);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
