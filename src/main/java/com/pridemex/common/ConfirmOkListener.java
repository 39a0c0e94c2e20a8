/*
 * Confirms a web page's confirm() dialog when OK is pressed, making the script's call return true.
 */
package com.pridemex.common;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class ConfirmOkListener implements DialogInterface.OnClickListener {
	ConfirmOkListener(
			DialogChromeClient client,
			JsResult result) {
		this.result = result;
	}

	private final JsResult result;

	public final void onClick(DialogInterface dialog, int which) {
		this.result.confirm();
	}
}
