// Stand-in for the analytics SDK's stats agent (a hosted service, not rebuilt): it notes which
// screens are in the foreground and sends nothing.
package com.umeng.a;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class f {
    private static final Set<Context> resumed = new HashSet<Context>();

    /** Sets the agent up with the app's key; there is no service to send it to here. */
    public static void a(Context context, String appKey) {
    }

    /** A screen resumed. */
    public static synchronized void b(Context context) {
        resumed.add(context);
    }

    /** A screen paused. */
    public static synchronized void a(Context context) {
        resumed.remove(context);
    }

    public static synchronized boolean isResumed(Context context) {
        return resumed.contains(context);
    }
}
