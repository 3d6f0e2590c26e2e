/*
 * A vertical LinearLayout that inflates a detail panel into itself. It shows a title and content
 * taken first from the bot_title and bot_content attributes, then from the setters. setMediaInfo
 * fills a media row whose image opens the media detail when tapped. setContent and setTtitle
 * render their text as HTML.
 */
package com.dravator.basic.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;

import app.util.RouteNavigator;
import app.util2.DensityUtil;
import app.util2.ImageLoader;

public class VerticalBottomLayout extends LinearLayout {

    public int paddingTop;
    public DisplayMetrics displayMetrics;
    public int itemWidth;
    public int itemHeight;

    public int paddingBottom;
    public FrameLayout showLayout;

    public View rootView;
    public LinearLayout innerLayout;
    public LinearLayout outerLayout;
    public TextView pageText;
    public TextView titleText;
    public TextView contentText;
    public TextView textName;

    public LinearLayout mediaLayout;
    public ImageView mediaImage;
    public TextView mediaName;
    public TextView mediaTime;

    public float touchDownX = 0;
    public float touchDownY = 0;
    public int offsetStartX;
    public int offsetStartY;
    public int scrollOffset;
    public int offsetX = 0;
    public int offsetY = 0;
    public Context context;
    public boolean enabled = true;

    /**
     * Both attributes are read before recycle. With null attrs, as in the one-argument
     * constructor, both come back null and the text views show nothing.
     */
    public final void initView(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.bot_arr);
        String title = typedArray.getString(R.styleable.bot_arr_bot_title);
        String content = typedArray.getString(R.styleable.bot_arr_bot_content);
        typedArray.recycle();

        // With attachToRoot true, inflate returns this layout, so rootView is this view and the
        // lookups search its new children.
        rootView = LayoutInflater.from(context).inflate(R.layout.vertical_bottom_phtot_detail, this, true);
        pageText = rootView.findViewById(R.ViewIds.tv_page);
        titleText = rootView.findViewById(R.ViewIds.tv_title);
        contentText = rootView.findViewById(R.ViewIds.tv_content);

        mediaLayout = rootView.findViewById(R.ViewIds.media_layout);
        mediaImage = rootView.findViewById(R.ViewIds.media_img);
        mediaName = rootView.findViewById(R.ViewIds.media_name);
        mediaTime = rootView.findViewById(R.ViewIds.media_time);
        showLayout = rootView.findViewById(R.ViewIds.isShowLayout);
        textName = rootView.findViewById(R.ViewIds.text_name);
        outerLayout = rootView.findViewById(R.ViewIds.outer_layout);

        contentText.setText(content);
        titleText.setText(title);

        // Kept for ImageLoader in setMediaInfo.
        this.context = context;
    }

    public final String logTag = "BottomLayout";
    public final int collapsedHeight = 200;
    public int downX = 0;
    public int downY = 0;

    public int moveCount = 0;

    public boolean contentSet = false;

    public VerticalBottomLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public VerticalBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    public VerticalBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);

    }


    /**
     * Truncates toward zero: 10 dp at density 2.75 is 27.5, giving 27.
     */
    public int dpToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    /**
     * Truncates too, so round trips can lose a unit: 27 px at density 2.75 gives 9, not 10.
     */
    public int pxToDp(Context context, int px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale);
    }


    public int pageIndex = 0;

    public void hideContent() {
        contentText.setVisibility(GONE);
    }

    /**
     * Adds 14 dp of top padding and removes the other padding. It is skipped if the view was not
     * found.
     */
    public void addContentPadding() {
        if (contentText != null) {
            contentText.setPadding(0, DensityUtil.dp2px(14), 0, 0);
        }
    }

    public void hideShowLayout() {
        showLayout.setVisibility(GONE);
    }
    /**
     * Always shows showLayout and hides textName. With media, name and time are set even when
     * empty. An empty path shows the placeholder; otherwise a circle-mode load uses that same
     * drawable for both fallback arguments. Each call replaces the image's click target with the
     * given id, type and url.
     */
    @SuppressLint("ResourceType")
    public void setMediaInfo(boolean hasMedia, String imagePath, String name, String time, String id, String detailType, String url) {
        showLayout.setVisibility(VISIBLE);
        if (hasMedia) {
            textName.setVisibility(GONE);
            mediaLayout.setVisibility(VISIBLE);
            mediaImage.setVisibility(VISIBLE);
            mediaName.setText(name);
            mediaTime.setText(time);
            if (TextUtils.isEmpty(imagePath)) {
                mediaImage.setImageResource(R.drawable.ic_circle_replace);
            } else {
                ImageLoader.load(ImageLoader.MODE_CIRCLE, context, mediaImage, imagePath, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            }
            mediaImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteNavigator.openMediaDetail(id, detailType, url);
                }
            });
        } else {
            // Without media the image is hidden, but a click listener set by an earlier call stays
            // on it.
            mediaImage.setVisibility(GONE);
            textName.setVisibility(GONE);
            mediaLayout.setVisibility(VISIBLE);
            // Empty values leave the previous name and time in place.
            if (!TextUtils.isEmpty(name)) {
                mediaName.setText(name);
            }
            if (!TextUtils.isEmpty(time)) {
                mediaTime.setText(time);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public boolean contentPending = true;

    /**
     * Null or empty content clears the text and hides it. Visibility is never set back here, so
     * once hidden by an empty call or hideContent, the content stays hidden.
     */
    public void setContent(String content) {
        contentSet = true;
        contentText.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
        contentPending = false;
        if (TextUtils.isEmpty(content)) {
            contentText.setVisibility(GONE);
        }
    }

    public void setPage(String page) {
        pageText.setText(page);
    }

    /**
     * A null or empty title keeps the current title. Other titles are parsed as HTML.
     */
    public void setTtitle(String title) {
        if (titleText != null) {
            if (!TextUtils.isEmpty(title)) {
                titleText.setText(Html.fromHtml(title));
            }
        }
    }



}
