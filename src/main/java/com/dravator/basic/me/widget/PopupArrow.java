package com.dravator.basic.me.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.me.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * A tip bubble under an anchor: an arrow pointing up at the anchor and a line of description.
 * setArrowPosition places the arrow: 0 centred, a negative value at the start, a positive one at
 * the end.
 */
public class PopupArrow extends BasePopupWindow {

    public PopupArrow(Context context) {
        super(context);
        setOutSideDismiss(true);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_me_arrow);
    }

    public void setArrowPosition(int position) {
        View arrow = findViewById(R.id.iv_arrow);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) arrow.getLayoutParams();
        lp.gravity = position == 0 ? Gravity.CENTER_HORIZONTAL : (position < 0 ? Gravity.START : Gravity.END);
        arrow.setLayoutParams(lp);
    }

    public void setDescription(CharSequence description) {
        ((TextView) findViewById(R.id.tv_description)).setText(description);
    }
}
