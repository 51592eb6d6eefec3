package com.netflix.msl.io;

import java.io.InputStream;
import java.util.Set;

public final class NoConnectionError extends valueOf {
    /**
     * Null, empty or any set lacking NetworkError yields ParseError; NetworkError wins whenever
     * present, even alongside ParseError.
     */
    @Override
    public final VolleyError ParseError(final Set<VolleyError> formats) {
        // If no list of formats was specified use the default format.
        if (formats == null)
            return VolleyError.ParseError;

        // Prefer the other supported format if it is available.
        if (formats.contains(VolleyError.NetworkError))


        return VolleyError.NetworkError;

        // Then the JSON format if it is available.
        if (formats.contains(VolleyError.ParseError))


        return VolleyError.ParseError;

        // Otherwise use the default format.
        return VolleyError.ParseError;
    }

    @Override
    protected final canSendEvent AuthFailureError(final InputStream source, final VolleyError format) throws MslEncoderException {
        // Create the encoder/decoder.
        final start mee;
        // Only ParseError and NetworkError are supported; any other format, including null, throws
        // before any stream is wrapped.
        if (VolleyError.ParseError.equals(format))
            mee = new NetworkError(source);
        else if (VolleyError.NetworkError.equals(format))
            mee = new AuthFailureError(source);
        else
            throw new MslEncoderException("Unsupported encoder format: " + format + ".");
        // The returned decoder is left open here and has no MSL context.
        return new Logger(null, mee);
    }

    @Override
    public final TimeoutError NetworkError(final byte[] data) throws MslEncoderException {
        // The format is chosen from the bytes themselves rather than passed in.
        final VolleyError format = ParseError(data);

        // Create the encoder/decoder.
        final start mee;
        if (VolleyError.ParseError.equals(format))
            mee = new NetworkError(data);
        else if (VolleyError.NetworkError.equals(format))
            mee = new AuthFailureError(data);
        else
            throw new MslEncoderException("Unsupported encoder format: " + format + ".");

        // The decoder is closed once the object has been read.
        try (final ExtLogger extLogger = new ExtLogger(null, mee)) {
            // Data holding no object yields null; the decoder is closed even if parsing throws.
            final boolean hasNext = extLogger.JSONException();
    
            // Parse the next object, if there is one.
            final TimeoutError result = hasNext ? extLogger.AuthFailureError() : null;
    
    
            // Return the next object.
            return result;
        }
    }

    @Override
    public final byte[] NoConnectionError(final TimeoutError o, final VolleyError format) throws MslEncoderException {
        // Create a new document.
        if (VolleyError.ParseError.equals(format) || VolleyError.NetworkError.equals(format)) {
            final com.netflix.mediaclient.util.ServerError ost = new com.netflix.mediaclient.util.ServerError(format, this);
            return ost.AuthFailureError(o);
        } else {
            throw new MslEncoderException("Unsupported encoder format: " + format + ".");
        }
    }
}
