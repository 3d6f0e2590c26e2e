/*
 * Gives typed access to the banner, the right icon and the activity row of the
 * item_list_topic_type_home layout. Callers get an instance through inflate, which creates the
 * views from that layout and delegates to bind, or by calling bind on an existing view. The root
 * LinearLayout is returned by getRoot() and is also exposed as rlItemRoot.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.NewsFragmentBanner;

public final class ItemListTopicTypeHomeBinding implements ViewBinding {

    @NonNull
    public final NewsFragmentBanner banner;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final LinearLayout rlActivity;

    /**
     * This field is not looked up separately; bind assigns the root view itself to it.
     */
    @NonNull
    public final LinearLayout rlItemRoot;

    @NonNull
    private final LinearLayout rootView;

    private ItemListTopicTypeHomeBinding(@NonNull LinearLayout rootView, @NonNull NewsFragmentBanner banner, @NonNull ImageView ivRight, @NonNull LinearLayout rlActivity, @NonNull LinearLayout rlItemRoot) {
        this.rootView = rootView;
        this.banner = banner;
        this.ivRight = ivRight;
        this.rlActivity = rlActivity;
        this.rlItemRoot = rlItemRoot;
    }

    @NonNull
    public static ItemListTopicTypeHomeBinding bind(@NonNull View view) {
        // Lookups run in the order banner, iv_right, rl_activity. The nested checks stop at the
        // first null and leave i set to that id.
        int i = R.ViewIds.banner;
        NewsFragmentBanner banner = ViewBindings.findChildViewById(view, i);
        if (banner != null) {
            i = R.ViewIds.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(view, i);
            if (ivRight != null) {
                i = R.ViewIds.rl_activity;
                LinearLayout rlActivity = ViewBindings.findChildViewById(view, i);
                if (rlActivity != null) {
                    LinearLayout linearLayout = (LinearLayout) view;
                    return new ItemListTopicTypeHomeBinding(linearLayout, banner, ivRight, rlActivity, linearLayout);
                }
            }
        }
        // This line is reached only when a lookup returned null. The message is built from the
        // resource name of the id left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemListTopicTypeHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passing z as true with a null viewGroup fails at addView, so attaching needs a parent.
     */
    @NonNull
    public static ItemListTopicTypeHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.item_list_topic_type_home, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
