package com.dravator.basic.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.detail.AudioDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import player.VideoPlayerManager;

/** Job 25: the audio page plays its list in the list audio player, one item after another. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AudioListPlayTest {

    @After
    public void release() {
        VideoPlayerManager.getInstance().setAudioPlayer(null);
    }

    private static NewsItemBean audio(String id, String title) {
        NewsArticleBean article = new NewsArticleBean();
        article.setId(id);
        article.title = title;
        article.playUrl = "https://media-cdn.example/audio/" + id + ".mp3";
        NewsItemBean item = new NewsItemBean();
        item.setId(id);
        item.setContentType(5);
        item.setTitle(title);
        item.setArticleBean(article);
        return item;
    }

    @Test
    public void playsTheListInOrderFromTheChosenItem() {
        ArrayList<NewsItemBean> list = new ArrayList<>();
        list.add(audio("a1", "早间新闻"));
        list.add(audio("a2", "午间新闻"));
        list.add(audio("a3", "晚间新闻"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioDetailActivity.class)
                .putParcelableArrayListExtra("audioList", list)
                .putExtra("position", 1);
        AudioDetailActivity page = Robolectric.buildActivity(AudioDetailActivity.class, intent).setup().get();

        ListAudioPlayer player = VideoPlayerManager.getInstance().getAudioPlayer();
        assertEquals(1, player.currentIndex);
        assertEquals("https://media-cdn.example/audio/a2.mp3", player.getUrl());
        assertEquals("午间新闻", page.titleView.getText().toString());

        // the media player reports the end of the item: the next one in the list plays
        player.onAutoCompletion();
        assertEquals(2, player.currentIndex);
        assertEquals("https://media-cdn.example/audio/a3.mp3", player.getUrl());

        // at the end of the list playback stops there
        assertFalse(player.playNext());
        assertEquals(2, player.currentIndex);
    }
}
