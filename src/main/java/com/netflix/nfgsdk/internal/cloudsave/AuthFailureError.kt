/*
 * Implements the CloudSave API by running each slot request on a background coroutine scope and
 * handing the result to the caller's callback on the main thread. Once the platform reports it is
 * initialized, the class keeps the UserAgent, opens the slot database, listens for login and
 * logout, and starts a sync through ServerError.syncSlot. Each public call logs the request,
 * checks profileStatus, builds an operation object for the current profile guid and awaits its
 * result. Any exception becomes a result whose status shows whether the profile changed while the
 * call ran.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.valueOf
import com.netflix.nfgsdk.internal.Request
import com.netflix.nfgsdk.internal.cloudsave.b.CloudSaveLogger as CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDatabase
import com.netflix.nfgsdk.internal.cloudsave.e.NetworkError
import com.netflix.nfgsdk.internal.cloudsave.e.NoConnectionError
import com.netflix.nfgsdk.internal.cloudsave.e.ParseError
import com.netflix.nfgsdk.internal.cloudsave.e.OperationSaveSlot
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError
import com.netflix.nfgsdk.internal.cloudsave.e.SlotDeleter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every request shares one SlotDatabase and one replaceable coroutine scope, and the Request
 * supplies the app context and the platform hook.
 */
