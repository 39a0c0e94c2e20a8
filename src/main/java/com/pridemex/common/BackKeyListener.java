package com.pridemex.common;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
	BackKeyListener(DialogHelper helper) {
	}

	// consumes the back and search keys so the dialog cannot be left with them
	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH) {
			return true;
		}
		// Other keys fall through to the dialog's normal handling.
		return false;
	}
}
