/*
 * Dialog fragment filled from three maps keyed by view id, all written by its Builder.
 * onCreateView inflates the layout and walks the texts, then the gravities, then the click
 * listeners, applying each to the view found under its id. Unlike CommonDialogFragment it sets no
 * window size, gravity or background, so those stay as the dialog window has them.
 */
package com.dravator.basic.common.widget;

import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog of one layout whose texts, text gravities and clicks are given by view id through the
 * Builder; they are applied when the view is created.
 */
public class CustomDialog extends DialogFragment {
    public int contentView;
    /**
     * The keys are view ids. A second put for the same id replaces the first, so the last setter
     * call for an id wins.
     */
    public final SparseArray<CharSequence> texts = new SparseArray<>();
    public final SparseIntArray gravities = new SparseIntArray();
    public final SparseArray<View.OnClickListener> clicks = new SparseArray<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (contentView == 0) {
            // Recreated by the system (rotation, restore) without its Builder: nothing to show.
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(contentView, container, false);
        for (int i = 0; i < texts.size(); i++) {
            View target = view.findViewById(texts.keyAt(i));
            // Ids missing from the layout, or naming a view that is not a TextView, are skipped
            // without error.
            if (target instanceof TextView) {
                ((TextView) target).setText(texts.valueAt(i));
            }
        }
        for (int i = 0; i < gravities.size(); i++) {
            View target = view.findViewById(gravities.keyAt(i));
            if (target instanceof TextView) {
                ((TextView) target).setGravity(gravities.valueAt(i));
            }
        }
        for (int i = 0; i < clicks.size(); i++) {
            View target = view.findViewById(clicks.keyAt(i));
            // Clicks need only a View, so any view type can take a listener; ids not in the layout
            // are skipped.
            if (target != null) {
                target.setOnClickListener(clicks.valueAt(i));
            }
        }
        return view;
    }

    public void showDialog(FragmentManager manager) {
        // Showing an already added dialog again is ignored. Each instance gets its own tag from
        // its class name and hash code.
        if (!isAdded()) {
            show(manager, getClass().getSimpleName() + hashCode());
        }
    }

    public static class Builder {
        public final FragmentActivity activity;
        /**
         * The dialog exists as soon as the Builder does, and the setters write into it directly.
         * create just returns that same instance, so setters called after create still count until
         * onCreateView runs.
         */
        public final CustomDialog dialog = new CustomDialog();

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public CustomDialog create() {
            return dialog;
        }

        public Builder setContentView(int layoutRes) {
            dialog.contentView = layoutRes;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            dialog.texts.put(viewId, text);
            return this;
        }

        public Builder setGravity(int viewId, int gravity) {
            dialog.gravities.put(viewId, gravity);
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            dialog.clicks.put(viewId, listener);
            return this;
        }
    }
}
