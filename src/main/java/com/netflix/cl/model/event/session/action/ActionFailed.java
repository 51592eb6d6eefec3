/*
 * Builds a session-ending event that carries an error string. toJSONObject adds that string to the
 * parent's JSON under a key built by decodeString. decodeString XORs each char with its index
 * times a factor and with a static key. The static counter and state fields are updated on each
 * call.
 */
package com.netflix.cl.model.event.session.action;

import android.text.TextUtils;

import com.b.e.VolleyError;
import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.SessionEnded;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionFailed extends SessionEnded {

    private static int state = 1;
    private static int counter = 0;
    /**
     * Only the low 16 bits of this key survive the cast to char.
     */
    private static long key = 6600071977548102894L;
    private String error;

    public ActionFailed(Session lastStart, String error) {
        super(lastStart);
        addContextType("ActionFailed");
        this.error = error;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        int step = counter + 29;
        state = step % 128;
        int branch = step % 2 == 0 ? 83 : 80;
        int zero = 0;
        JSONObject json;
        int decodeKey;
        if (branch != 83) {
            json = super.toJSONObject();
            decodeKey = 44809 - TextUtils.indexOf("", "", 0);
        } else {
            json = super.toJSONObject();
            decodeKey = 44809 / TextUtils.indexOf("", "", 0);
        }
        // intern returns one shared instance of the key string.
        addStringToJson(json, decodeString("", decodeKey).intern(), error);
        int nextStep = state + 93;
        counter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : zero) != 1) {
            return json;
        }
        int length = ((Object[]) null).length;
        return json;
    }

    // Decodes an obfuscated string constant with a position-dependent XOR.
    private static String decodeString(String encoded, int factor) {
        char[] charArray = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // The factor and index are stored in static VolleyError fields, which is why the loop runs
        // under this lock.
        synchronized (VolleyError.ParseError) {
            VolleyError.NetworkError = factor;
            char[] decoded = new char[charArray.length];
            VolleyError.JSONException = 0;
            while (VolleyError.JSONException < charArray.length) {
                // Multiplication binds tighter than XOR, so with factor f the char at index 2
                // becomes c ^ (2*f) ^ key.
                decoded[VolleyError.JSONException] = (char) (int) (charArray[VolleyError.JSONException]
                        ^ VolleyError.JSONException * VolleyError.NetworkError ^ key);
                VolleyError.JSONException++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