internal class AuthFailureError(
    private val cloudSaveCl: CloudSaveCl,
    private val netflixSdk: Request,
) : CloudSave {

    /**
     * The database is opened only in the init callback. That happens just after userAgent is set,
     * so operations run only after profileStatus has seen a non-null userAgent.
     */
    val cloudSaveDb = SlotDatabase(netflixSdk.gameAppContext.ParseError(), cloudSaveCl)
    /**
     * This is a var because logout cancels the scope and replaces it. SupervisorJob keeps one
     * failed launch from cancelling the other requests in flight.
     */
    var scope = CoroutineScope(Dispatchers.IO  + SupervisorJob())
    /**
     * This stays null until the platform calls back. Until then profileStatus answers
     * ERROR_PLATFORM_NOT_INITIALIZED.
     */
    var userAgent: UserAgent? = null

    init {
        netflixSdk.netflixPlatform.NoConnectionError(object : valueOf {
            override fun NoConnectionError(agent: UserAgent) {
                userAgent = agent
                cloudSaveDb.openDatabase()
                Log.NetworkError(TAG, "onInitialized")

                // registerUserStatusListener dereferences userAgent, so it must come after the
                // assignment above.
                registerUserStatusListener()

                // The first sync runs on the cancellable scope, so a logout before it finishes
                // stops it.
                scope.launch { ServerError.syncSlot(null, cloudSaveDb) }
            }

            // A failure is only logged. userAgent stays null, so every later call answers
            // ERROR_PLATFORM_NOT_INITIALIZED.
            override fun ParseError(status: Status) {
                Log.NoConnectionError(TAG, "onInitializationFailed $status")
            }
        })
    }

    override fun getSlotIds(callback: CloudSave.GetSlotIdsCallback) {
        // The guid is held outside the try so the catch block can compare the profile the call
        // started with against the current one.
        var guid = ""
        scope.launch {
            val result = try {
                cloudSaveCl.logClReadRequest(CloudSaveReadType.getIds)
                val status = profileStatus()
                if (status != CloudSaveStatus.OK) {
                    CloudSave.GetSlotIdsResult(emptyList(), status)
                } else {
                    // Both non-null assertions hold here because profileStatus just returned OK.
                    guid = userAgent!!.currentProfileGuid!!
                    NetworkError(
                        guid, userAgent!!, netflixSdk, cloudSaveDb,
                        cloudSaveCl,
                    ).getSlotIds()
                }
            } catch (e: Exception) {
                // For example, a call starts on profile A and the user switches to B before it
                // throws. The result then reads ERROR_INTERRUPTED_BY_PROFILE_SWITCH rather than
                // ERROR_UNKNOWN.
                val status = statusFor(guid, CloudSaveStatus.ERROR_UNKNOWN)
                logFailure("getSlotIds() threw an exception", status, e)
                cloudSaveCl.logClReadResponse(CloudSaveReadType.getIds, null, null, status.name)
                CloudSave.GetSlotIdsResult(emptyList(), status)
            }
            // A cancellation from logout is also caught above as an Exception, so the callback
            // still fires.
            deliver { callback.onResult(result) }
        }
    }

    override fun saveSlot(slotId: String, slotInfo: SlotInfo, callback: CloudSave.SaveSlotCallback) {
        var guid = ""
        scope.launch {
            val result = try {
                // Here the request log sits inside the try, so an exception while logging is also
                // turned into a SaveSlotResult.
                cloudSaveCl.logClWriteRequest(CloudSaveWriteType.saveSlot, slotId, null, slotInfo.dataBytes)
                val status = profileStatus()
                if (status != CloudSaveStatus.OK) {
                    CloudSave.SaveSlotResult(status)
                } else {
                    guid = userAgent!!.currentProfileGuid!!
                    OperationSaveSlot(
                        guid, slotId, userAgent!!, netflixSdk, cloudSaveDb,
                        slotInfo, cloudSaveCl,
                    ).saveSlot()
                }
            } catch (e: Exception) {
                val status = statusFor(guid, CloudSaveStatus.ERROR_UNKNOWN)
                cloudSaveCl.logClWriteResponse(CloudSaveWriteType.saveSlot, slotId, null, status.name, null)
                logFailure("saveSlot(\"$slotId\") threw an exception", status, e)
                CloudSave.SaveSlotResult(status)
            }
            deliver { callback.onResult(result) }
        }
    }

    override fun readSlot(slotId: String, callback: CloudSave.ReadSlotCallback) {
        var guid = ""
        scope.launch {
            // Here the request is logged before the try, so the catch only covers the profile
            // check and the read itself.
            cloudSaveCl.logClReadRequest(CloudSaveReadType.readId, slotId)
            val result = try {
                val status = profileStatus()
                if (status != CloudSaveStatus.OK) {
                    // A failed read carries an ExtendedSlotInfo with both fields null next to its
                    // status.
                    CloudSave.ReadSlotResult(ExtendedSlotInfo(null, null), status)
                } else {
                    guid = userAgent!!.currentProfileGuid!!
                    NoConnectionError(
                        guid, slotId, userAgent!!, netflixSdk, cloudSaveDb,
                        cloudSaveCl,
                    ).readSlot()
                }
            } catch (e: Exception) {
                val status = statusFor(guid, CloudSaveStatus.ERROR_UNKNOWN)
                logFailure("readSlot(\"$slotId\") threw an exception", status, e)
                cloudSaveCl.logClReadResponse(CloudSaveReadType.readId, slotId, null, status.name)
                CloudSave.ReadSlotResult(ExtendedSlotInfo(null, null), status)
            }
            deliver { callback.onResult(result) }
        }
    }

    override fun deleteSlot(slotId: String, callback: CloudSave.DeleteSlotCallback) {
        var guid = ""
        scope.launch {
            // This log call is outside the try, as in readSlot.
            cloudSaveCl.logClWriteRequest(CloudSaveWriteType.deleteSlot, slotId, null)
            val result = try {
                val status = profileStatus()
                if (status != CloudSaveStatus.OK) {
                    CloudSave.DeleteSlotResult(status)
                } else {
                    guid = userAgent!!.currentProfileGuid!!
                    SlotDeleter(
                        guid, slotId, userAgent!!, netflixSdk, cloudSaveDb,
                        cloudSaveCl,
                    ).deleteSlot()
                }
            } catch (e: Exception) {
                val status = statusFor(guid, CloudSaveStatus.ERROR_UNKNOWN)
                logFailure("deleteSlot(\"$slotId\") threw an exception", status, e)
                cloudSaveCl.logClWriteResponse(CloudSaveWriteType.deleteSlot, slotId, null, status.name)
                CloudSave.DeleteSlotResult(status)
            }
            deliver { callback.onResult(result) }
        }
    }

    override fun resolveConflict(slotId: String, resolution: CloudSaveResolution, callback: CloudSave.ResolveConflictCallback) {
        var guid = ""
        scope.launch {
            cloudSaveCl.logClResolveRequest(resolution, slotId)
            val result = try {
                val status = profileStatus()
                if (status != CloudSaveStatus.OK) {
                    CloudSave.ResolveConflictResult(status)
                } else {
                    guid = userAgent!!.currentProfileGuid!!
                    // The resolution is handed to the operation object, and the same value is used
                    // in both request and response logs.
                    ParseError(
                        guid, slotId, userAgent!!, netflixSdk, cloudSaveDb,
                        resolution, cloudSaveCl,
                    ).resolveConflict()
                }
            } catch (e: Exception) {
                val status = statusFor(guid, CloudSaveStatus.ERROR_UNKNOWN)
                logFailure("resolveConflict(\"$slotId\") threw an exception", status, e)
                cloudSaveCl.logClResolveResponse(resolution, slotId, null, status.name)
                CloudSave.ResolveConflictResult(status)
            }
            deliver { callback.onResult(result) }
        }
    }

    private fun registerUserStatusListener() {
        userAgent!!.addListener(object : UserStatusListener {
            // onLogin swaps in a fresh scope even if the old one was never cancelled.
            override fun onLogin() {
                // Make sure scope is accessible once again.
                scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            }

            override fun onLogout(reason: UserAgent.LogoutReason) {
                // Not on the scope cancelled below, which would drop the clearing before it starts.
                CoroutineScope(Dispatchers.IO).launch {
                    cloudSaveDb.clearDatabase()
                }
                // This message text must match the check in logFailure, which stays quiet for
                // these cancellations.
                scope.cancel(CancellationException("user signed out"))
                // Calls made before the next login still get their answer (no profile selected).
                scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            }

            // A profile change leaves the scope alone. Calls still running notice the switch
            // through statusFor when they fail.
            override fun onProfileChange(success: Boolean) {}
        })
    }

    /**
     * The checks run in order. A null agent gives ERROR_PLATFORM_NOT_INITIALIZED, an agent with no
     * profile guid gives ERROR_USER_PROFILE_NOT_SELECTED, and only then is OK returned.
     */
    private fun profileStatus(): CloudSaveStatus = when {
        userAgent == null -> CloudSaveStatus.ERROR_PLATFORM_NOT_INITIALIZED
        userAgent!!.currentProfileGuid == null -> CloudSaveStatus.ERROR_USER_PROFILE_NOT_SELECTED
        else -> CloudSaveStatus.OK
    }

    /**
     * The error passes through only when the guid is equal to the current profile guid. Otherwise,
     * for example "A" versus "B", the profile-switch status replaces it.
     */
    private fun statusFor(guid: String, e: CloudSaveStatus) = when (guid) {
        userAgent!!.currentProfileGuid -> e
        else -> CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
    }

    private fun logFailure(message: String, status: CloudSaveStatus, e: Throwable) {
        // Only this exact message is skipped; any other cancellation is still logged and reported.
        if (e is CancellationException && e.message == "user signed out") {
            return // ignore
        }
        Log.NoConnectionError(TAG, "$message: $e")
        // The stack trace is printed only while this flag is set. The log line and the error
        // report happen either way.
        if (com.netflix.mediaclient.util.JSONException.AuthFailureError) {
            e.printStackTrace()
        }
        cloudSaveCl.logError(status, e)
    }

    /**
     * NonCancellable lets the callback run even after logout has cancelled the scope. The inner
     * context then switches to the main thread for the callback.
     */
    private suspend fun deliver(block: suspend () -> Unit) = withContext(NonCancellable) {
        withContext(Dispatchers.Main) {
            block()
        }
    }

    companion object {
        /**
         * Every log line in this class uses this tag.
         */
        private const val TAG = "nf_cloudsave"
    }

}
