/*
 * Holds typed references to the image, the number text and the title text of the item_list_topic
 * layout, whose root is a LinearLayout. Either inflate overload builds the hierarchy and passes it
 * to bind. bind finds img, tvNum and tvTitle in that order and returns a binding only when all
 * three exist; otherwise it throws, naming the first missing id.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemListTopicBinding implements ViewBinding {

    @NonNull
    public final RCImageView img;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvTitle;

    private ItemListTopicBinding(@NonNull LinearLayout rootView, @NonNull RCImageView img, @NonNull TextView tvNum, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.img = img;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemListTopicBinding bind(@NonNull View view) {
        int i = R.ViewIds.img;
        RCImageView img = ViewBindings.findChildViewById(view, i);
        if (img != null) {
            i = R.ViewIds.tvNum;
            TextView tvNum = ViewBindings.findChildViewById(view, i);
            if (tvNum != null) {
                i = R.ViewIds.tvTitle;
                TextView tvTitle = ViewBindings.findChildViewById(view, i);
                if (tvTitle != null) {
                    // The root view is cast here, so a root other than LinearLayout raises
                    // ClassCastException.
                    return new ItemListTopicBinding((LinearLayout) view, img, tvNum, tvTitle);
                }
            }
        }
        // Example: if img and tvNum are found but tvTitle is not, i still holds R.ViewIds.tvTitle,
        // and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemListTopicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, the inflated root gets no layout params from a parent, and nothing
        // is attached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemListTopicBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.item_list_topic, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
