/*
 * Wraps an inflated item_list_investigate_home layout and holds typed references to its banner,
 * right-side image and activity row, so callers avoid repeated view lookups. The inflate overloads
 * create the view hierarchy and hand it to bind. bind resolves each required child and builds the
 * instance, and it can also be called directly on a view that is already inflated. The root
 * LinearLayout serves both as getRoot() and as rlItemRoot.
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

public final class ItemListInvestigateHomeBinding implements ViewBinding {

    @NonNull
    public final NewsFragmentBanner banner;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final LinearLayout rlActivity;

    /**
     * This is the same object as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final LinearLayout rlItemRoot;

    @NonNull
    private final LinearLayout rootView;

    private ItemListInvestigateHomeBinding(@NonNull LinearLayout rootView, @NonNull NewsFragmentBanner banner, @NonNull ImageView ivRight, @NonNull LinearLayout rlActivity, @NonNull LinearLayout rlItemRoot) {
        this.rootView = rootView;
        this.banner = banner;
        this.ivRight = ivRight;
        this.rlActivity = rlActivity;
        this.rlItemRoot = rlItemRoot;
    }

    @NonNull
    public static ItemListInvestigateHomeBinding bind(@NonNull View view) {
        // i is updated before each lookup, so on failure it holds the id of the first missing
        // child for the exception message.
        int i = R.ViewIds.banner;
        NewsFragmentBanner banner = ViewBindings.findChildViewById(view, i);
        if (banner != null) {
            i = R.ViewIds.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(view, i);
            if (ivRight != null) {
                i = R.ViewIds.rl_activity;
                LinearLayout rlActivity = ViewBindings.findChildViewById(view, i);
                if (rlActivity != null) {
                    // This throws ClassCastException if the layout's root is not a LinearLayout.
                    LinearLayout linearLayout = (LinearLayout) view;
                    return new ItemListInvestigateHomeBinding(linearLayout, banner, ivRight, rlActivity, linearLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemListInvestigateHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemListInvestigateHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with the parent but with attachToRoot false lets the parent supply layout
        // params without attaching the view. Attaching is then done explicitly when z is true,
        // which requires a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.item_list_investigate_home, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
