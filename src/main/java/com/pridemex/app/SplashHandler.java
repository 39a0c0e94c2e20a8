/*
 * Receives InitThread's result on Splash's thread. msgHome opens MainActivity and finishes Splash
 * so the back key cannot return to it. msgError shows a cancelable confirm dialog with the text
 * from msg.obj. Other codes are ignored.
 */
package com.pridemex.app;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.pridemex.common.DialogHelper;

final class SplashHandler extends Handler {
    final Splash splash;

    SplashHandler(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case Splash.msgHome:
                Intent intent = new Intent(splash, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                splash.startActivity(intent);
                splash.finish();
                return;
            case Splash.msgError:
                // InitThread always puts a non-null String in obj for msgError.
                String message = msg.obj.toString();
                DialogHelper.getInstance().showCancelableConfirm(splash, splash.getString(R.string.dialog_tips), message, new ErrorDialogListener(this));
                return;
        }
    }
}
