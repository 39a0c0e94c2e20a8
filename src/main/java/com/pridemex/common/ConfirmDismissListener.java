package com.pridemex.common;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class ConfirmDismissListener implements DialogInterface.OnCancelListener {
	ConfirmDismissListener(
			DialogChromeClient client,
			JsResult result) {
		this.result = result;
	}

	private final JsResult result;

	/**
	 * Closed without a button: answered as cancel (confirm() false, prompt() null) so the script
	 * resumes.
	 */
	public final void onCancel(DialogInterface dialog) {
		this.result.cancel();
	}
}
