/*
 * Handles a push message by parsing the JSON in its "YGAction" entry. A PushLinkType of 0 opens
 * MainActivity with PushLinkTitle passed as the "title" extra, which MainActivity shows as an
 * alert on resume. Other types are ignored, and bad JSON or a non-numeric type is reported as a
 * toast.
 */
package com.pridemex.app;

import android.content.Context;
import android.os.Bundle;

import com.pridemex.common.DialogHelper;
import com.umeng.message.a.a_2;
import com.umeng.message.q;

import org.json.JSONException;
import org.json.JSONObject;

final class PushReceiver extends q {
    final Session session;

    PushReceiver(Session session) {
        this.session = session;
    }

    @Override
    public final void a(Context context, a_2 uMessage) {
        try {
            String strAction = uMessage.s.get("YGAction");
            JSONObject jsonObject = new JSONObject(strAction);
            // A missing type makes optString return an empty string, so parseInt throws and
            // control lands in the catch.
            int pushLinkType = Integer.parseInt(jsonObject.optString("PushLinkType"));
            String pushLinkCode = jsonObject.optString("PushLinkCode");
            String pushLinkUrl = jsonObject.optString("PushLinkUrl");
            String pushLinkTitle = jsonObject.optString("PushLinkTitle");
            Bundle bundle = new Bundle();
            bundle.putString("title", pushLinkTitle);
            switch (pushLinkType) {
                case 0:
                    session.openPage(MainActivity.class, bundle);
                    return;
                default:
                    return;
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            DialogHelper.getInstance().showToast(context, e.getMessage());
        }
    }

    @Override
    public final void b(Context context, a_2 uMessage) {
        super.b(context, uMessage);
    }
}
