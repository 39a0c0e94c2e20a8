/*
 * Consumes every key event sent to a web alert dialog, logging its code, so no key can close the
 * dialog.
 */
package com.pridemex.common;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

final class AlertKeyListener implements DialogInterface.OnKeyListener {
	AlertKeyListener(DialogChromeClient client) {
	}

	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		Log.v("onJsAlert", "keyCode==" + keyCode + "event=" + event);
		return true;
	}
}
