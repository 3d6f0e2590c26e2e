/*
 * Builds the caption strip by inflating layout_photo_bottom into itself as a vertical
 * LinearLayout. It keeps the title and description views, so setContent fills both in one call.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.news.R;

/**
 * The caption area under a gallery picture: a title line (page counter and title) and the
 * picture's description.
 */
public class PhotoBottomLayout extends LinearLayout {

    public TextView titleView;
    public TextView descriptionView;

    public PhotoBottomLayout(Context context) {
        this(context, null);
    }

    public PhotoBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With attachToRoot true, the inflated views become children of this layout, which is why
        // the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.layout_photo_bottom, this, true);
        titleView = findViewById(R.id.tv_photo_title);
        descriptionView = findViewById(R.id.tv_photo_description);
    }

    public void setContent(String title, String description) {
        titleView.setText(title);
        descriptionView.setText(description);
    }
}
