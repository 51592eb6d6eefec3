/*
 * Switches to a stored user profile while offline, relying only on locally held data. The switch
 * method looks up the profile and then checks several conditions in turn: the profile must be
 * known, it must have a gamer ID and a logging ID, AuthFailureError_3 must accept the profile ID,
 * and a credential user ID must be present. A pin-locked profile switches only when its stored pin
 * equals the supplied pin. Every outcome, success or failure, goes through selectProfileEnded,
 * which notifies both the callback and the status listeners.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.removeIfExclusiveContext;

final class OfflineProfileSwitcher extends NetworkError implements send {
  /**
   * Supplied by the constructor and called once, just before a successful switch is applied.
   */
  private final com.netflix.mediaclient.service.logging.ParseError eventLogger;

  OfflineProfileSwitcher(Handler handler, UserAgentImpl userAgent,
      com.netflix.mediaclient.service.msl.MslAgent userAgentWebCallback,
      com.netflix.mediaclient.service.logging.ParseError eventLogger) {
    // The handler, user agent and MSL agent are passed to the NetworkError base class.
    super(handler, userAgent, userAgentWebCallback);
    this.eventLogger = eventLogger;
  }

  /**
   * Each exit path calls selectProfileEnded exactly once, so the callback receives one status per
   * call. The first failing check decides that status, so a profile that fails several checks
   * reports only the earliest one.
   */
  @Override
  public final void NetworkError(String profileId, String currentPin, UserAgentCallback callback) {
    Log.NetworkError("nf_userAgent_FlowProfileOffline", "Trying to switch to profile ID when offline: %s ", profileId);
    boolean doSwitch;
    UserProfile userProfile = NoConnectionError.AuthFailureError(profileId);
    if (userProfile == null) {
      Log.NetworkError("nf_userAgent_FlowProfileOffline", "Unknown profile ID: %s ", profileId);
      selectProfileEnded(com.netflix.mediaclient.android.app.Statuses.shouldSample, callback);
      return;
    }
    if (profileId == null) {
      Log.NoConnectionError("nf_userAgent_FlowProfileOffline", "ProfileId can not ba null!");
      selectProfileEnded(com.netflix.mediaclient.android.app.Statuses.shouldSample, callback);
      return;
    }
    if ((userProfile.getGamerProfileId() == null) || (userProfile.getLoggingId() == null)) {
      Log.NetworkError("nf_userAgent_FlowProfileOffline", "Unknown game profile ID or logging ID, we can not switch when offline: %s ", profileId);
      selectProfileEnded(com.netflix.mediaclient.android.app.Statuses.getSession, callback);
      return;
    }
    if (!AuthFailureError_3.JSONException(profileId)) {
      Log.NetworkError("nf_userAgent_FlowProfileOffline", "We do not have user ID token, we can not switch when offline: %s ", profileId);
      selectProfileEnded(com.netflix.mediaclient.android.app.Statuses.startSession, callback);
      return;
    }
    String userId = NoConnectionError.AuthFailureError().ParseError();
    // When this returns true for the credential user ID, the switch aborts with the same status as
    // an unknown profile.
    if (removeIfExclusiveContext.AuthFailureError(userId)) {
      Log.NetworkError("nf_userAgent_FlowProfileOffline", "Unknown credentialUserId: %s", userId);
      selectProfileEnded(com.netflix.mediaclient.android.app.Statuses.shouldSample, callback);
      return;
    }
    // If the stored pin is null, or the given pin is null or different, doSwitch stays false. For
    // example, a stored "1234" with a given "1243" ends with removeContext.
    if (userProfile.isProfilePinLocked()) {
      String pin = NoConnectionError.JSONException(userProfile);
      if ((pin != null) && (pin.equals(currentPin))) {
        doSwitch = true;
        Log.NetworkError("nf_userAgent_FlowProfileOffline", "Account is pin protected, pin is matched, proceed!");
      } else {
        doSwitch = false;
        Log.NoConnectionError("nf_userAgent_FlowProfileOffline", "Account is pin protected, but pin is NOT matched, abort!");
      }
    } else {
      doSwitch = true;
      Log.NetworkError("nf_userAgent_FlowProfileOffline", "Account is NOT pin protected, proceed!");
    }
    if (doSwitch) {
      // The event is logged before the profile is applied and before success is reported.
      eventLogger.Request$ResourceLocationType();
      NoConnectionError.NetworkError(profileId, userProfile);
      selectProfileEnded(com.netflix.mediaclient.android.app.Statuses.ParseError, callback);
      return;
    }
    // Reached only when a pin-locked profile's pin did not match.
    selectProfileEnded(com.netflix.mediaclient.android.app.Statuses.removeContext, callback);
  }

  // Reports the result to the callback and logs the end of the profile selection.
  private void selectProfileEnded(Status status, UserAgentCallback callback) {
    Log.NetworkError("nf_userAgent_FlowProfileOffline", "selectProfileEnded %s", status);
    // The callback is notified first, then the same status goes to the listeners from
    // JSONException.getStatusListeners().
    canSendEvent.NetworkError(ParseError_3, status, null, NoConnectionError.NoConnectionError(), callback);
    start.NoConnectionError(ParseError_3, JSONException.getStatusListeners(), status);
  }
}
