/*
 * Holds typed references for the item_my_news_pic_3 layout. That layout has a RelativeLayout root,
 * three ConstraintLayouts and three RCImageViews numbered 1 to 3, a LinearLayout
 * news_summary_photo_iv_group and a SpannableTextView title. The inflate overloads create the
 * hierarchy and call bind. bind checks eight children in sequence and builds the binding only when
 * every one is found. The root serves as both getRoot() and rlItemRoot.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemMyNewsPic3Binding implements ViewBinding {

    /**
     * The three layout fields and the three picture fields follow the numbering of their ids,
     * iv_news_layout1 to 3 and iv_news_pic1 to 3.
     */
    @NonNull
    public final ConstraintLayout ivNewsLayout1;

    @NonNull
    public final ConstraintLayout ivNewsLayout2;

    @NonNull
    public final ConstraintLayout ivNewsLayout3;

    @NonNull
    public final RCImageView ivNewsPic1;

    @NonNull
    public final RCImageView ivNewsPic2;

    @NonNull
    public final RCImageView ivNewsPic3;

    @NonNull
    public final LinearLayout newsSummaryPhotoIvGroup;

    /**
     * This is not a separate child; bind hands the root view in for this field as well as for
     * rootView.
     */
    @NonNull
    public final RelativeLayout rlItemRoot;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SpannableTextView tvNewsTitle;

    /**
     * The constructor is private, so instances come from bind, which has checked every child
     * argument for null before calling it.
     */
    private ItemMyNewsPic3Binding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout ivNewsLayout1, @NonNull ConstraintLayout ivNewsLayout2, @NonNull ConstraintLayout ivNewsLayout3, @NonNull RCImageView ivNewsPic1, @NonNull RCImageView ivNewsPic2, @NonNull RCImageView ivNewsPic3, @NonNull LinearLayout newsSummaryPhotoIvGroup, @NonNull RelativeLayout rlItemRoot, @NonNull SpannableTextView tvNewsTitle) {
        this.rootView = rootView;
        this.ivNewsLayout1 = ivNewsLayout1;
        this.ivNewsLayout2 = ivNewsLayout2;
        this.ivNewsLayout3 = ivNewsLayout3;
        this.ivNewsPic1 = ivNewsPic1;
        this.ivNewsPic2 = ivNewsPic2;
        this.ivNewsPic3 = ivNewsPic3;
        this.newsSummaryPhotoIvGroup = newsSummaryPhotoIvGroup;
        this.rlItemRoot = rlItemRoot;
        this.tvNewsTitle = tvNewsTitle;
    }

    @NonNull
    public static ItemMyNewsPic3Binding bind(@NonNull View view) {
        // The search order is the three layouts, then the three pictures, the group and finally
        // the title. Each step overwrites i before searching, so a failure reports exactly the id
        // that was missing.
        int i = R.ViewIds.iv_news_layout1;
        // A child with the right id but another type would fail this cast with ClassCastException.
        ConstraintLayout ivNewsLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (ivNewsLayout1 != null) {
            i = R.ViewIds.iv_news_layout2;
            ConstraintLayout ivNewsLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (ivNewsLayout2 != null) {
                i = R.ViewIds.iv_news_layout3;
                ConstraintLayout ivNewsLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (ivNewsLayout3 != null) {
                    i = R.ViewIds.iv_news_pic1;
                    RCImageView ivNewsPic1 = (RCImageView) ViewBindings.findChildViewById(view, i);
                    if (ivNewsPic1 != null) {
                        i = R.ViewIds.iv_news_pic2;
                        RCImageView ivNewsPic2 = (RCImageView) ViewBindings.findChildViewById(view, i);
                        if (ivNewsPic2 != null) {
                            i = R.ViewIds.iv_news_pic3;
                            RCImageView ivNewsPic3 = (RCImageView) ViewBindings.findChildViewById(view, i);
                            if (ivNewsPic3 != null) {
                                i = R.ViewIds.news_summary_photo_iv_group;
                                LinearLayout newsSummaryPhotoIvGroup = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (newsSummaryPhotoIvGroup != null) {
                                    // The root is cast to RelativeLayout here. If the layout's
                                    // root has another type, this throws ClassCastException before
                                    // the title is searched.
                                    RelativeLayout relativeLayout = (RelativeLayout) view;
                                    i = R.ViewIds.tv_news_title;
                                    SpannableTextView tvNewsTitle = (SpannableTextView) ViewBindings.findChildViewById(view, i);
                                    if (tvNewsTitle != null) {
                                        return new ItemMyNewsPic3Binding(relativeLayout, ivNewsLayout1, ivNewsLayout2, ivNewsLayout3, ivNewsPic1, ivNewsPic2, ivNewsPic3, newsSummaryPhotoIvGroup, relativeLayout, tvNewsTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if pic1 and pic2 exist but iv_news_pic3 is missing, i is
        // R.ViewIds.iv_news_pic3, and its resource name completes the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemMyNewsPic3Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // This is the same as calling inflate with a null parent and z false: there are no parent
        // layout params and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMyNewsPic3Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.item_my_news_pic_3, viewGroup, false);
        // When z is true, viewGroup must be non-null, since addView is called on it directly.
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
