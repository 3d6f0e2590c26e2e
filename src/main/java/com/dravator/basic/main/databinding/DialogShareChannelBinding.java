/*
 * Gives typed access to the two LinearLayout children of the dialog_share_channel layout. Both
 * inflate overloads end in bind. bind resolves each child by id and returns an instance, or throws
 * naming the first child it cannot find.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class DialogShareChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShortCut;

  private DialogShareChannelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShortCut) {
    this.rootView = rootView;
    this.llShare = llShare;
    this.llShortCut = llShortCut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply to the root. Attaching is left to
    // the next step, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out here with id still set to that lookup. For example, if ll_share is
    // found but ll_short_cut is not, the message ends with the resource name of ll_short_cut.
    missingId: {
      id = R.ResourceIds.ll_share;
      LinearLayout llShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.ResourceIds.ll_short_cut;
      LinearLayout llShortCut = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShortCut == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new DialogShareChannelBinding((LinearLayout) rootView, llShare, llShortCut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
