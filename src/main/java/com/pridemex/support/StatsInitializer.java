package com.pridemex.support;

import android.content.Context;

import com.pridemex.app.Session;
import com.umeng.a.f;

/**
 * Sets the stats agent up for this app before its activities report to it.
 */
public class StatsInitializer {
    private final Context context;

    public StatsInitializer(Context context) {
        this.context = context;
    }

    public final void init() {
        f.a(context, Session.getInstance().getAppKey());
    }
}
