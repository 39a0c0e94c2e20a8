/*
 * Closes the dialog and ends the whole process with exit status 0 when any of its buttons is
 * clicked.
 */
package com.pridemex.app;

import android.content.DialogInterface;

final class ErrorDialogListener implements DialogInterface.OnClickListener {
    final SplashHandler handler;
    ErrorDialogListener(SplashHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        System.exit(0);
    }
}
