package com.dravator.basic.core.widget.media;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.dravator.basic.core.R;

import qk.VideoSession;

/**
 * A card's video on a page of its own ("url"): the playing video moves over here and plays on;
 * going back hands it to the card again (result OK).
 */
public class SwitchDetailActivity extends AppCompatActivity {

    public SwitchVideo videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_detail);
        videoPlayer = findViewById(R.id.switch_video);
        ViewCompat.setTransitionName(videoPlayer, "view");
        String url = getIntent().getStringExtra("url");
        if (videoPlayer.getGSYVideoManager().isPlaying()) {
            VideoSession.attach(videoPlayer);
            videoPlayer.restorePlayback();
        } else {
            videoPlayer.setUp(url, true, "");
            videoPlayer.startPlayLogic();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
}
