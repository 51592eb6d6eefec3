package com.netflix.cl.model.event.session;

import android.util.TypedValue;
import android.view.KeyEvent;

import com.b.e.EventSender;
import com.netflix.cl.model.event.session.action.ValidateInput;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateInputRejected extends SessionEnded {

    private static int counter = 1;
    private static int state;
    private static char[] alphabet = new char[]{};
    private static char modulus = '\u0002';
    private String error;

    public ValidateInputRejected(ValidateInput lastStart, String error) {
        super(lastStart);
        addContextType("ValidateInputRejected");
        this.error = error;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        int step = counter + 49;
        state = step % 128;
        int parity = step % 2;
        JSONObject json = super.toJSONObject();
        int length = 5 - (KeyEvent.getMaxKeyCode() >> 16);
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        ExtCLUtils.addStringToJson(json, decodeString(length, "", (byte) ((fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)) + 3)).intern(), error);
        int nextStep = counter + 33;
        state = nextStep % 128;
        if ((nextStep % 2 != 0)) {
            int trap = 66 / 0;
        }
        return json;
    }

    // Decodes an obfuscated string constant using a pair substitution table.
    private static String decodeString(int length, String encoded, byte delta) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (EventSender.values) {
            char[] table = alphabet;
            char mod = modulus;
            char[] decoded = new char[length];
            int pairLength = length;
            if (length % 2 != 0) {
                int last = length - 1;
                decoded[last] = (char) (chars[last] - delta);
                pairLength = last;
            }
            if (pairLength > 1) {
                EventSender.JSONException = 0;
                while (EventSender.JSONException < pairLength) {
                    EventSender.ParseError = chars[EventSender.JSONException];
                    EventSender.NetworkError = chars[EventSender.JSONException + 1];
                    if (EventSender.ParseError == EventSender.NetworkError) {
                        decoded[EventSender.JSONException] = (char) (EventSender.ParseError - delta);
                        decoded[EventSender.JSONException + 1] = (char) (EventSender.NetworkError - delta);
                    } else {
                        EventSender.NoConnectionError = EventSender.ParseError / mod;
                        EventSender.Request = EventSender.ParseError % mod;
                        EventSender.AuthFailureError = EventSender.NetworkError / mod;
                        EventSender.valueOf = EventSender.NetworkError % mod;
                        if (EventSender.Request == EventSender.valueOf) {
                            EventSender.NoConnectionError = ((EventSender.NoConnectionError + mod) - 1) % mod;
                            EventSender.AuthFailureError = ((EventSender.AuthFailureError + mod) - 1) % mod;
                            int first = EventSender.Request + (EventSender.NoConnectionError * mod);
                            int second = EventSender.valueOf + (EventSender.AuthFailureError * mod);
                            decoded[EventSender.JSONException] = table[first];
                            decoded[EventSender.JSONException + 1] = table[second];
                        } else if (EventSender.NoConnectionError == EventSender.AuthFailureError) {
                            EventSender.Request = ((EventSender.Request + mod) - 1) % mod;
                            EventSender.valueOf = ((EventSender.valueOf + mod) - 1) % mod;
                            int first = EventSender.Request + (EventSender.NoConnectionError * mod);
                            int second = EventSender.valueOf + (EventSender.AuthFailureError * mod);
                            decoded[EventSender.JSONException] = table[first];
                            decoded[EventSender.JSONException + 1] = table[second];
                        } else {
                            int first = EventSender.valueOf + (EventSender.NoConnectionError * mod);
                            int second = EventSender.Request + (EventSender.AuthFailureError * mod);
                            decoded[EventSender.JSONException] = table[first];
                            decoded[EventSender.JSONException + 1] = table[second];
                        }
                    }
                    EventSender.JSONException += 2;
                }
            }
            for (int k = 0; k < length; k++) {
                decoded[k] = (char) (decoded[k] ^ 0x359a);
            }
            result = new String(decoded);
        }
        return result;
    }
}
