package com.dravator.basic.core.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centred confirm popup with a title only and two buttons (cancel on the left, confirm on the
 * right); it stays until a button is pressed, and the listener decides whether it closes.
 */
public class ConfirmTitlePopView extends BasePopupWindow {

    public interface ConfirmListener {
        void onCancel();

        void onConfirm();
    }

    public final ConfirmListener listener;

    public ConfirmTitlePopView(Context context, CharSequence title, String cancelText,
                               String confirmText, ConfirmListener listener) {
        super(context);
        this.listener = listener;
        setOutSideDismiss(false);
        setBackPressEnable(false);
        setPopupGravity(Gravity.CENTER);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.tv_content).setVisibility(View.GONE);
        TextView left = (TextView) findViewById(R.id.tv_left);
        TextView right = (TextView) findViewById(R.id.tv_right);
        left.setText(cancelText);
        right.setText(confirmText);
        setViewClickListener(this::onButtonClick, left, right);
    }

    public void onButtonClick(View view) {
        if (listener == null) {
            return;
        }
        if (view.getId() == R.id.tv_left) {
            listener.onCancel();
        } else {
            listener.onConfirm();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_title_content_confirm);
    }
}
