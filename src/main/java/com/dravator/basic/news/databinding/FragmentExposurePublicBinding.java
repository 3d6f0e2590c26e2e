/*
 * Turns the fragment_exposure_public layout into one object whose final fields hold its
 * RelativeLayout root and nineteen child views, each typed as declared, so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up every required child by id in a fixed order and calls the private constructor only
 * when all of them are found. A missing child stops binding with a NullPointerException that names
 * its resource id.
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
import com.dravator.basic.news.widget.SeeeRecyclerView;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class FragmentExposurePublicBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, so the ViewBinding
   * contract returns the exact RelativeLayout that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRegion;

  @NonNull
  public final EditText etText;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivReply;

  /**
   * Typed as RCImageView rather than ImageView, so the view under iv_video must be of that class;
   * a view of another class under this id makes bind throw ClassCastException at the assignment
   * instead of returning null.
   */
  @NonNull
  public final RCImageView ivVideo;

  @NonNull
  public final ImageView ivVideoClear;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Declared as SeeeRecyclerView while recycler is a plain RecyclerView; each field's type has to
   * match the class the layout uses for that id, or bind fails at the lookup.
   */
  @NonNull
  public final SeeeRecyclerView recyclerTopic;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEditConvert;

  @NonNull
  public final TextView tvIsAnonymous;

  /**
   * Private, so instances come only from bind, which passes views it has already found non-null;
   * the constructor stores them and checks nothing.
   */
  private FragmentExposurePublicBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPhone,
      @NonNull EditText etRegion, @NonNull EditText etText, @NonNull EditText etTitle,
      @NonNull ImageView ivAddress, @NonNull ImageView ivReply, @NonNull RCImageView ivVideo,
      @NonNull ImageView ivVideoClear, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llQuestion, @NonNull LinearLayout llReply, @NonNull LinearLayout llTopic,
      @NonNull RecyclerView recycler, @NonNull SeeeRecyclerView recyclerTopic,
      @NonNull RelativeLayout rlVideo, @NonNull Button submit, @NonNull TextView tvAddress,
      @NonNull TextView tvEditConvert, @NonNull TextView tvIsAnonymous) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etRegion = etRegion;
    this.etText = etText;
    this.etTitle = etTitle;
    this.ivAddress = ivAddress;
    this.ivReply = ivReply;
    this.ivVideo = ivVideo;
    this.ivVideoClear = ivVideoClear;
    this.llAddress = llAddress;
    this.llQuestion = llQuestion;
    this.llReply = llReply;
    this.llTopic = llTopic;
    this.recycler = recycler;
    this.recyclerTopic = recyclerTopic;
    this.rlVideo = rlVideo;
    this.submit = submit;
    this.tvAddress = tvAddress;
    this.tvEditConvert = tvEditConvert;
    this.tvIsAnonymous = tvIsAnonymous;
  }

  /**
   * Returns the same RelativeLayout on every call; every public field is a view inside this root's
   * subtree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout's own layout_ attributes on its root are not turned into
   * LayoutParams until some container adds the view.
   */
  @NonNull
  public static FragmentExposurePublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only to build the root's LayoutParams, and attaching is done
   * by hand, so the binding wraps the new root and not the parent that LayoutInflater returns when
   * told to attach; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentExposurePublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exposure_public, parent, false);
    if (attachToParent) {
      // addView with no index puts the root after parent's existing children.
      parent.addView(root);
    }
    // If a required view is missing, bind throws after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all nineteen ids; lookups run in the order below
   * and stop at the first absent view, and the final cast throws ClassCastException only after
   * every lookup has succeeded.
   */
  @NonNull
  public static FragmentExposurePublicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor call, so control
    // reaches the throw with id still set to the failing view. For example, if et_phone and
    // et_region are found but et_text is not, the message names et_text and the views after it are
    // never looked up.
    missingId: {
      id = R.ViewIds.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.ViewIds.et_region;
      EditText etRegion = ViewBindings.findChildViewById(rootView, id);
      if (etRegion == null) {
        break missingId;
      }

      id = R.ViewIds.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.ViewIds.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.ViewIds.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.ViewIds.iv_reply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.ViewIds.iv_video;
      RCImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.ViewIds.iv_video_clear;
      ImageView ivVideoClear = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoClear == null) {
        break missingId;
      }

      id = R.ViewIds.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.ViewIds.ll_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.ViewIds.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.ViewIds.ll_topic;
      LinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.ViewIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.ViewIds.recyclerTopic;
      SeeeRecyclerView recyclerTopic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTopic == null) {
        break missingId;
      }

      id = R.ViewIds.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.ViewIds.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.ViewIds.tv_editConvert;
      TextView tvEditConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvEditConvert == null) {
        break missingId;
      }

      id = R.ViewIds.tv_isAnonymous;
      TextView tvIsAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAnonymous == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null, so every field of the new
      // binding is set.
      return new FragmentExposurePublicBinding((RelativeLayout) rootView, etPhone, etRegion, etText,
          etTitle, ivAddress, ivReply, ivVideo, ivVideoClear, llAddress, llQuestion, llReply, llTopic,
          recycler, recyclerTopic, rlVideo, submit, tvAddress, tvEditConvert, tvIsAnonymous);
    }
    // getResourceName gives the full package:type/entry name for id, so the message points at the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
