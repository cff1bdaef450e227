// Stand-in for the Tencent IM SDK (imsdk v2): its link to the IM service, which here is the
// server replacement's im/* paths on the app's own server (BaseNetWorkAllApi.baseUrlIP). Calls
// run one at a time on a background thread; replies reach the callback on the main thread.
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK keeps its own connection to the IM cloud. Here each call is a single HTTP form POST, so
 * the service never pushes anything to the client. A non-zero code, or any failure to reach or
 * parse the reply, goes to onError.
 */
final class ImServer {
    /** Code reported when the service cannot be reached (the SDK's network error). */
    static final int NETWORK_ERROR = 9520;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-stand-in");
        t.setDaemon(true);
        return t;
    });

    private ImServer() {
    }

    /** Posts params (with the login's userID and userSig) to im/path; data of the reply to callback. */
    static void call(String path, Map<String, String> params, V2TIMValueCallback<JsonElement> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        StringBuilder body = new StringBuilder();
        params.put("userID", manager.imUser == null ? "" : manager.imUser);
        params.put("userSig", manager.userSig == null ? "" : manager.userSig);
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(encode(e.getKey())).append('=').append(encode(e.getValue() == null ? "" : e.getValue()));
        }
        String url = BaseNetWorkAllApi.baseUrlIP + "im/" + path;
        EXECUTOR.execute(() -> {
            int code;
            String msg;
            JsonElement data = null;
            try {
                JsonObject reply = JsonParser.parseString(post(url, body.toString())).getAsJsonObject();
                code = reply.get("code").getAsInt();
                msg = reply.has("msg") && !reply.get("msg").isJsonNull() ? reply.get("msg").getAsString() : "";
                data = reply.get("data");
            } catch (IOException | RuntimeException e) {
                code = NETWORK_ERROR;
                msg = String.valueOf(e.getMessage());
            }
            int finalCode = code;
            String finalMsg = msg;
            JsonElement finalData = data;
            manager.post(() -> {
                if (finalCode == 0) {
                    callback.onSuccess(finalData);
                } else {
                    callback.onError(finalCode, finalMsg);
                }
            });
        });
    }

    private static String post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while (in != null && (read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            return bytes.toString(StandardCharsets.UTF_8.name());
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
