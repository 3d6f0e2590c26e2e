/*
 * Lists audio news items and plays them through the ListAudioPlayer stored in VideoPlayerManager.
 * initView2 fills the list from the "audioList" extra, starting at "position". When that extra is
 * absent or empty, it asks AudioListPresenter for the list and waits for handleAudioListResult.
 * Both paths meet in showAudios, which clamps a start index and calls play. play and onAudioChange
 * keep position, the title, the praise row and the highlighted row in step. Praise taps go to the
 * presenter, and the item state changes only in the success callbacks.
 */
package com.dravator.basic.news.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.ToastUtils2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.model.events.AudioPlayChangeEvent;
import com.dravator.basic.dao.model.params.news.GetAudioListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.news.AudioListPresenter;
import com.dravator.basic.dao.wrapper.news.AudioListWrapper;
import com.dravator.basic.news.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import player.VideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio page: the list of audio news ("audioList" with the one to start at, "position", or
 * else the latest audios from the server), the item playing now with its praise (it follows the player
 * from one item to the next), and a tap on an item plays the list from there in the app's list audio
 * player.
 */
@Route(path = "/news/AudioDetail")
public class AudioDetailActivity extends BaseActivity<AudioListPresenter> implements AudioListWrapper.View {

    /**
     * Never replaced, only cleared and refilled, so its identity stays fixed for the comparison in
     * onAudioChange.
     */
    public final List<NewsItemBean> audios = new ArrayList<>();
    /**
     * Index in audios of the item shown as current; the adapter highlights the row at this index.
     */
    public int position;
    public TextView titleView;
    public ImageView praiseView;
    public TextView praiseCountView;
    public EmptyLayout emptyLayout;
    public BaseQuickAdapter<NewsItemBean, BaseViewHolder> listAdapter;
    public AudioListWrapper.Presenter audioPresenter;

    @Override
    public int getContentView() {
        return R.layout.activity_audio_detail;
    }

    @Override
    public void initView2() {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        titleView = findViewById(R.id.tv_audio_detail_title);
        praiseView = findViewById(R.id.iv_audio_praise);
        praiseCountView = findViewById(R.id.tv_audio_detail_praise);
        emptyLayout = findViewById(R.id.empty_view);
        RecyclerView recycler = findViewById(R.id.recycler);
        listAdapter = new BaseQuickAdapter<NewsItemBean, BaseViewHolder>(R.layout.item_audio_play) {
            @Override
            protected void convert(BaseViewHolder holder, NewsItemBean item) {
                holder.setText(R.id.tvTitle, item.getTitle());
                holder.setText(R.id.tvTime, item.getPublishTime());
                // The selected state marks the current row; callers change position and then call
                // notifyDataSetChanged so every row re-checks this.
                holder.itemView.setSelected(getItemPosition(item) == position);
            }
        };
        listAdapter.setOnItemClickListener((adapter, view, index) -> play(index));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(listAdapter);
        praiseView.setOnClickListener(v -> praiseCurrent());
        // Created only when setPresenter has not already supplied one.
        if (audioPresenter == null) {
            audioPresenter = new AudioListPresenter(this, this);
        }
        ArrayList<NewsItemBean> given = getIntent().getParcelableArrayListExtra("audioList");
        if (given != null && !given.isEmpty()) {
            showAudios(given, getIntent().getIntExtra("position", 0));
        } else {
            // The loading state stays until handleAudioListResult or handleError replaces it.
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            audioPresenter.requestAudioList(new GetAudioListParams());
        }
    }

