/*
 * Consumes every key event delivered to a prompt dialog, logging its code, before the dialog's
 * views see it.
 */
package com.pridemex.common;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

final class PromptKeyListener implements DialogInterface.OnKeyListener {
	PromptKeyListener(DialogChromeClient client) {
	}

	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		Log.v("onJsPrompt", "keyCode==" + keyCode + "event=" + event);
		return true;
	}
}
