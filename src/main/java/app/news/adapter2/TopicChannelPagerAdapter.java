/*
 * Gives one page per topic channel. Each page is a fragment obtained through an ARouter route and
 * passed a NewsTopicBean built from that channel, plus the adapter's channelId and channelName.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the page on screen in the resumed state.
 */
package app.news.adapter2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.topic.TopicChannelBean;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

public class TopicChannelPagerAdapter extends FragmentPagerAdapter {

    public List<TopicChannelBean> channels;
    public String channelId;
    public String channelName;

    public TopicChannelPagerAdapter(@NonNull FragmentManager fm, List<TopicChannelBean> channels, String channelId, String channelName) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.channels = channels;
        this.channelId = channelId;
        this.channelName = channelName;
    }

    @Override
    public int getCount() {
        // A null channel list gives zero pages.
        return channels == null ? 0 : channels.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        TopicChannelBean channelBean = channels.get(position);
        NewsTopicBean topicBean = new NewsTopicBean();
        topicBean.setTitle(channelBean.getName());
        topicBean.setId(channelBean.getId());
        topicBean.setGroupJsonUrl(channelBean.getGroupJsonUrl());
        topicBean.setTopicGroupType(channelBean.getTopicGroupType());
        topicBean.setVersion(channelBean.getVersion());
        // A version of 0 is replaced with the current time in milliseconds, so the bean passed on
        // never carries version 0.
        if (topicBean.getVersion() == 0L) {
            topicBean.setVersion(System.currentTimeMillis());
        }
        // The route's result is cast to Fragment. The topic bean goes as a Parcelable argument,
        // and the channel id and name go as strings.
        return (Fragment) ARouter.getInstance().build("/news/topicChannelListFragment")
                .withParcelable("topicBean", topicBean)
                .withString("channelId", channelId)
                .withString("channelName", channelName)
                .navigation();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }

}
