// Stand-in for the MSL library's encoder writer, named here by the encoder factory: an MslObject to JSON or CBOR bytes.
package com.netflix.mediaclient.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.TimeoutError;
import com.netflix.msl.io.VolleyError;
import com.netflix.msl.io.valueOf;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ServerError {
    private final VolleyError format;

    public ServerError(VolleyError format, valueOf encoder) {
        this.format = format;
    }

    public byte[] AuthFailureError(TimeoutError object) throws MslEncoderException {
        boolean json = VolleyError.ParseError.equals(format);
        ObjectMapper mapper = json ? new ObjectMapper(com.netflix.msl.io.JSONException.getJsonFactory().copy()) : new ObjectMapper(com.netflix.msl.io.ParseError.factory().copy());
        try {
            return mapper.writeValueAsBytes(plain(object, json));
        } catch (JsonProcessingException e) {
            throw new MslEncoderException("Could not encode " + format, e);
        }
    }

    private static Object plain(Object value, boolean json) {
        if (value instanceof TimeoutError) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((TimeoutError) value).getMap().entrySet()) {
                map.put(entry.getKey(), plain(entry.getValue(), json));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(plain(item, json));
            }
            return list;
        }
        if (value instanceof byte[] && json) {
            return Base64.getEncoder().encodeToString((byte[]) value);
        }
        return value;
    }
}
