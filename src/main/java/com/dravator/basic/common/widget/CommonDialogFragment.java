/*
 * Dialog fragment whose look is set field by field through its Builder before it is shown.
 * onCreateView inflates the layout and hands it to the listener; onStart, once the dialog window
 * exists, applies gravity, width, animation and the cancel rules to that window. The configuration
 * lives only in instance fields, so only the instance the Builder produced carries it.
 */
package com.dravator.basic.common.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog of one layout, set up by its Builder: gravity, full width, animation, cancelable; the
 * creator gets the inflated view in OnViewCreatedListener to bind its texts and clicks.
 */
public class CommonDialogFragment extends DialogFragment {

    public interface OnViewCreatedListener {
        void onViewCreated(View view);
    }

    public int layoutRes;
    public int gravity = Gravity.CENTER;
    public int animationStyle;
    public boolean fullWidth;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public OnViewCreatedListener onViewCreatedListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // This has to run before the dialog receives its content, which comes from this
            // method's return value; it removes the title bar.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (layoutRes == 0) {
            // Recreated by the system (rotation, restore) without its Builder: nothing to show.
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(layoutRes, container, false);
        if (onViewCreatedListener != null) {
            onViewCreatedListener.onViewCreated(view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(cancelable);
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent window background lets only the layout's own background and shape
            // show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            // Only the width is chosen here; the height stays as the window had it.
            params.width = fullWidth ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            // 0 means no style was given, so the window keeps its default animation.
            if (animationStyle != 0) {
                params.windowAnimations = animationStyle;
            }
            window.setAttributes(params);
        }
    }

    public void showDialog(FragmentManager manager) {
        // The isAdded check stops a repeated call from adding the same fragment twice. The tag,
        // class name plus hash code, differs for each instance.
        if (!isAdded()) {
            show(manager, getClass().getSimpleName() + hashCode());
        }
    }

    public static class Builder {
        /**
         * Each Builder makes exactly one fragment up front and its setters write straight into it,
         * so calling build twice returns the same instance.
         */
        public final CommonDialogFragment fragment = new CommonDialogFragment();

        public Builder setLayoutRes(int layoutRes) {
            fragment.layoutRes = layoutRes;
            return this;
        }

        public Builder setGravity(int gravity) {
            fragment.gravity = gravity;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            fragment.animationStyle = animationStyle;
            return this;
        }

        public Builder setFullWidth(boolean fullWidth) {
            fragment.fullWidth = fullWidth;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            fragment.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            fragment.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public CommonDialogFragment build(OnViewCreatedListener listener) {
            fragment.onViewCreatedListener = listener;
            return fragment;
        }
    }
}
