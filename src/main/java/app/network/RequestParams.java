/*
 * Turns a map or Bundle of parameters into string form fields, keeping the key names.
 */
package app.network;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * 把请求参数转成表单字段：每个值取 String.valueOf（fastjson 的 JSONArray/JSONObject 即其 JSON 文本），
 * 值为 null 的参数不发送。
 */
public class RequestParams {

    public static Map<String, String> getRequestParam(Map<String, ?> params) {
        Map<String, String> fields = new HashMap<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // Null values are dropped; for example, {page=2, kw=null} becomes {page="2"}.
            if (entry.getValue() != null) {
                fields.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return fields;
    }

    public static Map<String, String> getRequestParam(Bundle extras) {
        Map<String, Object> params = new HashMap<>();
        // Copies every extra into a map first so that both inputs share the same filtering.
        for (String key : extras.keySet()) {
            params.put(key, extras.get(key));
        }
        return getRequestParam(params);
    }
}
