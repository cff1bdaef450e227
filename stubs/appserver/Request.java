/*
 * Server replacement (a stand-in for the app's backend, which is not available): one request as
 * a handler sees it. The query params and the body (form-encoded, JSON from upJson, or multipart
 * when a file is sent) are merged into one map, body over query; files sent in a multipart body
 * are kept apart. token() is the logged-in user's token the app sends as `accessToken`.
 */
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    /** A file part of a multipart body. */
    public static final class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    /** The endpoint name: the request path without its slashes, e.g. "APP_login". */
    public final String name;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    public final Store store;
    /** The server's own address without scheme or trailing slash, e.g. "127.0.0.1:8686". */
    public final String serverAddress;
    private final Headers headers;
    /** The body as text (empty for multipart): a JSON array sent by upJson is read from here. */
    public String body = "";

    Request(String method, String name, String query, Headers headers, byte[] body, Store store,
            String serverAddress) {
        this.method = method;
        this.name = name;
        this.headers = headers;
        this.store = store;
        this.serverAddress = serverAddress;
        parseForm(query);
        readBody(headers.getFirst("Content-Type"), body);
    }

    public String param(String key) {
        return params.get(key);
    }

    public String param(String key, String fallback) {
        String value = params.get(key);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public int intParam(String key, int fallback) {
        try {
            return Integer.parseInt(param(key, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public String header(String key) {
        return headers.getFirst(key);
    }

    /** The token: param accessToken or token, else header accessToken or token; "" if none. */
    public String token() {
        for (String value : new String[]{param("accessToken"), param("token"), header("accessToken"), header("token")}) {
            if (value != null && !value.isEmpty()) return value;
        }
        return "";
    }

    /** The user whose token came with the request, or null. */
    public User user() {
        return store.findUserByToken(token());
    }

    private void readBody(String contentType, byte[] body) {
        if (body.length == 0) return;
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(contentType, body);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8);
        this.body = text;
        if (type.contains("json") || text.trim().startsWith("{")) {
            parseJson(text);
        } else {
            parseForm(text);
        }
    }

    private void parseForm(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseJson(String text) {
        JsonElement root = JsonParser.parseString(text);
        if (!root.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : ((JsonObject) root).entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    /** Splits the body at the boundary; ISO-8859-1 keeps the bytes of file parts as they are. */
    private void parseMultipart(String contentType, byte[] body) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) return;
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attribute(head, "name");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                String type = null;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                }
                files.put(name, new Upload(fileName, type, bytes));
            } else {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
