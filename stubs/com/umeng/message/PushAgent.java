// Stand-in for the push SDK's agent (a hosted push service, not rebuilt): it keeps the app's
// message handler, to which the push service's side (here a test) hands messages.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;
    private q handler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Enables push; there is no service to tell here. */
    public void a() {
    }

    /** Reports that the app started; there is no service to tell here. */
    public void g() {
    }

    /** Registers the message handler. */
    public void a(q handler) {
        this.handler = handler;
    }

    public q getMessageHandler() {
        return handler;
    }
}
