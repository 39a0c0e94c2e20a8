/*
 * Tests the WebChromeClient that MainActivity installs. The client turns JavaScript alert, confirm
 * and prompt calls into native AlertDialogs and settles each JsResult from the user's answer. An
 * alert is confirmed as soon as it is shown. For confirm and prompt, the positive button confirms
 * the result and a prompt also returns the field's text. The neutral button and cancelling the
 * dialog both cancel the result. Each button click or cancel is followed by idling the main
 * looper, so that the dialog's listeners have run before the result is checked.
 */
package com.pridemex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import com.pridemex.app.MainActivity;
import com.pridemex.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogChromeClientTest {
    private static final String PAGE = "https://shop.example/m/cart.html";
    private WebView webView;
    private WebChromeClient chrome;

    @Before
    public void setUp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.findViewById(R.id.main_webview);
        chrome = shadowOf(webView).getWebChromeClient();
    }

    private static JsResult result() {
        // The receiver does nothing; the test reads the settled state from the JsResult and its
        // shadow.
        return new JsResult(done -> { });
    }

    private AlertDialog shownDialog(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alertShowsMessageAndReleasesScript() {
        JsResult alert = result();
        // Returning true tells the web view that the client handles the alert, and the result is
        // confirmed without any click.
        assertTrue(chrome.onJsAlert(webView, PAGE, "已加入购物车", alert));
        shownDialog("已加入购物车");
        assertTrue(alert.getResult());
    }

    @Test
    public void confirmAnswersOkTrueCancelAndDismissFalse() {
        JsResult ok = result();
        chrome.onJsConfirm(webView, PAGE, "删除商品?", ok);
        click(shownDialog("删除商品?"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(ok.getResult());

        JsResult cancel = result();
        chrome.onJsConfirm(webView, PAGE, "删除商品?", cancel);
        // Cancel sits on the neutral button, not the negative one.
        click(shownDialog("删除商品?"), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(shadowOf(cancel).wasCancelled());

        JsResult dismissed = result();
        chrome.onJsConfirm(webView, PAGE, "删除商品?", dismissed);
        // Cancelling the dialog, as back or a touch outside would, must also cancel the result.
        shownDialog("删除商品?").cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(dismissed).wasCancelled());
    }

    @Test
    public void promptReturnsFieldTextOnOkAndCancelsOnCancelOrDismiss() {
        JsPromptResult ok = new JsPromptResult(done -> { });
        chrome.onJsPrompt(webView, PAGE, "数量", "1", ok);
        AlertDialog dialog = shownDialog("数量");
        ((EditText) shadowOf(dialog).getView()).setText("3");
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("3", ok.getStringResult());

        JsPromptResult cancel = new JsPromptResult(done -> { });
        chrome.onJsPrompt(webView, PAGE, "数量", "1", cancel);
        click(shownDialog("数量"), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(shadowOf(cancel).wasCancelled());
        // A cancelled prompt carries no string result.
        assertNull(cancel.getStringResult());

        JsPromptResult dismissed = new JsPromptResult(done -> { });
        chrome.onJsPrompt(webView, PAGE, "数量", "1", dismissed);
        shownDialog("数量").cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(dismissed).wasCancelled());
    }
}
