/*
 * Binds the item_my_news_pic_1 layout, which has a RelativeLayout root with two RCImageViews, a
 * FrameLayout container and a SpannableTextView title. inflate produces the hierarchy and calls
 * bind. bind resolves the four children in a fixed order and returns the binding only if all of
 * them are present. The root is exposed both through getRoot() and as rlItemRoot, so both refer to
 * one view.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemMyNewsPic1Binding implements ViewBinding {

    @NonNull
    public final RCImageView ivNewsPic;

    @NonNull
    public final RCImageView ivNewsPicBg;

    @NonNull
    public final FrameLayout rlContainerImage;

    /**
     * This field shares its instance with rootView, so changes made through either reference
     * affect the same view.
     */
    @NonNull
    public final RelativeLayout rlItemRoot;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SpannableTextView tvNewsTitle;

    private ItemMyNewsPic1Binding(@NonNull RelativeLayout rootView, @NonNull RCImageView ivNewsPic, @NonNull RCImageView ivNewsPicBg, @NonNull FrameLayout rlContainerImage, @NonNull RelativeLayout rlItemRoot, @NonNull SpannableTextView tvNewsTitle) {
        this.rootView = rootView;
        this.ivNewsPic = ivNewsPic;
        this.ivNewsPicBg = ivNewsPicBg;
        this.rlContainerImage = rlContainerImage;
        this.rlItemRoot = rlItemRoot;
        this.tvNewsTitle = tvNewsTitle;
    }

    @NonNull
    public static ItemMyNewsPic1Binding bind(@NonNull View view) {
        // Lookup order is iv_news_pic, iv_news_pic_bg, rl_container_image, then tv_news_title. i
        // tracks the current id, so the error names the first one that is absent.
        int i = R.ViewIds.iv_news_pic;
        RCImageView ivNewsPic = ViewBindings.findChildViewById(view, i);
        if (ivNewsPic != null) {
            i = R.ViewIds.iv_news_pic_bg;
            RCImageView ivNewsPicBg = ViewBindings.findChildViewById(view, i);
            if (ivNewsPicBg != null) {
                i = R.ViewIds.rl_container_image;
                FrameLayout rlContainerImage = ViewBindings.findChildViewById(view, i);
                if (rlContainerImage != null) {
                    // The cast happens before the title lookup, so a root that is not a
                    // RelativeLayout throws ClassCastException even if the title is missing.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    i = R.ViewIds.tv_news_title;
                    SpannableTextView tvNewsTitle = ViewBindings.findChildViewById(view, i);
                    if (tvNewsTitle != null) {
                        return new ItemMyNewsPic1Binding(relativeLayout, ivNewsPic, ivNewsPicBg, rlContainerImage, relativeLayout, tvNewsTitle);
                    }
                }
            }
        }
        // Example: with tv_news_title absent, i equals R.ViewIds.tv_news_title, and that resource
        // name is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemMyNewsPic1Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMyNewsPic1Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only for layout params. The view is attached via addView when z is
        // true, which then requires viewGroup to be non-null.
        View view = layoutInflater.inflate(R.layout.item_my_news_pic_1, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
