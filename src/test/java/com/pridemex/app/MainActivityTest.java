/*
 * Robolectric tests for MainActivity's WebView: what it loads and how it is set up, how link
 * schemes are routed, how the back key behaves on the home page and elsewhere, and what destroying
 * the activity clears. Each test starts from a fresh activity whose home URL was set on the
 * Session application. The tests reach the WebViewClient and key listener that the activity
 * installed and call them directly, because no real web engine runs here.
 */
package com.pridemex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.umeng.a.f;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String HOME = "https://shop.example/m/index.html";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView webView;
    private WebViewClient client;

    @Before
    public void setUp() {
        ((Session) RuntimeEnvironment.getApplication()).setHomeUrl(HOME);
        // The home URL must be set before setup() builds the activity, since the first test
        // expects HOME as the URL loaded at creation.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.main_webview);
        // The client comes from the shadow so that tests can fire page callbacks such as
        // onPageStarted by hand.
        client = shadowOf(webView).getWebViewClient();
    }

    @Test
    public void loadsHomePageWithLoadingDialog() {
        assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertTrue(webView.getSettings().getUserAgentString().endsWith(" DemoShopApp/3.0"));
        assertTrue(CookieManager.getInstance().acceptCookie());

        // A started page must show the activity's progress dialog and a finished one must hide it,
        // so the two calls are made in this order.
        client.onPageStarted(webView, HOME, null);
        assertTrue(activity.progressDialog.isShowing());
        client.onPageFinished(webView, HOME);
        assertFalse(activity.progressDialog.isShowing());

        // The stats stub records a screen as resumed on its resume call and drops it on pause, so
        // this checks that the activity reports both.
        assertTrue(f.isResumed(activity));
        controller.pause();
        assertFalse(f.isResumed(activity));
    }

    @Test
    public void telOpensDialerWebLinksLoadOthersAreIgnored() {
        // For a tel: link, true means the activity handled the URL itself by starting an
        // ACTION_VIEW intent carrying the number as data.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:4000008000"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4000008000", dial.getDataString());

        client.shouldOverrideUrlLoading(webView, "https://shop.example/m/item.html");
        assertEquals("https://shop.example/m/item.html", shadowOf(webView).getLastLoadedUrl());

        // A scheme that is neither tel: nor web leaves the last loaded page unchanged and starts
        // no activity, so it is dropped silently.
        client.shouldOverrideUrlLoading(webView, "weixin://pay");
        assertEquals("https://shop.example/m/item.html", shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Hands a key down to the WebView's key listener, as the web engine does on a device. */
    private void press(int keyCode) {
        // getListenerInfo and mOnKeyListener are hidden framework members, so reflection reads the
        // listener the activity set; the test breaks if the framework renames them.
        Object listeners = ReflectionHelpers.callInstanceMethod(View.class, webView, "getListenerInfo");
        View.OnKeyListener listener = ReflectionHelpers.getField(listeners, "mOnKeyListener");
        listener.onKey(webView, keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private void pressBack() {
        press(KeyEvent.KEYCODE_BACK);
    }

    @Test
    public void backOnHomePageAsksToExitOrStay() {
        // The started URL carries a query, yet the test still expects the exit prompt, so a query
        // does not stop the page from counting as home.
        client.onPageStarted(webView, HOME + "?from=push", null);
        // A key other than back must show no dialog.
        press(KeyEvent.KEYCODE_ENTER);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        pressBack();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.dialog_exit_user), shadowOf(dialog).getMessage().toString());
        // The negative button means stay: after the looper runs the posted dismissal, the dialog
        // is gone and the activity is not finishing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        pressBack();
        // The positive button means exit, which finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backElsewhereGoesBackInHistory() {
        client.onPageStarted(webView, "https://shop.example/m/item.html", null);
        // When history can go back on a page other than home, back must call goBack once and show
        // no exit dialog.
        shadowOf(webView).setCanGoBack(true);
        pressBack();

        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void destroyClearsCacheAndHistory() throws Exception {
        // The cache file is aged by 60000 ms, one minute, so that it is older than the moment of
        // destruction.
        File old = new File(activity.getCacheDir(), "page.tmp");
        assertTrue(old.createNewFile());
        assertTrue(old.setLastModified(System.currentTimeMillis() - 60000));

        // The full pause, stop and destroy sequence runs the activity's teardown, which must
        // delete the aged file and clear the WebView's cache and history.
        controller.pause().stop().destroy();

        assertFalse(old.exists());
        assertTrue(shadowOf(webView).wasClearCacheCalled());
        assertTrue(shadowOf(webView).wasClearHistoryCalled());
    }
}
