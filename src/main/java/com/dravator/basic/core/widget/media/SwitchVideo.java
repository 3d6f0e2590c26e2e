package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A card's video that can hand its playback over to a full page (SwitchDetailActivity) and take
 * it back without starting again: the shared player keeps playing in between.
 */
public class SwitchVideo extends StandardGSYVideoPlayer {

    /** The cover shown over the video until it plays. */
    public ImageView coverImage;

    public SwitchVideo(Context context) {
        super(context);
    }

    public SwitchVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the shared player's picture in this view again after the full page gave it back
     * (the session must be attached to this view first).
     */
    public void restorePlayback() {
        addTextureView();
        setStateAndUi(getGSYVideoManager().isPlaying() ? CURRENT_STATE_PLAYING : CURRENT_STATE_PAUSE);
    }

    /** The play mark over the cover. */
    public ImageView getIvPlayThumb() {
        return (ImageView) getStartButton();
    }

    /** Shows the picture (or the placeholder while it loads) as the cover until the video plays. */
    public void setCoverImage(String url, int placeholderRes) {
        if (coverImage == null) {
            coverImage = new ImageView(getContext());
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(coverImage, 1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        coverImage.setVisibility(VISIBLE);
        Glide.with(getContext()).load(url).placeholder(placeholderRes).into(coverImage);
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (coverImage != null) {
            boolean started = state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE;
            coverImage.setVisibility(started ? GONE : VISIBLE);
        }
    }
}
