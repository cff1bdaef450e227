/*
 * Server replacement (a stand-in for the app's backend, which is not available): the reply
 * envelope every endpoint answers with, JSON {"code": int, "msg": String, "data": ...}.
 * code 0 is success; the app also knows 1001 (token invalid) and 1002 (payment required).
 * A few endpoints are pages or files, not JSON: page() and file() carry such a body as it is.
 */
package appserver;

public final class Reply {
    public static final int OK = 0;
    public static final int TOKEN_INVALID = 1001;
    public static final int PAYMENT_REQUIRED = 1002;

    public final int code;
    public final String msg;
    public final Object data;
    /** A body sent as it is instead of the JSON envelope (pages, stored files), or null. */
    transient byte[] body;
    transient String contentType;

    public Reply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Reply ok(Object data) {
        return new Reply(OK, "success", data);
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(OK, msg, data);
    }

    public static Reply error(int code, String msg) {
        return new Reply(code, msg, null);
    }

    public static Reply page(String html) {
        return file("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public static Reply file(String contentType, byte[] bytes) {
        Reply reply = new Reply(OK, "success", null);
        reply.contentType = contentType;
        reply.body = bytes;
        return reply;
    }

    public static Reply tokenInvalid() {
        return error(TOKEN_INVALID, "登录已失效，请重新登录");
    }
}
