/*
 * Handles keys on MainActivity's progress dialog. The back key closes the dialog and is consumed,
 * the search key is swallowed with no action, and every other key is left to the dialog's default
 * handling.
 */
package com.pridemex.app;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogKeyListener implements DialogInterface.OnKeyListener {
    final MainActivity activity;

    DialogKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean isConsumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            isConsumed = true;
        } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            isConsumed = true;
        }
        return isConsumed;
    }
}
