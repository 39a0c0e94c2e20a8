// Stand-in for the push SDK's message handler base class (a hosted push service, not rebuilt).
package com.umeng.message;

import android.content.Context;

import com.umeng.message.a.a_2;

public class q {

    public q() {
    }

    /** A custom message arrived. */
    public void a(Context context, a_2 message) {
    }

    /** A notification arrived. */
    public void b(Context context, a_2 message) {
    }
}
