/*
 * Inflates the profile_item_handle_name layout and exposes the handle name text, its container,
 * the name text and the lock icon as typed fields over a ConstraintLayout root. inflate checks the
 * four views in order and passes them to the private constructor; the first missing one ends
 * inflate with a NullPointerException naming it.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfileItemHandleNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixTextView handleName;

  @NonNull
  public final LinearLayout handleNameContainer;

  @NonNull
  public final NetflixTextView name;

  @NonNull
  public final NetflixImageView profileIconLock;

  /**
   * Private, so instances come only from inflate with all four views already confirmed non-null.
   */
  private ProfileItemHandleNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetflixTextView handleName, @NonNull LinearLayout handleNameContainer,
      @NonNull NetflixTextView name, @NonNull NetflixImageView profileIconLock) {
    this.rootView = rootView;
    this.handleName = handleName;
    this.handleNameContainer = handleNameContainer;
    this.name = name;
    this.profileIconLock = profileIconLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemHandleNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Left unattached; the caller must add getRoot to a parent.
    View root = inflater.inflate(R.layout.profile_item_handle_name, parent, false);
    int id;
    missingId: {
      id = R.id.handle_name;
      NetflixTextView handleName = ViewBindings.findChildViewById(root, id);
      if (handleName == null) {
        break missingId;
      }

      id = R.id.handle_name_container;
      LinearLayout handleNameContainer = ViewBindings.findChildViewById(root, id);
      if (handleNameContainer == null) {
        break missingId;
      }

      id = R.id.name;
      NetflixTextView name = ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_icon_lock;
      NetflixImageView profileIconLock = ViewBindings.findChildViewById(root, id);
      if (profileIconLock == null) {
        break missingId;
      }

      // handleName and name share one text-view type, so swapping them here would compile but bind
      // the wrong text; the cast fails if the root is not a ConstraintLayout.
      return new ProfileItemHandleNameBinding((ConstraintLayout) root, handleName,
          handleNameContainer, name, profileIconLock);
    }
    // Example: with name absent, id equals R.id.name when the break happens, so the message ends
    // with that view's full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
