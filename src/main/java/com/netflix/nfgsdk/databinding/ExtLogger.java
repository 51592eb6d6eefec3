/*
 * Binds the welcome dialog layout: one inflate call finds its call-to-action button, so callers
 * get the root LinearLayout and the button together.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

/**
 * A view binding class for the layout named {@code com.netflix.nfgsdk.R.layout.welcome_dialog}.
 */
public final class ExtLogger {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetflixTextButton ParseError;

  private ExtLogger(@NonNull LinearLayout rootView, @NonNull NetflixTextButton cta) {
    this.rootView = rootView;
    this.ParseError = cta;
  }

  @NonNull
  public LinearLayout JSONException() {
    return rootView;
  }

  @NonNull
  public static ExtLogger NetworkError(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the view is not added to parent; parent only supplies layout
    // parameters.
    View rootView = inflater.inflate(R.layout.welcome_dialog, parent, false);
    NetflixTextButton cta = ViewBindings.findChildViewById(rootView, R.id.welcome_cta);
    // A missing welcome_cta child fails at once with the resource name in the message, instead of
    // yielding a binding with a null button.
    if (cta == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.welcome_cta)));
    }
    return new ExtLogger((LinearLayout) rootView, cta);
  }
}
