/*
 * Inflates the interstitial_leaderboard_card layout and keeps only its NestedScrollView root;
 * inflate is the one way to obtain an instance, and getRoot returns that root.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

public final class InterstitialLeaderboardCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Private, so instances come only from inflate.
   */
  private InterstitialLeaderboardCardBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstitialLeaderboardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Not attached to parent; the caller adds getRoot to a container.
    View root = inflater.inflate(R.layout.interstitial_leaderboard_card, parent, false);
    // All child views of this layout are optional; lookups are not checked
    ViewBindings.findChildViewById(root, R.id.handle_card_title);
    ViewBindings.findChildViewById(root, R.id.leaderboard_card_sassycat);
    ViewBindings.findChildViewById(root, R.id.leaderboard_card_souless);
    ViewBindings.findChildViewById(root, R.id.leaderboard_card_sriracha);
    ViewBindings.findChildViewById(root, R.id.leaderboard_card_subtitle);
    ViewBindings.findChildViewById(root, R.id.leaderboard_card_title);
    ViewBindings.findChildViewById(root, R.id.social_card_invite);
    ViewBindings.findChildViewById(root, R.id.social_card_online);
    ViewBindings.findChildViewById(root, R.id.social_card_play);
    // No child view is stored, so callers must find any child they need from getRoot; the cast
    // fails with ClassCastException if the layout root is not a NestedScrollView.
    return new InterstitialLeaderboardCardBinding((NestedScrollView) root);
  }
}
