// Stand-in for the MSL library's MslObject: a map of keys to plain values (byte arrays may arrive as Base64 text).
package com.netflix.msl.io;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public class TimeoutError {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public TimeoutError() {
    }

    TimeoutError(Map<String, Object> values) {
        map.putAll(values);
    }

    private Object get(String key) throws MslEncoderException {
        Object value = map.get(key);
        if (value == null) {
            throw new MslEncoderException("MslObject[" + key + "] not found.");
        }
        return value;
    }

    public boolean ServerError(String key) {
        return map.get(key) != null;
    }

    /**
     * Any value is turned into text here, so a number or nested object reads as its string form,
     * where the library's MslObject throws MslEncoderException for a value that is not a String.
     */
    public String Request(String key) throws MslEncoderException {
        return String.valueOf(get(key));
    }

    public String NoConnectionError(String key, String defaultValue) {
        Object value = map.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public int ParseError(String key) throws MslEncoderException {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            throw new MslEncoderException("MslObject[" + key + "] is not a number.", e);
        }
    }

    public boolean JSONException(String key) throws MslEncoderException {
        Object value = get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return Boolean.parseBoolean(String.valueOf(value));
    }

    public byte[] NetworkError(String key) throws MslEncoderException {
        return bytes(key, get(key));
    }

    public byte[] NoConnectionError(String key, byte[] defaultValue) throws MslEncoderException {
        Object value = map.get(key);
        return value == null ? defaultValue : bytes(key, value);
    }

    private static byte[] bytes(String key, Object value) throws MslEncoderException {
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        try {
            return Base64.getDecoder().decode(String.valueOf(value));
        } catch (IllegalArgumentException e) {
            throw new MslEncoderException("MslObject[" + key + "] is not binary.", e);
        }
    }

    public TimeoutError AuthFailureError(String key, Object value) {
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
        return this;
    }

    public Map<String, Object> getMap() {
        return map;
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
