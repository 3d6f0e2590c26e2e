/*
 * Modal confirm popup built from the pop_title_ios_confirm layout, showing a message with a left
 * and a right button. The constructor fills in the three texts and wires both buttons to one click
 * handler, which calls the listener's onCancel or onConfirm. Neither an outside touch nor the back
 * key dismisses the popup, and the handler does not dismiss it either.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.dravator.basic.core.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmTitlePopIosView extends BasePopupWindow {

    ConfirmTitleListener listener;

    TextView leftView;

    TextView rightView;

    public ConfirmTitlePopIosView(Context context, CharSequence title, String leftText, String rightText, ConfirmTitleListener listener) {
        super(context);
        this.listener = listener;
        setOutSideDismiss(false);
        setBackPressEnable(false);
        TextView tvTitle = (TextView) findViewById(R.id.tv_content);
        leftView = (TextView) findViewById(R.id.tv_left);
        rightView = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText(title);
        leftView.setText(leftText);
        rightView.setText(rightText);
        bindClicks();
        setPopupFadeEnable(false);
    }

    private void bindClicks() {
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is used without a null check, so a click with no listener throws.
                int viewId = view.getId();
                if (viewId == R.id.tv_left) {
                    listener.onCancel();
                } else if (viewId == R.id.tv_right) {
                    listener.onConfirm();
                }
            }
        }, leftView, rightView);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_title_ios_confirm);
    }

    @Override
    public void onViewCreated(View view) {
        // Flips the sign of the current vertical offset (20 becomes -20) and clears the horizontal
        // one before the base class handles the view.
        setOffsetY(-getOffsetY());
        setOffsetX(0);
        super.onViewCreated(view);
    }

    /**
     * Takes a color resource id, not a color value, and works only after construction, once
     * rightView is set.
     */
    public void setRightTextColor(@ColorRes int color) {
        rightView.setTextColor(getContext().getResources().getColor(color));
    }

    public interface ConfirmTitleListener {

        void onCancel();

        void onConfirm();
    }
}
