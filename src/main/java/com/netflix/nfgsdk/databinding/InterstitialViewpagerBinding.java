/*
 * Inflates the interstitial pager layout, whose root is a CardView, and binds its navigation
 * buttons, close icon, ViewPager2 and tab layout. inflate is the only way to get an instance: it
 * creates the view tree unattached, checks six required children in order, and either returns the
 * binding or throws a NullPointerException carrying the missing ID's resource name. Callers are
 * responsible for attaching getRoot() to a parent.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

/**
 * A view binding class for the layout named {@code com.netflix.nfgsdk.R.layout.interstitial_viewpager_layout}.
 */
public final class InterstitialViewpagerBinding implements ViewBinding {
  /**
   * Held as the concrete CardView so getRoot can return that type, narrowing the View declared by
   * ViewBinding.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final NetflixTextButton backButton;

  @NonNull
  public final NetflixImageView closeButton;

  @NonNull
  public final NetflixTextButton doneButton;

  @NonNull
  public final ViewPager2 interstitialPager;

  @NonNull
  public final TabLayout interstitialTabLayout;

  @NonNull
  public final NetflixTextButton nextButton;

  private InterstitialViewpagerBinding(@NonNull CardView rootView,
      @NonNull NetflixTextButton backButton, @NonNull NetflixImageView closeButton,
      @NonNull NetflixTextButton doneButton, @NonNull ViewPager2 interstitialPager,
      @NonNull TabLayout interstitialTabLayout, @NonNull NetflixTextButton nextButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.interstitialPager = interstitialPager;
    this.interstitialTabLayout = interstitialTabLayout;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstitialViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false means parent, which may be null, only informs the root's layout parameters;
    // the view is not added to it, so the caller must attach getRoot() itself.
    View rootView = inflater.inflate(R.layout.interstitial_viewpager_layout, parent, false);
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The lookups run in the order back, close, done, pager, tabs, next; a break stops at the
    // first missing child, leaving its ID in id for the error message, so later children are not
    // checked.
    missingId: {
      id = R.id.back_button;
      NetflixTextButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      NetflixImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      NetflixTextButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.interstitial_pager;
      ViewPager2 interstitialPager = ViewBindings.findChildViewById(rootView, id);
      if (interstitialPager == null) {
        break missingId;
      }

      id = R.id.interstitial_tab_layout;
      TabLayout interstitialTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (interstitialTabLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      NetflixTextButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is a CardView; otherwise it throws
      // ClassCastException.
      return new InterstitialViewpagerBinding((CardView) rootView, backButton, closeButton,
          doneButton, interstitialPager, interstitialTabLayout, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
