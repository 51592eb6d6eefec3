/*
 * Runs device identity startup in eventAdded. It seeds the migration flag from a forced setting,
 * loads Widevine IDs, then either builds the ESN and crypto at once or first reads the device ID
 * from shared NGP storage. That storage read finishes in DeviceIdReadCallback, which calls
 * buildDeviceIdsAfterStoreRead. initEsnAndCrypto creates esnProvider and starts crypto with a
 * CryptoInitCallback, whose outcomes come back through onDrmReady or onCryptoInitFailed. Each
 * result is reported by passing a Status to the inherited JSONException. The callbacks read and
 * write deviceId, esnProvider and the migration flags directly.
 */
package com.netflix.mediaclient.service.deviceauth;

import android.content.Context;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.SystemClock;

import com.netflix.cl.Logger;
import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.deviceauth.b.Request$ResourceLocationType;
import com.netflix.mediaclient.service.deviceauth.b.start;
import com.netflix.mediaclient.util.ExtLogger;
import com.netflix.mediaclient.util.eventAdded;
import com.netflix.mediaclient.util.removeExclusiveContext;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import java.util.List;

public final class DeviceAuthAgentImpl extends com.netflix.mediaclient.service.AuthFailureError implements DeviceAuthAgent {
    /**
     * True when this startup must migrate the ESN. eventAdded seeds it from the force flag, and
     * only onDrmReady changes it afterwards, and only to true.
     */
    boolean esnMigrationRequired;
    /**
     * Null until initEsnAndCrypto builds it. Crypto setup, and so onDrmReady, starts only after
     * that build succeeds.
     */
    com.netflix.mediaclient.service.deviceauth.c.JSONException esnProvider;
    boolean forceEsnMigration;
    /**
     * Null while unknown. Filled by DeviceIdReadCallback from shared storage or by saveDeviceId,
     * and required by setSsoToken.
     */
    String deviceId;
    private final com.netflix.mediaclient.service.deviceauth.b.JSONException errorReporter;
    final String packageName;
    /**
     * Created in the constructor, loaded in eventAdded before any ESN build, then passed to the
     * ESN provider builder.
     */
    private start widevineIds;

    public DeviceAuthAgentImpl(PlatformClientContext platformClientContext, List<String> list, com.netflix.mediaclient.service.deviceauth.b.JSONException errorReporter) {
        super(platformClientContext, list);
        this.errorReporter = errorReporter;
        this.packageName = c_().getPackageName();
        this.widevineIds = new start(eventAdded.JSONException());
        Log.ParseError("nf_deviceAuthAgent", "NGP Sdk Version=%s", "0.10.1");
    }

    @Override
    public String AuthFailureError() {
        return "deviceAuth";
    }

