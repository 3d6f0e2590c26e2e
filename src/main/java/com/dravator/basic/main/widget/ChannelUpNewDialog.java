/*
 * A popup window inflated from popup_channel_up_new. It lets callers set text on its title view
 * and dismisses itself when the close icon is tapped.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.main.R;

import razerdp.basepopup.BasePopupWindow;

public class ChannelUpNewDialog extends BasePopupWindow {
    public final TextView titleView;

    public ChannelUpNewDialog(Context context, int maxCount, int groupIndex) {
        super(context);
        titleView = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_channel_up_new);
    }

    public void setTitleText(String text) {
        // titleView is non-null only if the content layout contains tv_title; otherwise this call
        // fails.
        titleView.setText(text);
    }
}
