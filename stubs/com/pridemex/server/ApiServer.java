// Stand-in for the shop's back end, which is not to be had: a small JDK HTTP server that answers
// the launch API as ApiClient calls it, and serves the home page that it hands out. It keeps and
// checks no users: sign-in is a service of its own.
package com.pridemex.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.yglibary.net.RequestSigner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiServer {
    static final String API_PATH = "/MobileApi.aspx";
    static final String LAUNCH = "yiguo.mapi.v3.app.launch";
    /** The newest app version that this server knows. */
    static final String NEWEST_VERSION = "3.0";

    private final HttpServer server;

    /** Starts on 127.0.0.1 at the port, or at a free one for 0. */
    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(API_PATH, this::api);
        server.createContext("/", this::page);
        server.start();
    }

    /** The API URL with its query, to which the app adds "&sign=". */
    public String apiUrl() {
        return base() + API_PATH + "?v=1.0&os=android";
    }

    public String homeUrl() {
        return base() + "/index.html";
    }

    public void stop() {
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void page(HttpExchange exchange) throws IOException {
        send(exchange, "<html><body><h1>首页</h1></body></html>", "text/html; charset=utf-8");
    }

    private void api(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String sign = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String param : query == null ? new String[0] : query.split("&")) {
            if (param.startsWith("sign=")) {
                sign = param.substring("sign=".length());
            }
        }
        String reply;
        try {
            reply = answer(text, sign).toString();
        } catch (JSONException e) {
            reply = "{\"Head\":{\"RspCode\":\"0\",\"RspMsg\":\"请求格式错误\"}}";
        }
        send(exchange, reply, "application/json; charset=utf-8");
    }

    private JSONObject answer(String text, String sign) throws JSONException {
        if (!RequestSigner.sign(text).equals(sign)) {
            return failure("签名错误");
        }
        JSONObject head = new JSONObject(text).getJSONObject("Head");
        String apiCode = head.optString("APICode");
        if (!apiCode.equals(LAUNCH)) {
            return failure("未知的APICode: " + apiCode);
        }
        JSONObject appVer = new JSONObject()
                .put("Version", NEWEST_VERSION)
                .put("Url", homeUrl())
                .put("Info", "版本 " + NEWEST_VERSION)
                .put("ForceUpdate", older(head.optString("Version"), NEWEST_VERSION) ? "1" : "0");
        JSONObject body = new JSONObject()
                .put("GYDLoadUrl", homeUrl())
                .put("Server", apiUrl())
                .put("AppVer", appVer);
        JSONObject replyHead = new JSONObject()
                .put("RspCode", "1")
                .put("RspMsg", "")
                .put("CityCode", head.optString("CityCode"));
        return new JSONObject().put("Head", replyHead).put("Body", body);
    }

    private static JSONObject failure(String message) throws JSONException {
        return new JSONObject().put("Head", new JSONObject().put("RspCode", "0").put("RspMsg", message));
    }

    /** Compares dotted versions number by number; a part that is not a number counts as 0. */
    static boolean older(String version, String than) {
        String[] a = version.split("\\."), b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0, y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void send(HttpExchange exchange, String text, String type) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(Integer.parseInt(args[0]));
        System.out.println("API URL: " + server.apiUrl() + "&sign=");
        System.out.println("Home page: " + server.homeUrl());
    }
}
