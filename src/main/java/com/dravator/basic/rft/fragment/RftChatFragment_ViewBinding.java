/*
 * Connects RftChatFragment's view fields to views in an inflated layout and undoes that on unbind.
 * The constructor looks up each view by id in the source view and casts it into the fragment's
 * field. For the comment text, voice and picture views it also installs a click listener that
 * forwards to the fragment's onClick, and it keeps those three views in its own fields so unbind
 * can detach the listeners. unbind nulls the fragment reference first, so a second call throws
 * IllegalStateException before anything is cleared twice.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.rft.R;

public class RftChatFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  public RftChatFragment fragment;

  /**
   * Kept so unbind can still reach the comment view to remove its click listener after the
   * fragment's field has been nulled.
   */
  public View tvCommentView;

  public View sendVoiceView;

  public View sendPicView;

  @UiThread
  public RftChatFragment_ViewBinding(final RftChatFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // findRequiredView throws when the id is absent from source and uses the description string in
    // the message, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.tv_comment,
        "field 'tv_comment' and method 'onClick'");
    fragment.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    tvCommentView = view;
    // All three clickable views forward to the same fragment.onClick, which has to tell them apart
    // by the clicked view; the debouncing listener suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_voice,
        "field 'ivSendVoice' and method 'onClick'");
    fragment.ivSendVoice = Utils.castView(view, R.id.iv_send_voice, "field 'ivSendVoice'", ImageView.class);
    sendVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_pic,
        "field 'ivSendPic' and method 'onClick'");
    fragment.ivSendPic = Utils.castView(view, R.id.iv_send_pic, "field 'ivSendPic'", ImageView.class);
    sendPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onClick(clicked);
      }
    });
    // The remaining views get no listeners, so unbind only has to null their fields.
    fragment.iv_vote = Utils.findRequiredViewAsType(source, R.id.icon_vote, "field 'iv_vote'", ImageView.class);
    fragment.iv_vote_close = Utils.findRequiredViewAsType(source, R.id.iv_vote_close, "field 'iv_vote_close'", RelativeLayout.class);
    fragment.rl_vote = Utils.findRequiredViewAsType(source, R.id.rl_vote, "field 'rl_vote'", RelativeLayout.class);
    fragment.commentView = Utils.findRequiredViewAsType(source, R.id.ll_live_detail_bottom_bar, "field 'commentView'", LinearLayout.class);
    fragment.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RftChatFragment fragment = this.fragment;
    // Nulling this.fragment before clearing anything makes unbind one-shot: a repeated call stops
    // at this check.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.tv_comment = null;
    fragment.ivSendVoice = null;
    fragment.ivSendPic = null;
    fragment.iv_vote = null;
    fragment.iv_vote_close = null;
    fragment.rl_vote = null;
    fragment.commentView = null;
    fragment.nestedScrollView = null;

    // Removing the listeners drops the anonymous objects that hold the fragment, so the views no
    // longer keep it reachable.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    sendVoiceView.setOnClickListener(null);
    sendVoiceView = null;
    sendPicView.setOnClickListener(null);
    sendPicView = null;
  }
}
