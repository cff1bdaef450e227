package com.tencent.RxRetrofitHttp.model;

import java.util.LinkedHashMap;

/**
 * Request headers by name, in the order they were put. A later put of the same name replaces
 * the value.
 */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }
}
