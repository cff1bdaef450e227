/*
 * Tests the HTTP client against an in-process server bound to a free local port. Each test points
 * the client at that server, sends a POST through the builder chain, and pumps the Robolectric
 * main looper until a callback fills an AtomicReference. The server handler records each request's
 * path, platform header, token header and body in one shared string, so assertions can check what
 * the client actually sent. Requests to /APP_GetCode get status 500 and every other path gets 200,
 * both with the same fixed JSON body.
 */
package com.tencent.RxRetrofitHttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class EasyHttpTest {
    /**
     * The success test expects the callback to receive exactly this string, so it must match byte
     * for byte what the handler writes.
     */
    private static final String REPLY = "{\"code\":0,\"msg\":\"ok\",\"data\":\"1\"}";
    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence an
     * AtomicReference; it keeps only the latest request, e.g. "/APP_login Android tk42
     * loginname=...".
     */
    private final AtomicReference<String> seen = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 makes the OS choose a free port, which is read back once the server is bound;
        // backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.set(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("platform")
                    + " " + exchange.getRequestHeaders().getFirst("token") + " " + body);
            // Only this path answers 500, so the error test gets an HTTP error that carries the
            // same body as a success.
            boolean fail = exchange.getRequestURI().getPath().equals("/APP_GetCode");
            byte[] reply = REPLY.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 reply, which for this ASCII text equals
            // its character count.
            exchange.sendResponseHeaders(fail ? 500 : 200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // The client is set up only after start(), because the port in the base URL is known only
        // once the server is bound.
        EasyHttp.init(RuntimeEnvironment.getApplication());
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        // A zero delay stops the server at once, so each test gets a fresh server.
        server.stop(0);
    }

    @Test
    public void postSendsParamsTokenTimestampAndCommonHeadersAndReturnsTheBodyOnTheMainThread() throws Exception {
        // The token is stored before the request, and the assertions expect "tk42" both as the
        // token header and as a body parameter.
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "token", "tk42");
        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "Android");
        EasyHttp.getInstance().addCommonHeaders(headers);
        AtomicReference<Object> result = new AtomicReference<>();

        EasyHttp.post(BaseNetWorkAllApi.APP_login).params("loginname", "13800000000")
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The body is recorded only when delivered on the main looper; otherwise a
                        // marker string makes the equality check fail.
                        result.set(Looper.myLooper() == Looper.getMainLooper() ? s : "off main thread");
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Storing the exception also ends the wait, so the assertEquals fails and
                        // shows the error instead of timing out.
                        result.set(e);
                    }
                });

        assertEquals(REPLY, await(result));
        String request = seen.get();
        // The recorded line is path, platform header, token header, then body, so this prefix
        // checks the first three at once.
        assertTrue(request, request.startsWith("/APP_login Android tk42 "));
        // A millisecond epoch time has 13 digits for current dates, which the timestamp pattern
        // requires.
        assertTrue(request, request.contains("loginname=13800000000") && request.contains("token=tk42")
                && request.matches(".*timestamp=\\d{13}.*"));
    }

    @Test
    public void anHttpErrorOrARefusedConnectionReachesOnError() throws Exception {
        // The first call hits the 500 path, and the error message is expected to contain the
        // status code.
        assertTrue(await(postForError(BaseNetWorkAllApi.APP_GetCode)).getMessage().contains("500"));
        // With the server stopped, the connection is refused; only a non-null message is required,
        // since its wording is not fixed.
        server.stop(0);
        assertNotNull(await(postForError(BaseNetWorkAllApi.APP_GetCode)).getMessage());
    }

    /**
     * Returns at once with a null reference that only the error callback fills; a success leaves
     * it null, and await then returns null after its limit.
     */
    private AtomicReference<ApiException> postForError(String url) {
        AtomicReference<ApiException> error = new AtomicReference<>();
        EasyHttp.post(url).params("loginname", "1").execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onError(ApiException e) {
                error.set(e);
            }
        });
        return error;
    }

    /** Runs the main looper until the callback has set the value, for at most 10 s. */
    private static <T> T await(AtomicReference<T> value) throws InterruptedException {
        // 1000 rounds of 10 ms give the 10 s bound; callbacks are posted to the main looper, so
        // idling it each round lets the value appear, and null is returned on timeout.
        for (int i = 0; i < 1000 && value.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return value.get();
    }
}
