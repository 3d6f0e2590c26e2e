/*
 * Holds a list of channel entries plus two strings, syPosition and syIsOpen, both kept as text.
 * Each nested SyChannelBean pairs a channel's id, code and name with its list of news items and an
 * integer currentShowIdx.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

public class TopNewsInfo {
    private List<TopNewsInfo.SyChannelBean> syChannel;
    private String syPosition;
    private String syIsOpen;

    public List<TopNewsInfo.SyChannelBean> getSyChannel() {
        return syChannel;
    }

    public String getSyPosition() {
        return syPosition;
    }

    public String getSyIsOpen() {
        return syIsOpen;
    }

    /**
     * A static nested class, so instances exist independently of any TopNewsInfo, and every field
     * can be assigned through a setter.
     */
    public static class SyChannelBean {
        private String channelId;
        private String channelCode;
        private String channelName;
        private List<NewsItemBean> newsItemBeans;
        private int currentShowIdx;

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public List<NewsItemBean> getNewsItemBeans() {
            return newsItemBeans;
        }

        public void setNewsItemBeans(List<NewsItemBean> newsItemBeans) {
            this.newsItemBeans = newsItemBeans;
        }

        public int getCurrentShowIdx() {
            return currentShowIdx;
        }

        /**
         * Stores the value as given, and nothing here compares it with the size of newsItemBeans.
         */
        public void setCurrentShowIdx(int currentShowIdx) {
            this.currentShowIdx = currentShowIdx;
        }
    }
}
