/*
 * Contract for audio lists. The presenter fetches the audios of a channel, a topic, followed media
 * accounts or the latest ones, fetches the detail of news and media contents, and adds or removes
 * praise; the view takes the list, the detail and the praise replies. News and media contents use
 * separate praise params (NewsAddPraiseParams, AddPraiseParams).
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.GetAudioListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.dravator.basic.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Audio lists (channel, topic, followed media) with detail and praise of their items.
 */
public interface AudioListWrapper {

    interface View extends IBaseView<Presenter> {
        void handleAudioListResult(NewsContentResult result);
        /**
         * Detail replies carry the params that were sent, here and in handleMediaDetail, so the
         * view can tell which item they are for.
         */
        void handleNewsDetailResult(NewsDetailResult result, NewsDetailParams params);
        /**
         * Praise replies take only an id beside the bean, not the whole params.
         */
        void handleAddPraise(NewsPraiseBean result, String id);
        void handleCancelPraise(NewsPraiseBean result, String id);
        void handleMediaDetail(MediaBean result, MediaContentDetailParams params);
    }

    interface Presenter {
        void requestAddMediaPraise(AddPraiseParams params);
        void requestCancelMediaPraise(AddPraiseParams params);
        void requestTopicAudioList(GetTopicAudioAroundParams params);
        void requestMediaDetail(MediaContentDetailParams params);
        void addPraise(NewsAddPraiseParams params);
        void cancelPraise(NewsAddPraiseParams params);
        /**
         * getAudiosByAttention and getAudiosByLatest take different params types, and View
         * declares only handleAudioListResult for list replies.
         */
        void getAudiosByAttention(GetAudiosByAttentionParams params);
        void getAudiosByLatest(GetSubscribeAudioAroundParams params);
        void requestAudioList(GetAudioListParams params);
        void requestNewsDetailResult(NewsDetailParams params);
    }
}
