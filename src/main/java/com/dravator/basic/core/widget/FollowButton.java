/*
 * A text button whose whole look follows one followed flag. setFollowed sets the selected state,
 * the text, a new rounded background and the text colour together. The constructor centres the
 * text, sets 10dp side padding and applies the not-followed look. Nothing here changes the flag on
 * a tap; callers call setFollowed.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The follow button of media accounts: "+ 关注" on the theme red while not followed, "已关注" in grey once
 * followed.
 */
public class FollowButton extends AppCompatTextView {
    public boolean followed;

    public FollowButton(Context context) {
        this(context, null);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padH = (int) (10 * getResources().getDisplayMetrics().density);
        // Only the side padding is replaced; top and bottom keep what the layout gave.
        setPadding(padH, getPaddingTop(), padH, getPaddingBottom());
        setFollowed(false);
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
        // The selected state mirrors the flag for any state-based styling the view uses.
        setSelected(followed);
        setText(followed ? "已关注" : "+ 关注");
        // A new drawable is made on every call, replacing any background set in the layout; its
        // corners are 12dp.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(12 * getResources().getDisplayMetrics().density);
        background.setColor(followed ? Color.parseColor("#FFEEEEEE") : Color.parseColor("#FFE34D4D"));
        setBackground(background);
        setTextColor(followed ? Color.parseColor("#FF999999") : Color.WHITE);
    }
}
