/*
 * Edit field that shows a clear icon in its end compound-drawable slot. The focus and text-change
 * callbacks both recompute whether the icon belongs there, and the touch handler treats a release
 * over that slot as a clear. Each time the slot is rewritten, the other three compound drawables
 * are kept as they are.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;

/**
 * EditText with a clear button at its end, shown while it has focus and text. A tap on the button
 * empties the field and tells the OnEditTextClearListener.
 */
public class ClearableEditText extends AppCompatEditText {

    public interface OnEditTextClearListener {
        void onClear();
    }

    public final Drawable clearDrawable;
    public OnEditTextClearListener onEditTextClearListener;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The drawable needs bounds before setCompoundDrawablesRelative can draw it. If the
        // resource is missing, the field never shows a button.
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_edit_clear);
        if (clearDrawable != null) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // A later setOnFocusChangeListener from a caller replaces this one, and the button then
        // stops following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateClearButton());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Applies the rule once for the initial text and focus, before any callback has fired.
        updateClearButton();
    }

    public void setOnEditTextClearListener(OnEditTextClearListener listener) {
        this.onEditTextClearListener = listener;
    }

    public boolean isClearShown() {
        // Index 2 is the end slot of the relative compound drawables.
        return getCompoundDrawablesRelative()[2] != null;
    }

    public void updateClearButton() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean show = hasFocus() && length() > 0;
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is handled. The hit zone is the icon's width next to the right padding,
        // so a width of 300, padding of 10 and a 24 px icon accept x from 266.
        if (event.getAction() == MotionEvent.ACTION_UP && isClearShown() && clearDrawable != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            // Clearing fires onTextChanged, which hides the button again. Returning true keeps
            // this release from the EditText's own touch handling.
            setText("");
            if (onEditTextClearListener != null) {
                onEditTextClearListener.onClear();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
