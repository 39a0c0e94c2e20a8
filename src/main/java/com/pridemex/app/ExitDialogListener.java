/*
 * Confirm-button callback for the exit dialog opened by MainActivity.outDialog; a click finishes
 * that activity whatever button index arrives.
 */
package com.pridemex.app;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
