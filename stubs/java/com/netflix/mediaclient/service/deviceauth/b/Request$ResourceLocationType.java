// Stand-in for the MSL crypto registry built on the device's Widevine MediaDrm key exchange, which Robolectric's shadows do not give: the DRM is ready at once.
package com.netflix.mediaclient.service.deviceauth.b;

import android.content.Context;
import android.media.UnsupportedSchemeException;

public final class Request$ResourceLocationType {
    private Request$ResourceLocationType() {
    }

    public static void NoConnectionError(Context context, Object errorReporter, Object agent, Object appState,
            ParseError.JSONException callback)
            throws UnsupportedSchemeException {
        callback.JSONException();
    }
}
