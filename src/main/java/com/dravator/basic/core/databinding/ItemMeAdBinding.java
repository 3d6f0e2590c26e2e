/*
 * Binds the item_me_ad layout, which has a LinearLayout root holding one required ImageView,
 * image. inflate builds the layout and passes it to bind, which finds image and wraps both views.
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

public final class ItemMeAdBinding implements ViewBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    private final LinearLayout rootView;

    private ItemMeAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    public static ItemMeAdBinding bind(@NonNull View view) {
        // If the image child is missing, bind throws NullPointerException naming R.ViewIds.image.
        // If the root is not a LinearLayout, the cast fails with ClassCastException.
        int i = R.ViewIds.image;
        ImageView image = ViewBindings.findChildViewById(view, i);
        if (image != null) {
            return new ItemMeAdBinding((LinearLayout) view, image);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemMeAdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMeAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here, so the returned view is the inflated root itself. When z is
        // true, that view is added to viewGroup afterwards.
        View view = layoutInflater.inflate(R.layout.item_me_ad, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
