/*
 * Plays the episodes of one programme. Its title, cover and type come from intent extras, and an
 * episode list fragment is placed below. Playback follows ChangeVodProgramEvent received on the
 * EventBus. readExtras runs first in initView2, so the title, cover and fragment arguments all see
 * its values, and subclasses override it to read another kind of extra. Each event swaps the
 * title, hides the cover and starts the new stream; onDestroy unregisters and stops the player.
 */
package com.dravator.basic.rft.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.fragment.RftProgramVodListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.ImageLoader;

/**
 * A radio or TV programme ("programId", "programName", "programCover", "RTFType"): its episodes below
 * (RftProgramVodListFragment, which picks the first) and the chosen episode playing above.
 */
@Route(path = "/rft/RftVodDetailActivity")
public class RftVodDetailActivity extends BaseActivity {

    public String programId;
    public String programName;
    public String programCover;
    /**
     * Stays 1 when the "RTFType" extra is missing, and is handed to the episode list fragment.
     */
    public int rtfType = 1;
    public VideoView videoView;
    public TextView tvTitle;
    public VodProgramBean playing;

    @Override
    public int getContentView() {
        return R.layout.activity_rft_vod_detail;
    }

    @Override
    public void initView2() {
        // Has to run before the views and the fragment below read programId, programName,
        // programCover and rtfType.
        readExtras();
        videoView = findViewById(R.id.vv_rft_player);
        tvTitle = findViewById(R.id.tv_rft_title);
        tvTitle.setText(programName);
        ImageLoader.load(ImageLoader.MODE_CROP, this, findViewById(R.id.iv_rft_cover), programCover);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        // EventBus throws when a subscriber registers twice, so registration happens only if it
        // has not already been done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The list fragment gets the programme id, a null second argument and the type read from
        // the extras.
        showFragment(R.id.fl_rft_vod_list, RftProgramVodListFragment.newInstance(programId, null, rtfType));
    }

    public void readExtras() {
        programId = getIntent().getStringExtra("programId");
        programName = getIntent().getStringExtra("programName");
        programCover = getIntent().getStringExtra("programCover");
        rtfType = getIntent().getIntExtra("RTFType", 1);
    }

    /** The episode chosen in the list plays; none (an empty list) stops playing. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVodProgramChanged(ChangeVodProgramEvent event) {
        playing = event.getBean();
        // A missing episode or an empty URL only stops playback; the title and cover are left as
        // they were.
        if (playing == null || TextUtils.isEmpty(playing.getVideoUrl())) {
            videoView.stopPlayback();
            return;
        }
        tvTitle.setText(playing.getTitle());
        // The cover is hidden once a playable episode arrives and is not shown again, even if a
        // later event stops playback.
        findViewById(R.id.iv_rft_cover).setVisibility(View.GONE);
        videoView.setVideoURI(Uri.parse(playing.getVideoUrl()));
        videoView.start();
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no further event can start the player while it is being
        // stopped.
        EventBus.getDefault().unregister(this);
        videoView.stopPlayback();
        super.onDestroy();
    }
}
