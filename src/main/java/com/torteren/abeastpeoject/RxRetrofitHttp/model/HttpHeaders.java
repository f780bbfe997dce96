/*
 * Stores headers in insertion order; putting an existing name again replaces its value but keeps
 * its original position.
 */
package com.torteren.abeastpeoject.RxRetrofitHttp.model;

import java.util.LinkedHashMap;

/**
 * @Description:请求头，同名的后放覆盖先放
 */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        headersMap.putAll(headers.headersMap);
    }
}
