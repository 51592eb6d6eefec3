/*
 * Inflates the menu_fragment layout and exposes its menu controls, the close button, the profile
 * selector and a DeviceInfoBinding wrapper around the aboutDevice subtree as typed fields. inflate
 * builds the layout unattached, checks required views in a fixed order beginning with aboutDevice,
 * and hands them to the private constructor. The first missing view stops the process with a
 * NullPointerException naming it. getRoot returns the NestedScrollView root, which the caller must
 * add to a container.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.menu.ProfileSelectorView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class MenuFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds what DeviceInfoBinding.bind returned for the aboutDevice view, not the raw view.
   */
  @NonNull
  public final DeviceInfoBinding aboutDevice;

  @NonNull
  public final NetflixTextButton accountSettings;

  @NonNull
  public final NetflixImageView closeButton;

  @NonNull
  public final NetflixTextButton communityGuidelinesSettings;

  @NonNull
  public final NetflixTextButton helpSettings;

  @NonNull
  public final NetflixTextButton manageGameHandleButton;

  @NonNull
  public final ConstraintLayout menu;

  @NonNull
  public final ProfileSelectorView profileSelector;

  @NonNull
  public final NetflixTextButton signOutSetting;

  /**
   * Private: every instance comes from inflate, so each non-null field has been checked there.
   */
  private MenuFragmentBinding(@NonNull NestedScrollView rootView, @NonNull DeviceInfoBinding aboutDevice,
      @NonNull NetflixTextButton accountSettings, @NonNull NetflixImageView closeButton,
      @NonNull NetflixTextButton communityGuidelinesSettings,
      @NonNull NetflixTextButton helpSettings,
      @NonNull NetflixTextButton manageGameHandleButton, @NonNull ConstraintLayout menu,
      @NonNull ProfileSelectorView profileSelector, @NonNull NetflixTextButton signOutSetting) {
    this.rootView = rootView;
    this.aboutDevice = aboutDevice;
    this.accountSettings = accountSettings;
    this.closeButton = closeButton;
    this.communityGuidelinesSettings = communityGuidelinesSettings;
    this.helpSettings = helpSettings;
    this.manageGameHandleButton = manageGameHandleButton;
    this.menu = menu;
    this.profileSelector = profileSelector;
    this.signOutSetting = signOutSetting;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.menu_fragment, parent, false);
    // Last id tried; after a break it identifies the missing view for the exception message.
    int id;
    missingId: {
      id = R.id.aboutDevice;
      View aboutDevice = ViewBindings.findChildViewById(root, id);
      if (aboutDevice == null) {
        break missingId;
      }
      // Bound right after the lookup and before the remaining checks, so anything bind throws
      // leaves inflate before later views are examined.
      DeviceInfoBinding binding_aboutDevice = DeviceInfoBinding.bind(aboutDevice);

      id = R.id.account_settings;
      NetflixTextButton accountSettings = ViewBindings.findChildViewById(root, id);
      if (accountSettings == null) {
        break missingId;
      }

      // Optional view: looked up but not required
      ViewBindings.findChildViewById(root, R.id.centerGuideline);

      id = R.id.closeButton;
      NetflixImageView closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.community_guidelines_settings;
      NetflixTextButton communityGuidelinesSettings = ViewBindings.findChildViewById(root, id);
      if (communityGuidelinesSettings == null) {
        break missingId;
      }

      id = R.id.help_settings;
      NetflixTextButton helpSettings = ViewBindings.findChildViewById(root, id);
      if (helpSettings == null) {
        break missingId;
      }

      id = R.id.manage_game_handle_button;
      NetflixTextButton manageGameHandleButton = ViewBindings.findChildViewById(root, id);
      if (manageGameHandleButton == null) {
        break missingId;
      }

      id = R.id.menu;
      ConstraintLayout menu = ViewBindings.findChildViewById(root, id);
      if (menu == null) {
        break missingId;
      }

      // netflixImageView must be present, but it is not passed to the constructor, so it has no
      // field; reach it from getRoot if needed.
      id = R.id.netflixImageView;
      NetflixImageView netflixImageView = ViewBindings.findChildViewById(root, id);
      if (netflixImageView == null) {
        break missingId;
      }

      id = R.id.profile_selector;
      ProfileSelectorView profileSelector = ViewBindings.findChildViewById(root, id);
      if (profileSelector == null) {
        break missingId;
      }

      id = R.id.signOutSetting;
      NetflixTextButton signOutSetting = ViewBindings.findChildViewById(root, id);
      if (signOutSetting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the menu_fragment root is not a NestedScrollView.
      // Argument order must match the constructor, where several parameters share one button type,
      // so a swap would still compile but bind the wrong view.
      return new MenuFragmentBinding((NestedScrollView) root, binding_aboutDevice,
          accountSettings, closeButton, communityGuidelinesSettings, helpSettings,
          manageGameHandleButton, menu, profileSelector, signOutSetting);
    }
    // Example: if community_guidelines_settings is missing, aboutDevice, account_settings and
    // closeButton pass, id equals R.id.community_guidelines_settings, and the message ends with
    // that name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
