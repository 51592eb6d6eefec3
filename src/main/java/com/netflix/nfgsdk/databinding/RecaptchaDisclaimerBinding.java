/*
 * Inflates the recaptcha disclaimer layout straight into a required parent and binds its info text
 * and button, using the parent as the root. inflate is the only factory; it checks two IDs in
 * order and throws a NullPointerException naming the first missing one.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * A view binding class for the layout named {@code com.netflix.nfgsdk.R.layout.recaptcha_disclaimer}.
 */
public final class RecaptchaDisclaimerBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the caller's parent rather than a view created from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NetflixTextView recaptchaInfo;

  @NonNull
  public final NetflixTextButton recaptchaNotbot;

  private RecaptchaDisclaimerBinding(@NonNull View rootView,
      @NonNull NetflixTextView recaptchaInfo, @NonNull NetflixTextButton recaptchaNotbot) {
    this.rootView = rootView;
    this.recaptchaInfo = recaptchaInfo;
    this.recaptchaNotbot = recaptchaNotbot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecaptchaDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument form attaches the inflated views to parent, so getRoot() returns parent
    // itself and the lookups below search parent; parent must therefore be non-null.
    inflater.inflate(R.layout.recaptcha_disclaimer, parent);
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recaptcha_info;
      NetflixTextView recaptchaInfo = ViewBindings.findChildViewById(parent, id);
      if (recaptchaInfo == null) {
        break missingId;
      }

      id = R.id.recaptcha_notbot;
      NetflixTextButton recaptchaNotbot = ViewBindings.findChildViewById(parent, id);
      if (recaptchaNotbot == null) {
        break missingId;
      }

      return new RecaptchaDisclaimerBinding(parent, recaptchaInfo, recaptchaNotbot);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