    @Override
    public void eventAdded() {
        // Starts true so that, when loading throws, the check after the catches does not report a
        // second failure. Each catch has already reported its own.
        boolean gotDrmIds = true;
        this.forceEsnMigration = removeExclusiveContext.AuthFailureError(c_(), "nf_drm_force_esn_migration");
        Log.AuthFailureError("nf_deviceAuthAgent", "Force ESN migration: %b", Boolean.valueOf(this.forceEsnMigration));
        // The force flag seeds the migration flag here; onDrmReady can raise it later but never
        // clears it.
        this.esnMigrationRequired = this.forceEsnMigration;
        removeExclusiveContext.NetworkError(c_(), "nf_drm_force_esn_migration");
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            gotDrmIds = this.widevineIds.NoConnectionError();
            Log.AuthFailureError("nf_deviceAuthAgent", "loadWidevineIds took=%d ms", Long.valueOf(SystemClock.elapsedRealtime() - elapsedRealtime));
        } catch (UnsupportedSchemeException e) {
            Log.NoConnectionError("nf_deviceAuthAgent", e, "loadWidevineIds: UnsupportedSchemeException");
            this.errorReporter.AuthFailureError(com.netflix.mediaclient.service.error.b.NoConnectionError.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, e);
            JSONException(com.netflix.mediaclient.android.app.Statuses.eventAdded);
        } catch (IllegalStateException e) {
            Log.NoConnectionError("nf_deviceAuthAgent", e, "loadWidevineIds: IllegalStateException");
            this.errorReporter.AuthFailureError(com.netflix.mediaclient.service.error.b.NoConnectionError.msl, StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION, e);
            JSONException(com.netflix.mediaclient.android.app.Statuses.reinitForVppa);
        } catch (Throwable t) {
            Log.NoConnectionError("nf_deviceAuthAgent", t, "loadWidevineIds: IllegalStateException");
            this.errorReporter.AuthFailureError(com.netflix.mediaclient.service.error.b.NoConnectionError.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, t);
            JSONException(com.netflix.mediaclient.android.app.Statuses.eventAdded);
        }
        Log.NetworkError("nf_deviceAuthAgent", "loadWidevineIds: gotDrmIds: %s, systemId: %s", Boolean.valueOf(gotDrmIds), this.widevineIds.AuthFailureError);
        // Reached only when the load returned false without throwing.
        if (!gotDrmIds) {
            this.errorReporter.AuthFailureError(com.netflix.mediaclient.service.error.b.NoConnectionError.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, new IllegalStateException("drmIds load failure"));
            JSONException(com.netflix.mediaclient.android.app.Statuses.eventAdded);
        }
        Log.NetworkError("nf_deviceAuthAgent", "buildDeviceIds");
        Status status = null;
        // With no known device ID, the ID comes from shared storage. If a config flag disables
        // that read, ESN and crypto are built at once without an ID.
        if (this.deviceId == null) {
            Log.ParseError("nf_deviceAuthAgent", "%s buildDeviceIdTokenAndEsn getting it from shared storage", this.packageName);
            if (a_().AuthFailureError(com.netflix.mediaclient.service.a.ParseError.class).ServerError()) {
                Log.ParseError("nf_deviceAuthAgent", "%s fetchDeviceIdFromSharedStorage:: disabled", this.packageName);
                status = initEsnAndCrypto();
                // Reported here and then cleared, so the check at the end does not report the same
                // status a second time.
                if (status != null) {
                    JSONException(status);
                    status = null;
                }
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                // Asynchronous path: status stays null and DeviceIdReadCallback continues the
                // flow, ending in buildDeviceIdsAfterStoreRead. The start time lets it log how
                // long the read took.
                a_().ParseError().readDeviceIdStore(new values$5(new DeviceIdReadCallback(this, currentTimeMillis)));
            }
        } else {
            // A device ID already held in memory skips the storage read.
            status = initEsnAndCrypto();
        }
        // Only the known-ID path can still hold a status at this point.
        if (status != null) {
            Log.NoConnectionError("nf_deviceAuthAgent", "buildDeviceIds report failure during service startup " + status);
            JSONException(status);
        }
    }

    /**
     * Logs a config-type error event whose code and name both come from
     * status.NoConnectionError(). throwable may be null, which is what onDrmReady passes.
     */
    static void logErrorEvent(Status status, Throwable throwable) {
        Logger.INSTANCE.logEvent(new ErrorOccurred(ErrorType.config, new ErrorDetails(String.valueOf(status.NoConnectionError().AuthFailureError()), status.NoConnectionError().name(), null, Log.NetworkError(throwable), null)));
    }

    @Override // com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
    public com.netflix.mediaclient.service.deviceauth.c.JSONException getEsnProvider() {
        return this.esnProvider;
    }

    @Override // com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
    public boolean isEsnMigrationRequired() {
        return this.esnMigrationRequired;
    }

    /**
     * Returns a status only when building the ESN provider fails, and the caller reports it. Once
     * the provider exists, the crypto outcome comes back through CryptoInitCallback. A setup
     * UnsupportedSchemeException is reported here directly, so null is returned in both of these
     * cases.
     */
    Status initEsnAndCrypto() {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            this.esnProvider = new com.netflix.mediaclient.service.deviceauth.c.AuthFailureError(NetworkError().ParseError(), getDeviceType(), this.widevineIds).AuthFailureError();
            Log.AuthFailureError("nf_deviceAuthAgent", "createESN took=%d ms", Long.valueOf(SystemClock.elapsedRealtime() - elapsedRealtime));
        } catch (MediaDrm.MediaDrmStateException e) {
            Log.NoConnectionError("nf_deviceAuthAgent", e, "MediaDrmStateException:");
            this.errorReporter.AuthFailureError(com.netflix.mediaclient.service.error.b.NoConnectionError.msl, StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION, e);
            return com.netflix.mediaclient.android.app.Statuses.reinitForVppa;
        } catch (Throwable t) {
            this.errorReporter.AuthFailureError(com.netflix.mediaclient.service.error.b.NoConnectionError.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, t);
            return com.netflix.mediaclient.android.app.Statuses.eventAdded;
        }
        try {
            Log.NetworkError("nf_deviceAuthAgent", "::init createCryptoInstance ");
            long currentTimeMillis = System.currentTimeMillis();
            Request$ResourceLocationType.NoConnectionError(NetworkError().ParseError(), this.errorReporter, this, a_().JSONException(), new CryptoInitCallback(this, currentTimeMillis));
        } catch (UnsupportedSchemeException e) {
            Log.NoConnectionError("nf_deviceAuthAgent", e, "::init: Failed to create MSL crypto registry");
            Status status = com.netflix.mediaclient.android.app.Statuses.eventAdded;
            Log.AuthFailureError("nf_deviceAuthAgent", "Handling not delayed init crypto status %s", status.NoConnectionError());
            logErrorEvent(status, e);
            JSONException(status);
        }
        return null;
    }

    /**
     * The checks run in a fixed order and the first match wins. A context that passes both the TV
     * and the tablet checks is reported as ANDROID_TV, and PHONE is the fallback when none match.
     */
    @Override // com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
    public com.netflix.mediaclient.util.Request$ResourceLocationType getDeviceType() {
        Context context = NetworkError().ParseError();
        if (ExtLogger.AuthFailureError(context)) {
            return com.netflix.mediaclient.util.Request$ResourceLocationType.ANDROID_STB;
        }
        if (ExtLogger.JSONException(context)) {
            return com.netflix.mediaclient.util.Request$ResourceLocationType.ANDROID_TV;
        }
        if (ExtLogger.ParseError(context)) {
            return com.netflix.mediaclient.util.Request$ResourceLocationType.CHROME_OS;
        }
        if (ExtLogger.NetworkError(context)) {
            return com.netflix.mediaclient.util.Request$ResourceLocationType.SMART_DISPLAY;
        }
        if (ExtLogger.NoConnectionError(context)) {
            return com.netflix.mediaclient.util.Request$ResourceLocationType.TABLET;
        }
        return com.netflix.mediaclient.util.Request$ResourceLocationType.PHONE;
    }

    @Override // com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
    public void saveDeviceId(String deviceId) {
        // Overwrites any existing ID without comparing, then persists a blob stamped with the
        // current time and this package as writer.
        Log.ParseError("nf_deviceAuthAgent", "Device ID already exists: %s and we just received it in MSL http response header: %s", this.deviceId, deviceId);
        this.deviceId = deviceId;
        Context context = c_();
        NgpStoreApi store = a_().ParseError();
        NgpStoreApi.NgpDeviceIdStoreBlob local = new NgpStoreApi.NgpDeviceIdStoreBlob();
        local.deviceIdToken = deviceId;
        local.creationTimeInMs = System.currentTimeMillis();
        local.writer = context.getPackageName();
        store.writeDeviceIdStore(local);
    }

    @Override // com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
    public void setSsoToken(String ssoToken) {
        // Three outcomes. If disabled by config, nothing is written. If there is no device ID yet,
        // the token is dropped and a handled throwable is logged. Otherwise the token is written
        // with the current time and this package as writer.
        if (a_().AuthFailureError(com.netflix.mediaclient.service.a.ParseError.class).Request()) {
            Log.ParseError("nf_deviceAuthAgent", "%s onSsoTokenReceived:: disabled", this.packageName);
            return;
        }
        if (this.deviceId == null) {
            Log.NoConnectionError("nf_deviceAuthAgent", "setSsoToken called but deviceId is missing.");
            Log.NetworkError("nf_log_ex", "logHandledExceptionWithoutCrashingInDebug %s", "Got ssoToken but missing deviceId.");
            com.netflix.mediaclient.service.logging.values.AuthFailureError(new Throwable("Got ssoToken but missing deviceId."));
            return;
        }
        Log.ParseError("nf_deviceAuthAgent", "setSsoToken saving to shared storage");
        NgpStoreApi store = a_().ParseError();
        Context context = c_();
        NgpStoreApi.NgpSsoStoreBlob blob = new NgpStoreApi.NgpSsoStoreBlob();
        blob.creationTimeInMs = System.currentTimeMillis();
        blob.ssoToken = ssoToken;
        blob.writer = context.getPackageName();
        store.writeSsoStore(blob);
    }

    @Override // com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
    public String getDeviceId() {
        return this.deviceId;
    }

    @Override // com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
    public AuthFailureError getAuthState() {
        // Always DELAYED_VERIFY, whatever the startup progress.
        return AuthFailureError.DELAYED_VERIFY;
    }

    /**
     * Continues the asynchronous storage path, with the same status handling as the synchronous
     * disabled-read path.
     */
    void buildDeviceIdsAfterStoreRead() {
        Status status = initEsnAndCrypto();
        if (status != null) {
            JSONException(status);
        }
    }

    /**
     * Decides the final startup status once DRM is ready. For example, migration state
     * NO_ESN_MIGRATION_L3 with no force flag reports Statuses.ParseError. Any other state sets
     * esnMigrationRequired. Unless the check at the top suppresses migration, the provider's value
     * then goes to eventAdded.ParseError, an error event is logged and
     * Statuses.removeExclusiveContext is reported instead.
     */
    void onDrmReady() {
        boolean migrationSuppressed = com.netflix.mediaclient.util.values.AuthFailureError(NetworkError().ParseError());
        c_();
        NetworkError migrationState = eventAdded.NoConnectionError(this.esnProvider);
        Log.AuthFailureError("nf_deviceAuthAgent", "ESN migration state: %s", migrationState);
        boolean esnChanged = false;
        if (migrationState != NetworkError.NO_ESN_MIGRATION_L3) {
            esnChanged = true;
        }
        if (esnChanged || this.forceEsnMigration) {
            Log.AuthFailureError("nf_deviceAuthAgent", "Has ESN changed: %b or force ESN migration: %b", Boolean.valueOf(esnChanged), Boolean.valueOf(this.forceEsnMigration));
            this.esnMigrationRequired = true;
        }
        // When migration is suppressed, the flag stays true but startup still reports the normal
        // ParseError status.
        if (this.esnMigrationRequired && !migrationSuppressed) {
            eventAdded.ParseError(c_(), this.esnProvider.Request$ResourceLocationType());
            com.netflix.mediaclient.android.app.ServerError status = com.netflix.mediaclient.android.app.Statuses.removeExclusiveContext;
            logErrorEvent(status, null);
            JSONException(status);
            return;
        }
        JSONException(com.netflix.mediaclient.android.app.Statuses.ParseError);
    }

    /**
     * Mirrors the inline handling of a setup UnsupportedSchemeException in initEsnAndCrypto, using
     * the exception given here, which CryptoInitCallback passes as null.
     */
    void onCryptoInitFailed(Status status, Exception exception) {
        Log.AuthFailureError("nf_deviceAuthAgent", "Handling not delayed init crypto status %s", status.NoConnectionError());
        logErrorEvent(status, exception);
        JSONException(status);
    }
}
