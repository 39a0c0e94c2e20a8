/*
 * Application-wide store shared by the startup and web screens. Splash writes device and network
 * details, InitThread writes the home URL, client type, update info and API URL, and MainActivity
 * reads them back. getInstance returns one shared object, which onCreate replaces with the running
 * application so openPage can start activities from it. Several getters fill in a fallback when
 * the field is null or empty and keep it, so later reads see the same value.
 */
package com.pridemex.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.pridemex.support.AppUpdateInfo;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

public class Session extends Application {
    private static Session instance = null;
    private String loginToken = "";
    private String userName = "";
    private String userPwd = "";
    private String androidId = "";
    private String deviceId;
    private String deviceInfo = "";
    private String clientType;
    private String appKey;
    private String apiUrl;
    private String appVersion;
    private String homeUrl;
    private String networkType = "2g";
    private AppUpdateInfo appUpdate;
    private ArrayList<Activity> activityList;

    public static synchronized Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Replaces any instance that getInstance created earlier with the real application object.
        instance = (Session) getApplicationContext();
        // Hands the push agent a PushReceiver that holds this session for its openPage calls.
        PushAgent.getInstance(this).a(new PushReceiver(this));
    }

    protected final void openPage(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Required because this context is not an activity, so the started activity needs its own
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public final String getAndroidId() {
        return this.androidId;
    }

    public final void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public final String getPhoneDeviceId() {
        // Never returns null: a missing id becomes an empty string and stays stored.
        if (this.deviceId == null) {
            this.deviceId = "";
        }
        return this.deviceId;
    }

    public final void setDeviceId(String deviceId) {
        // A null id, which the telephony service can return, is ignored and leaves the old value
        // in place.
        if (deviceId != null) {
            this.deviceId = deviceId;
        }
    }

    public final String getAppVersion() {
        // Defaults to "3.0" when Splash never stored a version; MainActivity puts this value into
        // the user agent.
        if (this.appVersion == null) {
            this.appVersion = "3.0";
        }
        return this.appVersion;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final String getDeviceInfo() {
        return this.deviceInfo;
    }

    public final void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public final String getClientType() {
        // A null or empty type falls back to "1"; InitThread overwrites it only with a non-empty
        // city code.
        if (this.clientType == null || this.clientType.equals("")) {
            this.clientType = "1";
        }
        return this.clientType;
    }

    public final void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public final String getAppKey() {
        if (this.appKey == null || this.appKey.equals("")) {
            this.appKey = "YOUR_APP_KEY";
        }
        return this.appKey;
    }

    public final String getApiUrl() {
        // Falls back to the built-in endpoint when no server URL has been stored.
        if (this.apiUrl == null || this.apiUrl.equals("")) {
            this.apiUrl = "https://api.example/MobileApi.aspx?token=YOUR_API_TOKEN&v=1.0&os=android&sign=";
        }
        return this.apiUrl;
    }

    public final void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public final String getHomeUrl() {
        return this.homeUrl;
    }

    public final void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public final String getNetworkType() {
        return this.networkType;
    }

    public final void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public final AppUpdateInfo getAppUpdate() {
        return this.appUpdate;
    }

    public final void setAppUpdate(AppUpdateInfo appUpdate) {
        this.appUpdate = appUpdate;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getUserPwd() {
        return this.userPwd;
    }

    private ArrayList<Activity> getActivityList() {
        if (this.activityList == null) {
            this.activityList = new ArrayList<Activity>();
        }
        return this.activityList;
    }

    public final void addActivity(Activity activity) {
        // Ignores null and any activity already in the list, so each one appears at most once.
        if (activity != null && !getActivityList().contains(activity)) {
            getActivityList().add(activity);
        }
    }
}
