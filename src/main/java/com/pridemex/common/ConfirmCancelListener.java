/*
 * Answers a web page's confirm() dialog with cancel when its cancel button is pressed, so the call
 * returns false.
 */
package com.pridemex.common;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class ConfirmCancelListener implements DialogInterface.OnClickListener {
	ConfirmCancelListener(
			DialogChromeClient client,
			android.webkit.JsResult result) {
		this.result = result;
	}

	private final JsResult result;

	public final void onClick(DialogInterface dialog, int which) {
		this.result.cancel();
	}
}
