/*
 * Builds one GameSdkComponents from the caller's Android context and exposes it through the
 * NetflixSdkComponents interface. The constructor holds the only logic in the class: it rejects a
 * null context and then creates the object that every later call reaches. No other state is kept
 * here, so no method needs to be called before another once construction succeeds.
 */
package com.netflix.nfgsdk.sdkimpl;

import android.content.Context;

import com.netflix.android.api.cloudsave.CloudSave;
import com.netflix.android.api.common.NetflixSdkComponents;
import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.leaderboard.Leaderboards;
import com.netflix.android.api.msg.NetflixMessaging;
import com.netflix.android.api.netflixsdk.NetflixSdk;
import com.netflix.android.api.player.NetflixPlayerIdentity;
import com.netflix.android.api.stats.Stats;
import com.netflix.nfgsdk.internal.GameSdkComponents;

/**
 * Each getter and registerEventReceiver forwards unchanged to the one GameSdkComponents
 * held here.
 */
public final class NetflixGameSdk implements NetflixSdkComponents {
  /**
   * This field is assigned once in the constructor and never replaced. As a result, every call on
   * one NetflixGameSdk reaches the same GameSdkComponents instance, along with any receivers
   * registered on it.
   */
  private final GameSdkComponents sdk;

  public NetflixGameSdk(Context applicationContext) {
    // A null context fails here with a RuntimeException that carries a message, and no
    // GameSdkComponents is constructed.
    if (applicationContext == null) {
      throw new RuntimeException("applicationContext can't be null");
    }
    sdk = new GameSdkComponents(applicationContext);
  }

  @Override
  public final NetflixSdk getNetflixSdk() {
    return sdk.getNetflixSdk();
  }

  @Override
  public final void registerEventReceiver(NetflixSdkEventHandler eventReceiver) {
    sdk.registerEventReceiver(eventReceiver);
  }

  @Override
  public final NetflixMessaging getNetflixMessaging() {
    return sdk.getNetflixMessaging();
  }

  @Override
  public final CloudSave getCloudSave() {
    return sdk.getCloudSave();
  }

  @Override
  public final NetflixPlayerIdentity getNetflixPlayerIdentity() {
    return sdk.getNetflixPlayerIdentity();
  }

  @Override
  public final Stats getStats() {
    return sdk.getStats();
  }

  @Override
  public final Leaderboards getLeaderboards() {
    return sdk.getLeaderboards();
  }
}
