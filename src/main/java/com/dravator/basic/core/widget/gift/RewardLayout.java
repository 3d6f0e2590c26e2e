/*
 * Builds each row in code and stacks rows vertically, newest at the bottom. Each row schedules its
 * own removal after the gift's stayTime. The child list is the only state, so the overflow rule
 * and the timed removals act on the same rows.
 */
package com.dravator.basic.core.widget.gift;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.core.widget.gift.bean.SendGiftBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.ui.GiftAnimations;
import app.util2.ImageLoader;

/**
 * The strip of gifts sent in a live room: each gift slides in as a row (sender's avatar, "name 送出
 * gift", the gift's picture, ×count), stays for its stay time and leaves; at most MAX_ROWS rows at once,
 * the oldest leaving first.
 */
public class RewardLayout extends LinearLayout {
    public static final int MAX_ROWS = 3;

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void showReward(SendGiftBean gift) {
        // With three rows showing, a fourth gift removes the top (oldest) row first.
        if (getChildCount() >= MAX_ROWS) {
            removeViewAt(0);
        }
        View row = createRow(gift);
        addView(row);
        row.startAnimation(GiftAnimations.loadGiftIn(getContext()));
        // stayTime is in milliseconds, as postDelayed takes it.
        postDelayed(() -> {
            // A row already pushed out by the overflow rule gets no exit animation here.
            if (row.getParent() == this) {
                row.startAnimation(GiftAnimations.loadGiftOut(getContext()));
                removeView(row);
            }
        }, gift.stayTime);
    }

    public View createRow(SendGiftBean gift) {
        float density = getResources().getDisplayMetrics().density;
        // Avatar and gift picture are both squares of 32dp: 64px at density 2.
        int size = (int) (32 * density);
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(0x66000000);
        RCImageView avatar = new RCImageView(getContext());
        avatar.setRoundAsCircle(true);
        row.addView(avatar, new LayoutParams(size, size));
        ImageLoader.load(ImageLoader.MODE_CIRCLE, getContext(), avatar, gift.avatar);
        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        // A null name shows as the word "null", as Java string joining writes it.
        text.setText(gift.userName + " 送出 " + gift.giftName);
        row.addView(text);
        ImageView icon = new ImageView(getContext());
        row.addView(icon, new LayoutParams(size, size));
        ImageLoader.load(ImageLoader.MODE_PLAIN, getContext(), icon, gift.giftImg);
        TextView count = new TextView(getContext());
        count.setTextColor(Color.YELLOW);
        count.setText("×" + gift.groupCount);
        row.addView(count);
        return row;
    }
}
