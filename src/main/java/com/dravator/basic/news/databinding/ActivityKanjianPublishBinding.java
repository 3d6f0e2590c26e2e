/*
 * Maps activity_kanjian_publish to typed fields: the text box, the video image and its container,
 * the address and topic rows, two lists, the submit button and the address text. inflate builds
 * the tree. bind resolves the nine children by id in a fixed order and returns a binding only when
 * all nine are found.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.news.R;

/**
 * Binding for activity_kanjian_publish.
 */
public final class ActivityKanjianPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerTopic;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvAddress;

  /**
   * Takes the root and the nine views exactly as bind found them. It is private, so no partly
   * filled binding can exist.
   */
  private ActivityKanjianPublishBinding(@NonNull LinearLayout rootView, @NonNull EditText etText, @NonNull ImageView ivVideo, @NonNull LinearLayout llAddress, @NonNull LinearLayout llTopic, @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerTopic, @NonNull RelativeLayout rlVideo, @NonNull Button submit, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.etText = etText;
    this.ivVideo = ivVideo;
    this.llAddress = llAddress;
    this.llTopic = llTopic;
    this.recycler = recycler;
    this.recyclerTopic = recyclerTopic;
    this.rlVideo = rlVideo;
    this.submit = submit;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKanjianPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller places getRoot() itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKanjianPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Passing false keeps the view from being added
    // twice when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kanjian_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKanjianPublishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields. The first one missing stops the rest, so only that
    // id is reported even if more views are absent.
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, so these views may be
      // nested anywhere under the root.
      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      LinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerTopic;
      RecyclerView recyclerTopic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTopic == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityKanjianPublishBinding((LinearLayout) rootView, etText, ivVideo, llAddress, llTopic, recycler, recyclerTopic, rlVideo, submit, tvAddress);
    }
    // id still holds the failed lookup's id. For example, without tv_address the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
