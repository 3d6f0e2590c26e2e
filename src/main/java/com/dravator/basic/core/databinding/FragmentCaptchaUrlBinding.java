/*
 * Gives typed access to a layout whose root is a RelativeLayout containing an X5WebView. Instances
 * come from inflate, which creates the fragment_captcha_url tree and delegates to bind, or from
 * bind on an existing root. bind throws a NullPointerException naming the id when the web view is
 * absent.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.web.X5WebView;

public final class FragmentCaptchaUrlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot() and container return the same view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final X5WebView webView;

  private FragmentCaptchaUrlBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptchaUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptchaUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the addView call below attaches only under the
    // caller's flag. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_captcha_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptchaUrlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as container, so no lookup is needed. This cast is the first point
      // of failure and throws ClassCastException when rootView is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.ViewIds.webView;
      X5WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentCaptchaUrlBinding((RelativeLayout) rootView, container, webView);
    }
    // Reached only when the webView lookup returned null. id still holds that id, so its resource
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
