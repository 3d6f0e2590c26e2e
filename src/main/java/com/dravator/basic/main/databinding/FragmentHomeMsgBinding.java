/*
 * Gives typed access to the fragment_home_msg layout: a RelativeLayout root holding a
 * clear-message image, back button, title and find labels, a content container, an empty view and
 * a RecyclerView inside a SmartRefreshLayout. inflate builds the tree from the layout resource and
 * passes it to bind. bind resolves eight children by id in field order and throws on the first one
 * it cannot find, naming its resource. Callers hold the instance and reach views through its final
 * fields or getRoot.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

public final class FragmentHomeMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearMsg;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ImageButton leftBtn;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvTitle;

  private FragmentHomeMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clearMsg,
      @NonNull EmptyLayout emptyView, @NonNull ImageButton leftBtn, @NonNull LinearLayout llContent,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvFind, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clearMsg = clearMsg;
    this.emptyView = emptyView;
    this.leftBtn = leftBtn;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvFind = tvFind;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether addView runs afterwards. A true flag with a null parent
    // fails at that call rather than in the inflater.
    View root = inflater.inflate(R.layout.fragment_home_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The search stops at the first missing id. If clear_msg and tv_title are both absent, only
    // clear_msg is reported, because the following lookups never run.
    missingId: {
      id = R.ResourceIds.clear_msg;
      ImageView clearMsg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearMsg == null) {
        break missingId;
      }

      // The search covers only views under this root. The same empty_view name in another layout
      // does not affect this lookup.
      id = R.ResourceIds.empty_view;
      EmptyLayout emptyView = (EmptyLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.ResourceIds.left_btn;
      // The cast expects an ImageButton. A view of another type under left_btn throws
      // ClassCastException, not the missing-view error.
      ImageButton leftBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.ResourceIds.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.ResourceIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ResourceIds.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_find;
      TextView tvFind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The root is cast here, so a root that is
      // not a RelativeLayout fails at this point after every child was resolved.
      return new FragmentHomeMsgBinding((RelativeLayout) rootView, clearMsg, emptyView, leftBtn,
          llContent, recyclerView, refreshLayout, tvFind, tvTitle);
    }
    // id holds the lookup that broke out. For example, a layout lacking tv_find reports tv_find's
    // full resource name, since the earlier six lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
