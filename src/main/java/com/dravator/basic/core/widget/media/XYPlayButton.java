package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dravator.basic.core.R;

/**
 * The play/pause button of the audio players: it shows the pause sign while playing and the play
 * sign otherwise.
 */
public class XYPlayButton extends AppCompatImageView {

    public boolean playing;

    public XYPlayButton(Context context) {
        super(context);
        showPaused();
    }

    public XYPlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        showPaused();
    }

    public XYPlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showPaused();
    }

    public void showPlaying() {
        playing = true;
        setImageResource(R.drawable.ic_audio_pause);
    }

    public void showPaused() {
        playing = false;
        setImageResource(R.drawable.ic_audio_play);
    }
}
