/*
 * Shows a page's JavaScript alert, confirm and prompt calls as native dialogs and passes the other
 * callbacks to the default WebChromeClient. Each dialog gets its own listeners: button listeners
 * answer the JsResult, and a key listener swallows every key. The page's script stays blocked
 * until its JsResult is confirmed or cancelled, so each path out of a confirm or prompt dialog
 * answers it.
 */
package com.pridemex.common;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

public final class DialogChromeClient extends WebChromeClient {

	public final void onCloseWindow(WebView window) {
		super.onCloseWindow(window);
	}

	public final boolean onCreateWindow(WebView view, boolean dialog,
			boolean userGesture, Message resultMsg) {
		return super.onCreateWindow(view, dialog, userGesture, resultMsg);
	}

	/**
	 * Returning true tells the WebView this client handles the dialog. The alert cannot be
	 * cancelled and keys are swallowed, so its OK button, which has no listener, is the only way
	 * to close it.
	 */
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(view.getContext());
		dialog.setTitle("对话框").setMessage(message)
				.setPositiveButton("确定", null);
		dialog.setOnKeyListener(new AlertKeyListener(this));
		dialog.setCancelable(false);
		dialog.create().show();
		// the script is released at once; the dialog only shows the message
		result.confirm();
		return true;
	}

	public final boolean onJsBeforeUnload(WebView view, String url,
			String message, JsResult result) {
		return super.onJsBeforeUnload(view, url, message, result);
	}

	/**
	 * OK confirms, so confirm() returns true; cancel, or closing without a button, cancels, so it
	 * returns false.
	 */
	public final boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(view.getContext());
		dialog.setTitle("对话框").setMessage(message)
				.setPositiveButton("确定", new ConfirmOkListener(this, result))
				.setNeutralButton("取消", new ConfirmCancelListener(this, result));
		dialog.setOnCancelListener(new ConfirmDismissListener(this, result));
		dialog.setOnKeyListener(new ConfirmKeyListener(this));
		dialog.create().show();
		return true;
	}

	/**
	 * The field is single-line and starts with the page's default value; OK returns its text and
	 * cancel returns null.
	 */
	public final boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {
		final AlertDialog.Builder dialog = new AlertDialog.Builder(
				view.getContext());
		dialog.setTitle("对话框").setMessage(message);
		final EditText input = new EditText(view.getContext());
		input.setSingleLine();
		input.setText(defaultValue);
		dialog.setView(input).setPositiveButton("确定",
				new PromptOkListener(this, result, input)).setNeutralButton(
				"取消", new PromptCancelListener(this, result));
		// Cancelled without a button, the prompt answers null, so the script is not left waiting.
		dialog.setOnCancelListener(new ConfirmDismissListener(this, result));
		dialog.setOnKeyListener(new PromptKeyListener(this));
		dialog.create().show();
		return true;
	}

	public final void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}

	public final void onReceivedIcon(WebView view, Bitmap icon) {
		super.onReceivedIcon(view, icon);
	}

	public final void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}

	public final void onRequestFocus(WebView view) {
		super.onRequestFocus(view);
	}
}
