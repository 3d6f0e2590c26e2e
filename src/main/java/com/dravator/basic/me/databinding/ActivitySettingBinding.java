/*
 * Holds typed references to the views of the settings screen layout, so callers can reach them
 * without looking each one up. A caller either inflates the layout with one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which finds every
 * required child by id and only then calls the private constructor. The result is either a binding
 * whose fields are all non-null or a NullPointerException naming the first id that could not be
 * found. The fields are final and set once, so a binding stays tied to the view tree it was built
 * from.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.me.R;

/**
 * Implements ViewBinding so generic code can get the inflated root through getRoot without knowing
 * the concrete layout type.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed only through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the other MyToggleButton fields each hold the toggle found under the matching
   * btn_ id. The binding stores only the reference and keeps no toggle state of its own.
   */
  @NonNull
  public final MyToggleButton btnBroadcastSwitch;

  /**
   * btnLogout is the one plain Button among the btn_ fields, found under R.id.btn_logout.
   */
  @NonNull
  public final Button btnLogout;

  @NonNull
  public final MyToggleButton btnNightSwitch;

  @NonNull
  public final MyToggleButton btnPushSwitch;

  @NonNull
  public final MyToggleButton btnRecommendSwitch;

  @NonNull
  public final MyToggleButton btnSmallVideoSwitch;

  @NonNull
  public final MyToggleButton btnWifiSwitch;

  /**
   * The RelativeLayout fields from here on hold the views found under the matching rl_ ids. A row
   * and its toggle are separate views looked up under different ids; for example, rlNightSwitch
   * and btnNightSwitch.
   */
  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlBroadcastSetting;

  @NonNull
  public final RelativeLayout rlBroadcastVoice;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlCleanCache;

  @NonNull
  public final RelativeLayout rlFont;

  @NonNull
  public final RelativeLayout rlNightSwitch;

  @NonNull
  public final RelativeLayout rlPushSwitch;

  @NonNull
  public final RelativeLayout rlRecommendSwitch;

  @NonNull
  public final RelativeLayout rlSmallVideoSwitch;

  @NonNull
  public final RelativeLayout rlTheme;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final RelativeLayout rlWifiSwitch;

  /**
   * The TextView fields hold the views under the tv_ ids. Like every other field here, they are
   * assigned once in the constructor and never replaced.
   */
  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvCleanCache;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvPersonalise;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null. The parameter order must match the argument order of the call at the end of bind.
   * Many parameters share a type, so a swapped pair would compile without error.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull MyToggleButton btnBroadcastSwitch, @NonNull Button btnLogout,
      @NonNull MyToggleButton btnNightSwitch, @NonNull MyToggleButton btnPushSwitch,
      @NonNull MyToggleButton btnRecommendSwitch, @NonNull MyToggleButton btnSmallVideoSwitch,
      @NonNull MyToggleButton btnWifiSwitch, @NonNull RelativeLayout rlAboutUs,
      @NonNull RelativeLayout rlBroadcastSetting, @NonNull RelativeLayout rlBroadcastVoice,
      @NonNull RelativeLayout rlChannel, @NonNull RelativeLayout rlCleanCache,
      @NonNull RelativeLayout rlFont, @NonNull RelativeLayout rlNightSwitch,
      @NonNull RelativeLayout rlPushSwitch, @NonNull RelativeLayout rlRecommendSwitch,
      @NonNull RelativeLayout rlSmallVideoSwitch, @NonNull RelativeLayout rlTheme,
      @NonNull RelativeLayout rlUpdate, @NonNull RelativeLayout rlWifiSwitch,
      @NonNull TextView tvChannel, @NonNull TextView tvCleanCache, @NonNull TextView tvFont,
      @NonNull TextView tvPersonalise) {
    this.rootView = rootView;
    this.btnBroadcastSwitch = btnBroadcastSwitch;
    this.btnLogout = btnLogout;
    this.btnNightSwitch = btnNightSwitch;
    this.btnPushSwitch = btnPushSwitch;
    this.btnRecommendSwitch = btnRecommendSwitch;
    this.btnSmallVideoSwitch = btnSmallVideoSwitch;
    this.btnWifiSwitch = btnWifiSwitch;
    this.rlAboutUs = rlAboutUs;
    this.rlBroadcastSetting = rlBroadcastSetting;
    this.rlBroadcastVoice = rlBroadcastVoice;
    this.rlChannel = rlChannel;
    this.rlCleanCache = rlCleanCache;
    this.rlFont = rlFont;
    this.rlNightSwitch = rlNightSwitch;
    this.rlPushSwitch = rlPushSwitch;
    this.rlRecommendSwitch = rlRecommendSwitch;
    this.rlSmallVideoSwitch = rlSmallVideoSwitch;
    this.rlTheme = rlTheme;
    this.rlUpdate = rlUpdate;
    this.rlWifiSwitch = rlWifiSwitch;
    this.tvChannel = tvChannel;
    this.tvCleanCache = tvCleanCache;
    this.tvFont = tvFont;
    this.tvPersonalise = tvPersonalise;
  }

  /**
   * Returns the root that bind received and cast to LinearLayout. Repeated calls return the same
   * instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   * The caller is responsible for placing the returned root into a hierarchy.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used during inflation to build the root's layout params, but the inflater is always
   * told not to attach. When attachment is requested, it is done afterwards with addView. If
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so the parent already holds the view even if bind then
      // throws for a missing child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an existing root, whether it came from inflate or from elsewhere. The
   * root must be a LinearLayout, since it is cast before construction, and every required id must
   * exist beneath it.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labelled block lets any failed lookup jump to the error path with break while id still
    // holds the id that failed. Reaching the end of the block without a break is the only way to
    // return.
    missingId: {
      // Setting id before each lookup keeps it equal to the view being searched. Later lookups are
      // skipped after a break, so a layout missing both btn_logout and tv_font reports only
      // btn_logout.
      id = R.id.btn_broadcast_switch;
      MyToggleButton btnBroadcastSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnBroadcastSwitch == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_night_switch;
      MyToggleButton btnNightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnNightSwitch == null) {
        break missingId;
      }

      id = R.id.btn_push_switch;
      MyToggleButton btnPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnPushSwitch == null) {
        break missingId;
      }

      id = R.id.btn_recommend_switch;
      MyToggleButton btnRecommendSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommendSwitch == null) {
        break missingId;
      }

      id = R.id.btn_small_video_switch;
      MyToggleButton btnSmallVideoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSmallVideoSwitch == null) {
        break missingId;
      }

      id = R.id.btn_wifi_switch;
      MyToggleButton btnWifiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnWifiSwitch == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_broadcast_setting;
      RelativeLayout rlBroadcastSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlBroadcastSetting == null) {
        break missingId;
      }

      id = R.id.rl_broadcast_voice;
      RelativeLayout rlBroadcastVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlBroadcastVoice == null) {
        break missingId;
      }

      id = R.id.rl_channel;
      RelativeLayout rlChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlChannel == null) {
        break missingId;
      }

      id = R.id.rl_clean_cache;
      RelativeLayout rlCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (rlCleanCache == null) {
        break missingId;
      }

      id = R.id.rl_font;
      RelativeLayout rlFont = ViewBindings.findChildViewById(rootView, id);
      if (rlFont == null) {
        break missingId;
      }

      id = R.id.rl_night_switch;
      RelativeLayout rlNightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlNightSwitch == null) {
        break missingId;
      }

      id = R.id.rl_push_switch;
      RelativeLayout rlPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlPushSwitch == null) {
        break missingId;
      }

      id = R.id.rl_recommend_switch;
      RelativeLayout rlRecommendSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommendSwitch == null) {
        break missingId;
      }

      id = R.id.rl_small_video_switch;
      RelativeLayout rlSmallVideoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlSmallVideoSwitch == null) {
        break missingId;
      }

      id = R.id.rl_theme;
      RelativeLayout rlTheme = ViewBindings.findChildViewById(rootView, id);
      if (rlTheme == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.rl_wifi_switch;
      RelativeLayout rlWifiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlWifiSwitch == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_clean_cache;
      TextView tvCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanCache == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_personalise;
      TextView tvPersonalise = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalise == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, so every constructor argument is non-null. The
      // cast of rootView to LinearLayout throws ClassCastException if the root is another type,
      // even though all children were found.
      return new ActivitySettingBinding((LinearLayout) rootView, btnBroadcastSwitch, btnLogout,
          btnNightSwitch, btnPushSwitch, btnRecommendSwitch, btnSmallVideoSwitch, btnWifiSwitch,
          rlAboutUs, rlBroadcastSetting, rlBroadcastVoice, rlChannel, rlCleanCache, rlFont,
          rlNightSwitch, rlPushSwitch, rlRecommendSwitch, rlSmallVideoSwitch, rlTheme, rlUpdate,
          rlWifiSwitch, tvChannel, tvCleanCache, tvFont, tvPersonalise);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. A
    // missing logout button therefore gives a message ending in id/btn_logout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly populated
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
