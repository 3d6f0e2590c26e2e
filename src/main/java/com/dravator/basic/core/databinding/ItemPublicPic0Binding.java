/*
 * Binds the item_public_pic0 layout, which has a LinearLayout root holding a nested bottom
 * section, a user image and five text views. bind first locates the bottom child and wraps it with
 * ItemActionBottomBinding.bind. It then finds the remaining children in order and returns a
 * binding only when all of them exist. inflate creates the hierarchy from the layout and passes it
 * to bind.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class ItemPublicPic0Binding implements ViewBinding {

    /**
     * This is a nested binding rather than a view. Its views are reached through this object,
     * which is built from the child with id R.ViewIds.bottom.
     */
    @NonNull
    public final ItemActionBottomBinding bottom;

    @NonNull
    public final ImageView ivUser;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvPublicName;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor takes the nested binding that is already built, not the raw bottom view.
     */
    private ItemPublicPic0Binding(@NonNull LinearLayout rootView, @NonNull ItemActionBottomBinding bottom, @NonNull ImageView ivUser, @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvNickName, @NonNull TextView tvPublicName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.ivUser = ivUser;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvNickName = tvNickName;
        this.tvPublicName = tvPublicName;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemPublicPic0Binding bind(@NonNull View view) {
        int i = R.ViewIds.bottom;
        // The bottom child is fetched as a plain View because the nested binding does its own
        // typing of this subtree.
        View bottomView = ViewBindings.findChildViewById(view, i);
        if (bottomView != null) {
            // This nested bind runs before iv_user is searched. If it throws, that exception
            // propagates and none of the later lookups happen.
            ItemActionBottomBinding bottomBinding = ItemActionBottomBinding.bind(bottomView);
            i = R.ViewIds.iv_user;
            ImageView ivUser = ViewBindings.findChildViewById(view, i);
            if (ivUser != null) {
                i = R.ViewIds.tv_content;
                TextView tvContent = ViewBindings.findChildViewById(view, i);
                if (tvContent != null) {
                    i = R.ViewIds.tv_date;
                    TextView tvDate = ViewBindings.findChildViewById(view, i);
                    if (tvDate != null) {
                        // The search order is iv_user, tv_content, tv_date, tv_nickName,
                        // tv_public_name, tv_title; note the spelling of the tv_nickName id.
                        i = R.ViewIds.tv_nickName;
                        TextView tvNickName = ViewBindings.findChildViewById(view, i);
                        if (tvNickName != null) {
                            i = R.ViewIds.tv_public_name;
                            TextView tvPublicName = ViewBindings.findChildViewById(view, i);
                            if (tvPublicName != null) {
                                i = R.ViewIds.tv_title;
                                TextView tvTitle = ViewBindings.findChildViewById(view, i);
                                if (tvTitle != null) {
                                    return new ItemPublicPic0Binding((LinearLayout) view, bottomBinding, ivUser, tvContent, tvDate, tvNickName, tvPublicName, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a missing tv_date leaves i at R.ViewIds.tv_date, so the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemPublicPic0Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPublicPic0Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params without the view being attached. When z is true the
        // view is then added, which needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.item_public_pic0, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
