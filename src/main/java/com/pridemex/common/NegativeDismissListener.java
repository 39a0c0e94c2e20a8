/*
 * Button handler that only closes the dialog, used for a confirm's cancel button.
 */
package com.pridemex.common;

import android.content.DialogInterface;

final class NegativeDismissListener implements DialogInterface.OnClickListener {
	NegativeDismissListener(DialogHelper helper) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
