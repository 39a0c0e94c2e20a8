/*
 * Tests the Splash launch against ApiServer, a local HTTP server that answers the launch API. On
 * launch, the splash stores the saved user, the network type and what the launch reply returns,
 * and then opens MainActivity. When the server cannot be reached or refuses the request, the
 * splash stays open and shows a dialog instead. The launch reply arrives from a background thread,
 * so each test polls the main looper until the splash either finishes or shows a dialog. Each test
 * gets a fresh server on a free port and a simulated Wi-Fi connection, and the server is stopped
 * afterwards.
 */
package com.pridemex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.pridemex.common.ApiClient;
import com.pridemex.common.ApiMessage;
import com.pridemex.server.ApiServer;
import com.umeng.a.f;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private Session session;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        session = (Session) RuntimeEnvironment.getApplication();
        // Port 0 lets the server pick any free port; apiUrl() and homeUrl() report the port it
        // picked.
        server = new ApiServer(0);
        // the device's active network, as a phone on Wi-Fi has it
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The type name is set by hand; the first test expects it back lower-cased, as "wifi".
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) session.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Launches the splash and runs the main looper until InitThread's answer is handled. */
    private Splash launchAndWait() throws InterruptedException {
        // Polls at most 200 times at 50 ms each, about 10 s in all, and idles the main looper
        // every round so that the answer posted from the background thread is handled.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        for (int i = 0; i < 200 && !splash.isFinishing() && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    @Test
    public void launchSignsInAndOpensMainPage() throws Exception {
        // The configured URL carries an extra from=test parameter; after launch the test expects
        // the Server value from the reply in its place, plus "&sign=".
        session.setApiUrl(server.apiUrl() + "&from=test&sign=");
        // Auto sign-in preferences under "user" supply the user name that the splash must pick up.
        session.getSharedPreferences("user", 0).edit().putBoolean("auto", true).putString("username", "li")
                .putString("pwd", "secret").putString("openId", "o1").putString("channel", "web").commit();

        Splash splash = launchAndWait();

        // Launching must leave the Robolectric application as the Session singleton.
        assertSame(session, Session.getInstance());
        assertEquals("Ver 3.0", ((TextView) splash.findViewById(R.id.txtVer_splash)).getText().toString());
        assertEquals("li", splash.userName);
        assertEquals("wifi", session.getNetworkType());
        assertTrue(f.isResumed(splash));
        assertTrue(splash.isFinishing());
        assertEquals(server.homeUrl(), session.getHomeUrl());
        assertEquals(server.apiUrl() + "&sign=", session.getApiUrl());
        // The client type is expected to be "1" after launch.
        assertEquals("1", session.getClientType());
        // The AppVer object in the reply must be stored as the update info.
        assertNotNull(session.getAppUpdate());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unreachableServerShowsDisconnectedDialog() throws Exception {
        int closedPort;
        // Binding a socket and closing it yields a port that is known to be free, so connecting to
        // it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        session.setApiUrl("http://127.0.0.1:" + closedPort + "/MobileApi.aspx?v=1.0&sign=");

        Splash splash = launchAndWait();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A failed connection must show this message in a dialog that cannot be cancelled, and the
        // splash must stay open behind it.
        assertEquals("您的网络已断开", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void refusedLaunchShowsServerMessageAndStays() throws Exception {
        // The server compares the sign parameter with the request body's 32-character hex MD5
        // digest; a value that starts with 0 cannot match whatever the app appends, so the check
        // fails.
        session.setApiUrl(server.apiUrl() + "&sign=0");
        // A direct call to ApiClient confirms the refusal first: RspCode "0" and no Body, because
        // the failure reply holds only a Head.
        ApiMessage reply = ApiClient.login("li", "secret", "", "", "");
        assertEquals("0", reply.getHead().getRspCode());
        assertNull(reply.getBody());

        Splash splash = launchAndWait();
        // The server's RspMsg is shown as the dialog text, and no activity is started.
        assertEquals("签名错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void versionWithoutForceUpdateStillOpensMainPage() throws Exception {
        // The reply has RspCode "1" and an AppVer with only a Version: no ForceUpdate, Url,
        // GYDLoadUrl or Server.
        byte[] reply = "{\"Head\":{\"RspCode\":\"1\"},\"Body\":{\"AppVer\":{\"Version\":\"3.0\"}}}"
                .getBytes(StandardCharsets.UTF_8);
        // A separate server answers every path with this fixed reply, so the launch succeeds
        // without the signature check.
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        other.start();
        try {
            session.setApiUrl("http://127.0.0.1:" + other.getAddress().getPort() + "/MobileApi.aspx?v=1.0&sign=");
            assertTrue(launchAndWait().isFinishing());
        } finally {
            // Stopping in finally frees the port even when the assertion fails.
            other.stop(0);
        }
    }
}
