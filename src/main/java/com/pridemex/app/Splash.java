/*
 * Startup screen that records device, version and network details in the Session and loads the
 * saved login fields. It then starts InitThread and waits for the result on handler. SplashHandler
 * moves on to MainActivity on msgHome or shows a dialog on msgError. Pressing back here ends the
 * whole process instead of only closing the screen.
 */
package com.pridemex.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.umeng.a.f;

public class Splash extends Activity {
    /**
     * Message codes that InitThread sets in msg.what and SplashHandler switches on.
     */
    static final int msgHome = 0;
    static final int msgError = 1;
    /**
     * userName, password, openId, channel and extraParam are read by InitThread once it runs.
     */
    String userName;
    String password;
    private TextView versionText;
    String extraParam;
    String openId;
    String channel;
    /**
     * Created during construction on the main thread, so messages sent from InitThread are handled
     * there.
     */
    public Handler handler = new SplashHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        try {
            // Model, release and SDK level joined by commas, e.g. "M1,9,28".
            String deviceInfo = Build.MODEL + "," + Build.VERSION.RELEASE + "," + Build.VERSION.SDK;
            Session.getInstance().setDeviceInfo(deviceInfo);
            Session.getInstance().setDeviceId(((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
            Session.getInstance().setAndroidId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            this.versionText = findViewById(R.id.txtVer_splash);
            this.versionText.setText("Ver " + info.versionName);
            Session.getInstance().setAppVersion(info.versionName);
            Session.getInstance().setNetworkType(checkNetwork());
            SharedPreferences usernameCache = getSharedPreferences("user", Context.MODE_PRIVATE);
            // Saved credentials are used only when the "auto" flag is set; otherwise every login
            // field is empty.
            boolean isLogin = usernameCache.getBoolean("auto", false);
            if (isLogin) {
                this.userName = usernameCache.getString("username", "");
                this.password = usernameCache.getString("pwd", "");
                this.openId = usernameCache.getString("openId", "");
                this.channel = usernameCache.getString("channel", "");
                this.extraParam = "";
            } else {
                this.userName = "";
                this.password = "";
                this.openId = "";
                this.channel = "";
                this.extraParam = "";
            }
            // Started only after every login field is set, because the thread reads them without
            // locking.
            new InitThread(this).start();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "wifi", "3g" or "2g" for a connected network, matching type names without regard to
     * case. It returns an empty string when no network is usable or the type is neither of the
     * two.
     */
    private String checkNetwork() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                return "wifi";
            }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                boolean is3G = isFastMobileNetwork(this);
                return is3G ? "3g" : "2g";
            }
            return "";
        }
        return "";
    }

    /**
     * Treats UNKNOWN, GPRS, EDGE, CDMA and 1xRTT as slow; UMTS, EVDO, the HSPA variants and any
     * type not listed, such as LTE, count as fast.
     */
    private static boolean isFastMobileNetwork(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return false;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return false;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return false;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return true;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return false;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return true;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return true;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return false;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return true;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return true;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        f.b(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        f.a(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // Ends the process rather than finishing the activity, so a running InitThread
                // stops as well.
                System.exit(0);
                return true;
            } catch (Exception e) {
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
