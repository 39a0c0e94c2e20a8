/*
 * Maps the WebView's back key to exit confirmation on the home page and to history back on other
 * pages.
 */
package com.pridemex.app;

import android.view.KeyEvent;
import android.view.View;

final class WebViewKeyListener implements View.OnKeyListener {
    final MainActivity activity;

    WebViewKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down events are handled, so each press acts once.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        if (keyCode == KeyEvent.KEYCODE_BACK && activity.getPathName(activity.currentUrl).equals(activity.getPathName(activity.homeUrl))) {
            activity.outDialog();
        } else if (keyCode == KeyEvent.KEYCODE_BACK && activity.webView.canGoBack()) {
            activity.webView.goBack();
            return true;
        }
        return false;
    }
}
