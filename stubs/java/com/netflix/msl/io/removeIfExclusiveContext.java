// Stand-in for the MSL library's JSON object: an MslObject read from JSON text.
package com.netflix.msl.io;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class removeIfExclusiveContext extends TimeoutError {
    public removeIfExclusiveContext(String json) throws IOException {
        super(parse(json));
    }

    private static Map<String, Object> parse(String json) throws IOException {
        try {
            return toMap(new JSONObject(json));
        } catch (org.json.JSONException e) {
            throw new IOException("Invalid JSON object", e);
        }
    }

    private static Map<String, Object> toMap(JSONObject object) throws org.json.JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, plain(object.get(key)));
        }
        return map;
    }

    private static Object plain(Object value) throws org.json.JSONException {
        if (value instanceof JSONObject) {
            return new TimeoutError(toMap((JSONObject) value));
        }
        // JSON arrays stay plain Lists here, while the library's JSON object holds them as
        // MslArray values.
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
