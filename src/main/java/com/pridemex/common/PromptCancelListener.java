/*
 * Cancels a web page's prompt() when the cancel button is pressed, so the call returns null
 * instead of text.
 */
package com.pridemex.common;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

final class PromptCancelListener implements DialogInterface.OnClickListener {
	PromptCancelListener(
			DialogChromeClient client,
			JsPromptResult result) {
		this.result = result;
	}

	private final JsPromptResult result;

	public final void onClick(DialogInterface dialog, int which) {
		this.result.cancel();
	}
}