    public void showAudios(List<NewsItemBean> list, int start) {
        // Cleared and refilled in place rather than reassigned, keeping the list identity the
        // player check relies on.
        audios.clear();
        audios.addAll(list);
        listAdapter.setList(audios);
        if (audios.isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Clamps start into range: with 3 items, a start of 5 gives min(max(5,0),2)=2 and a start
        // of -1 gives 0. The empty case returned above, so size-1 is at least 0.
        play(Math.min(Math.max(start, 0), audios.size() - 1));
    }

    /** Plays the list from index on, in the shared list audio player. */
    public void play(int index) {
        position = index;
        NewsItemBean item = audios.get(index);
        titleView.setText(item.getTitle());
        showPraise(item);
        listAdapter.notifyDataSetChanged();
        // Reuses the player stored in VideoPlayerManager, and creates and stores one only when
        // none is stored yet.
        ListAudioPlayer player = VideoPlayerManager.getInstance().getAudioPlayer();
        if (player == null) {
            player = new ListAudioPlayer(this);
            VideoPlayerManager.getInstance().setAudioPlayer(player);
        }
        player.setPlaylistAndPlay(audios, index);
        player.setUp(audios, true, index);
        player.startPlayLogic();
        showFloatWindowDelay();
    }

    /** The list player went on to another item of this list (the next one, when one ended): the page shows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioChange(AudioPlayChangeEvent event) {
        ListAudioPlayer player = VideoPlayerManager.getInstance().getAudioPlayer();
        // Ignores the event when no player exists, when the player's playList is not this exact
        // audios object (compared by identity), or when its index already equals position.
        if (player == null || player.playList != audios || player.currentIndex == position) return;
        position = player.currentIndex;
        titleView.setText(audios.get(position).getTitle());
        showPraise(audios.get(position));
        listAdapter.notifyDataSetChanged();
    }

    public void showPraise(NewsItemBean item) {
        // Only a newsIsPraise of 1 counts as praised; a negative praise count is shown as 0.
        praiseView.setSelected(item.newsIsPraise == 1);
        praiseCountView.setText(String.valueOf(Math.max(item.getPraiseCount(), 0)));
    }

    public void praiseCurrent() {
        if (audios.isEmpty()) return;
        NewsItemBean item = audios.get(position);
        NewsAddPraiseParams params = new NewsAddPraiseParams();
        params.setId(item.getId());
        // The request follows the item's current state; the item itself changes only later, in
        // handleAddPraise or handleCancelPraise.
        if (item.newsIsPraise == 1) {
            audioPresenter.cancelPraise(params);
        } else {
            audioPresenter.addPraise(params);
        }
    }

    @Override
    public void setPresenter(AudioListWrapper.Presenter presenter) {
        this.audioPresenter = presenter;
    }

    @Override
    public void handleAudioListResult(NewsContentResult result) {
        // A null result or null list becomes an empty list, which makes showAudios show the
        // no-data state instead of playing.
        showAudios(result != null && result.getList() != null ? result.getList() : new ArrayList<>(), 0);
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult result, NewsDetailParams params) {
    }

    @Override
    public void handleAddPraise(NewsPraiseBean result, String id) {
        updatePraise(id, 1, 1);
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean result, String id) {
        updatePraise(id, 0, -1);
    }

    public void updatePraise(String id, int praised, int change) {
        // Updates every item with that id and floors the count at 0: a count of 5 becomes 6 on
        // add, and a count of 0 stays 0 on cancel, as max(-1,0)=0. The praise row is redrawn only
        // when the item is the current one.
        for (NewsItemBean item : audios) {
            if (TextUtils.equals(item.getId(), id)) {
                item.setNewsIsPraise(praised);
                item.setPraiseCount(Math.max(item.getPraiseCount() + change, 0));
                if (audios.indexOf(item) == position) showPraise(item);
            }
        }
    }

    @Override
    public void handleMediaDetail(MediaBean result, MediaContentDetailParams params) {
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // With nothing listed, the whole page shows the network error; otherwise the loaded list
        // stays and the message is only toasted.
        if (audios.isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastUtils2.show(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only an AudioListPresenter is destroyed here; another implementation passed in through
        // setPresenter is left as it is.
        if (audioPresenter instanceof AudioListPresenter) {
            ((AudioListPresenter) audioPresenter).destroy();
        }
    }
}
