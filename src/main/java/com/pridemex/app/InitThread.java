/*
 * Runs the startup login off the main thread with the credentials Splash gathered, stores what the
 * server returns in the Session, and reports the outcome to Splash's handler as a single Message.
 * A response code of "1" fills in the home URL, client type, update info and API URL, then sends
 * msgHome. Any other code, a null response or an IOException sends msgError with a text in
 * msg.obj. The Splash fields must be set before start(), because they are read only once here.
 */
package com.pridemex.app;

import android.os.Message;

import com.pridemex.support.AppUpdateInfo;
import com.pridemex.common.ApiClient;
import com.pridemex.common.ApiMessage;

import java.io.IOException;

import org.json.JSONObject;

final class InitThread extends Thread {
    final Splash splash;

    InitThread(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        super.run();
        Message msg = new Message();
        try {
            JSONObject jsonBody = null;
            ApiMessage apiMessage = ApiClient.login(splash.userName, splash.password, splash.openId, splash.channel, splash.extraParam);
            if (apiMessage != null) {
                if (apiMessage.getHead().getRspCode().equals("1")) {
                    jsonBody = apiMessage.getBody();
                    if (!(apiMessage.getHead().getCityCode() == null || apiMessage.getHead().getCityCode().equals(""))) {
                        Session.getInstance().setClientType(apiMessage.getHead().getCityCode());
                    }
                    Session.getInstance().setHomeUrl(apiMessage.getBody().optString("GYDLoadUrl"));
                    if (jsonBody.optJSONObject("AppVer") != null) {
                        JSONObject appVer = jsonBody.optJSONObject("AppVer");
                        AppUpdateInfo updateInfo = new AppUpdateInfo();
                        updateInfo.setUrl(appVer.optString("Url"));
                        updateInfo.setVersion(appVer.optString("Version"));
                        updateInfo.setInfo(appVer.optString("Info"));
                        // A missing ForceUpdate defaults to "0"; any other value, such as "1",
                        // forces the update.
                        updateInfo.setForceUpdate(!appVer.optString("ForceUpdate", "0").equals("0"));
                        Session.getInstance().setAppUpdate(updateInfo);
                    }
                    if (!jsonBody.optString("Server").equals("")) {
                        String apiUrl = jsonBody.optString("Server") + "&sign=";
                        Session.getInstance().setApiUrl(apiUrl);
                    }
                    msg.what = Splash.msgHome;
                } else {
                    msg.what = Splash.msgError;
                    String rspMsg = apiMessage.getHead().getRspMsg();
                    msg.obj = rspMsg != null ? rspMsg : "";
                }
            } else {
                msg.what = Splash.msgError;
                msg.obj = "您的网络已断开";
            }
        } catch (IOException ex) {
        	// Falls back to a fixed retry text when the exception carries no message or an empty
        	// one.
        	String errorText =((ex.getMessage() == null || ex.getMessage().equals("")) ? "网络异常，请重试" : ex.getMessage());
            msg.what = Splash.msgError;
            msg.obj = errorText;
        }
        
        // Sent through Splash's handler so the result is handled on the main thread that created
        // the handler, not on this worker.
        splash.handler.sendMessage(msg);
    }
}
