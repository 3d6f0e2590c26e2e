/*
 * Binds fragment_creation, whose RelativeLayout root holds an EmptyLayout, a content LinearLayout,
 * a MagicIndicator, a tab TextView, a ViewPager and a view_login child. bind looks these up in
 * field order. The view_login child is handed to CreationEmptyViewBinding.bind, so the result
 * holds a nested binding instead of a raw view. A failure inside that nested bind throws before
 * viewPager is checked, so the two kinds of error report different ids.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCreationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvTab;

  /**
   * Unlike the other fields, this is a binding, not a view. Its getRoot gives the
   * NestedScrollView, and its llLogin field gives the inner LinearLayout.
   */
  @NonNull
  public final CreationEmptyViewBinding viewLogin;

  @NonNull
  public final ViewPager viewPager;

  private FragmentCreationBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout emptyView,
      @NonNull LinearLayout llContent, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvTab, @NonNull CreationEmptyViewBinding viewLogin,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llContent = llContent;
    this.magicIndicator = magicIndicator;
    this.tvTab = tvTab;
    this.viewLogin = viewLogin;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attachment is done afterwards with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.view_login;
      // Looked up as a plain View because its concrete type is enforced only by the nested bind
      // below, which casts it to NestedScrollView.
      View viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }
      // If ll_login is missing inside view_login, the exception comes from
      // CreationEmptyViewBinding and names ll_login, and the viewPager lookup below never runs.
      CreationEmptyViewBinding binding_viewLogin = CreationEmptyViewBinding.bind(viewLogin);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentCreationBinding((RelativeLayout) rootView, emptyView, llContent,
          magicIndicator, tvTab, binding_viewLogin, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
