/*
 * Consumes every key pressed while a confirm dialog is open, logging its code, so keys neither
 * close nor answer it.
 */
package com.pridemex.common;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

final class ConfirmKeyListener implements DialogInterface.OnKeyListener {
	ConfirmKeyListener(DialogChromeClient client) {
	}

	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		Log.v("onJsConfirm", "keyCode==" + keyCode + "event=" + event);
		return true;
	}
}
