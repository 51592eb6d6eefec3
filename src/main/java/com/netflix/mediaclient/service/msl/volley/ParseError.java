/*
 * Routes HTTP execution for an MSL-aware Volley stack. Requests of type MSLVolleyRequest carry out
 * their own exchange, and the result is packaged as a synthetic HTTP/1.1 200 response. Any other
 * request goes through the superclass unchanged. Raw connections come from the NetworkError
 * provider kept in a field, and each connection the superclass builds for a request is passed to
 * that request before it is returned.
 */
package com.netflix.mediaclient.service.msl.volley;

import android.content.Context;

import com.netflix.android.volley.AuthFailureError;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.e.Request$ResourceLocationType;
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;
import com.netflix.mediaclient.util.EventSender;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public final class ParseError extends Request$ResourceLocationType {
  private final com.netflix.mediaclient.net.NetworkError connectionProvider;

    public ParseError(Context context, com.netflix.mediaclient.net.NetworkError networkError, int timeout) {
        // Chains to the private constructors with no URL rewriter and a fixed int of 10000; the
        // next step then supplies a null socket factory to the superclass.
        this(context, networkError, (NoConnectionError) null, (int) 10000);
    }

    private ParseError(Context context, com.netflix.mediaclient.net.NetworkError networkError, NoConnectionError urlRewriter, int i) {
        this(context, networkError, urlRewriter, (SSLSocketFactory) null);
    }

    private ParseError(Context context, com.netflix.mediaclient.net.NetworkError networkError, NoConnectionError urlRewriter, SSLSocketFactory sSLSocketFactory) {
        super(urlRewriter, sSLSocketFactory);
        this.connectionProvider = networkError;
        // The context is only checked, never stored, so a null context makes construction fail
        // with IllegalStateException after the superclass is already set up.
        if (context == null) {
            throw new IllegalStateException("If context is null!");
        }

    }

    // MSL requests are executed by the request itself and wrapped into a synthetic 200 response.
    public final HttpResponse JSONException(Request<?> request, Map<String, String> map) throws IOException, AuthFailureError {
        // Requests of any other type use the parent stack's normal execution.
        if (!(request instanceof MSLVolleyRequest)) {
            return super.JSONException(request, map);
        }
        MSLVolleyRequest mSLVolleyRequest = (MSLVolleyRequest) request;
        // The request performs the exchange itself from the header map and returns the body bytes
        // and a header map used below.
        RenewSSOTokenResponse tokenResponse = mSLVolleyRequest.ParseError(map);
        ProtocolVersion protocolVersion = new ProtocolVersion("HTTP", 1, 1);
        // The status is always 200 OK, whatever the request's own exchange produced.
        BasicStatusLine basicStatusLine = new BasicStatusLine(protocolVersion, 200, "OK");
        BasicHttpResponse basicHttpResponse = new BasicHttpResponse(basicStatusLine);
        ByteArrayEntity byteArrayEntity = new ByteArrayEntity(tokenResponse.JSONException);
        // Identity encoding keeps the body bytes from being treated as compressed when they are
        // read back.
        byteArrayEntity.setContentEncoding("identity");
        byteArrayEntity.setContentType("text/plain");
        basicHttpResponse.setEntity(byteArrayEntity);
        basicHttpResponse.setHeaders(convertHeaders(tokenResponse.AuthFailureError));
        return basicHttpResponse;
    }

    public final HttpURLConnection ParseError(URL url, Request<?> request) throws IOException {
        HttpURLConnection basicHttpURLConnection = super.ParseError(url, request);
        // The parent has already set up the connection, so the request sees it fully configured.
        request.NetworkError(basicHttpURLConnection);
        return basicHttpURLConnection;
    }

    public final HttpURLConnection ParseError(URL url) throws IOException {
        // Connections are opened by the provider rather than by URL.openConnection directly.
        return this.connectionProvider.NetworkError(url);
    }

    private static Header[] convertHeaders(Map<String, List<String>> map) {
        // Produces one header per map entry, so a map with 3 names yields an array of 3.
        Header[] headerArr = new Header[map.size()];
        int i = 0;
        for (final Map.Entry entry : map.entrySet()) {
            headerArr[i] = new Header() {
                public String getName() {
                    // Concatenating with an empty string turns a null key into the text "null"
                    // rather than returning null.
                    return "" + ((String) entry.getKey());
                }

                public String getValue() {
                    // When a name has several values, they are collapsed into one string by
                    // EventSender.ParseError.
                    return EventSender.ParseError((List) entry.getValue());
                }

                public HeaderElement[] getElements() throws ParseException {
                    // No elements are parsed, so code that reads header elements gets an empty
                    // array.
                    return new HeaderElement[0];
                }
            };
            i++;
        }
        return headerArr;
    }
}
