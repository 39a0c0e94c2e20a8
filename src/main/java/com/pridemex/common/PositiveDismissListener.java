/*
 * Button handler that only closes the dialog, used for an alert's single OK button.
 */
package com.pridemex.common;

import android.content.DialogInterface;

final class PositiveDismissListener implements DialogInterface.OnClickListener {
	PositiveDismissListener(DialogHelper helper) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
