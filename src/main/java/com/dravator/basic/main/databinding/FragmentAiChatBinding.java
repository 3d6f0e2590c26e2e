/*
 * Gives typed access to the fragment_ai_chat layout: a RelativeLayout root holding a message
 * EditText, two ImageViews, two recycler lists and a SmartRefreshLayout. inflate builds the view
 * tree and hands it to bind. bind looks up six children in a fixed order, stops at the first
 * missing one and throws with that view's resource name. The root is kept twice, once privately
 * for getRoot and once as the public rootView field, and both hold the same view.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.core.widget.VerticalVideoRecyclerVIew;
import com.dravator.basic.main.R;

public final class FragmentAiChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final VerticalVideoRecyclerVIew recyclerRecommend;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind fills this from the root view itself, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentAiChatBinding(@NonNull RelativeLayout rootView_, @NonNull EditText etMessage,
      @NonNull ImageView ivSecond, @NonNull ImageView ivSubmit,
      @NonNull VerticalVideoRecyclerVIew recyclerRecommend, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rootView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView_ = rootView_;
    this.etMessage = etMessage;
    this.ivSecond = ivSecond;
    this.ivSubmit = ivSubmit;
    this.recyclerRecommend = recyclerRecommend;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the parent only supplies layout params. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported. If etMessage and ivSecond are both absent, only
    // etMessage is named, because the first break ends the search.
    missingId: {
      id = R.ResourceIds.etMessage;
      EditText etMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.ResourceIds.ivSecond;
      ImageView ivSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.ResourceIds.ivSubmit;
      ImageView ivSubmit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.ResourceIds.recyclerRecommend;
      VerticalVideoRecyclerVIew recyclerRecommend = (VerticalVideoRecyclerVIew) ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecommend == null) {
        break missingId;
      }

      id = R.ResourceIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast sits between the lookups and is not one of them. If the root is not a
      // RelativeLayout it throws ClassCastException, even when every child exists.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.ResourceIds.smart_refresh;
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast root fills the private rootView_ field, and the local rootView_ fills the public
      // rootView field. Both are the same view.
      return new FragmentAiChatBinding((RelativeLayout) rootView, etMessage, ivSecond, ivSubmit,
          recyclerRecommend, recyclerView, rootView_, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
