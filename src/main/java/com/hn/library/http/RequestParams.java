package com.hn.library.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request fields in the order they were put. A later put with the same key replaces the value.
 */
public class RequestParams {

    public final LinkedHashMap<String, Object> params = new LinkedHashMap<>();

    public void put(String key, Object value) {
        if (key == null) {
            return;
        }
        params.put(key, value);
    }

    public int size() {
        return params.size();
    }

    /**
     * Joins the fields as key=value pairs with '&'. Keys and values are URL-encoded (UTF-8), which
     * both a GET query (isGet true) and a form-encoded POST body need; a null value is sent empty.
     */
    public static String httpFormat(RequestParams params, boolean isGet) {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        for (Map.Entry<String, Object> entry : params.params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            Object value = entry.getValue();
            sb.append(encode(entry.getKey())).append('=').append(encode(value == null ? "" : String.valueOf(value)));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    @Override
    public String toString() {
        return httpFormat(this, true);
    }
}
