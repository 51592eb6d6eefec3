/*
 * Builds a logging event that reports a game error from an ErrorType and an Error object.
 * toJSONObject starts from the parent's JSON and adds both values: the first under the literal
 * "errorType" key, the second under a key that decodeString builds on every call. decodeString
 * picks one of three input forms by static flags, reads that input back to front, and maps each
 * code through a shared char table. Its loop index and length live in static fields of eventAdded,
 * so the work runs inside a lock on one of that class's objects.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import android.graphics.Color;

import com.b.e.eventAdded;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorOccurred extends DiscreteEvent {

    /**
     * useBytes is checked before useChars, so the byte form wins when both are true.
     */
    private static boolean useBytes = true;
    private static int counter;
    private static int state = 1;
    private static char[] alphabet = new char[]{};
    /**
     * shift is subtracted from every char looked up in the table.
     */
    private static int shift = 91;
    private static boolean useChars = true;

    private ErrorType errorType;
    private com.netflix.cl.model.game.mobile.Error error;

    public ErrorOccurred(ErrorType errorType, com.netflix.cl.model.game.mobile.Error error) {
        addContextType("game.mobile.ErrorOccurred");
        this.errorType = errorType;
        this.error = error;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        int step = counter + 61;
        state = step % 128;
        int parity = step % 2;
        // The parent JSON is built first so both fields are added on top of it.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "errorType", errorType);
        // Color.green(0) is 0, so the offset passed here is 127.
        ExtCLUtils.addObjectToJson(json, decodeString(null, "", null, 127 - Color.green(0)).intern(), error);
        int nextStep = counter + 13;
        state = nextStep % 128;
        if ((nextStep % 2 != 0)) {
            return json;
        }
        ((ErrorOccurred) null).superHashCode();
        return json;
    }

    // Decodes an obfuscated string constant from bytes, chars or codes, read in reverse.
    private static String decodeString(int[] codes, String bytesText, String charsText, int offset) {
        try {
            String result;
            // A null input stays null, and only the form chosen by the flags is read.
            char[] charArray = (char[]) (charsText != null ? charsText.toCharArray() : charsText);
            // Java bytes are signed, so the offset moves them into an index: a byte of 1 with
            // offset 127 reads table[128].
            byte[] bytes = (byte[]) (bytesText != null ? bytesText.getBytes("ISO-8859-1") : bytesText);
            int base;
            // The lock is needed because the loop counters are static fields of eventAdded that
            // other callers can share.
            synchronized (eventAdded.NoConnectionError) {
                char[] table = alphabet;
                base = shift;
                if (useBytes) {
                    char[] decoded = new char[bytes.length];
                    eventAdded.ParseError = bytes.length;
                    for (eventAdded.NetworkError = 0; eventAdded.NetworkError < eventAdded.ParseError; eventAdded.NetworkError++) {
                        // Output position i reads input position length-1-i, so for length 3
                        // position 0 takes the last input.
                        decoded[eventAdded.NetworkError] = (char) (table[bytes[(eventAdded.ParseError - 1) - eventAdded.NetworkError] + offset] - base);
                    }
                    result = new String(decoded);
                } else if (useChars) {
                    char[] decoded = new char[charArray.length];
                    eventAdded.ParseError = charArray.length;
                    for (eventAdded.NetworkError = 0; eventAdded.NetworkError < eventAdded.ParseError; eventAdded.NetworkError++) {
                        // The char and int forms subtract the offset, unlike the byte form, which
                        // adds it.
                        decoded[eventAdded.NetworkError] = (char) (table[charArray[(eventAdded.ParseError - 1) - eventAdded.NetworkError] - offset] - base);
                    }
                    result = new String(decoded);
                } else {
                    char[] decoded = new char[codes.length];
                    eventAdded.ParseError = codes.length;
                    for (eventAdded.NetworkError = 0; eventAdded.NetworkError < eventAdded.ParseError; eventAdded.NetworkError++) {
                        decoded[eventAdded.NetworkError] = (char) (table[codes[(eventAdded.ParseError - 1) - eventAdded.NetworkError] - offset] - base);
                    }
                    result = new String(decoded);
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, such as a bad index or an encoding error, leaves through rethrow
            // without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged with no checked
        // declaration.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
