/*
 * Finds the rows of a news list adapter that show a given news id or media id and asks the adapter
 * to redraw those positions. Items with content type 6 carry a topic whose cover list holds more
 * NewsItemBean entries. Both methods search that list too, and redraw the topic's own row when a
 * cover matches. Every item is cast to NewsItemBean, so the adapter must hold only that type.
 */
package app.util;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import app.news.adapter.NewsListAdapter;
import app.news.adapter.MultiTypeBaseAdapter;

public class NewsSubscribeUtils {
    public static void refreshItemsWithId(String targetId, MultiTypeBaseAdapter multiTypeBaseAdapter) {
        if (!(multiTypeBaseAdapter instanceof NewsListAdapter)) {
            return;
        }
        if (multiTypeBaseAdapter.getItems() == null || multiTypeBaseAdapter.getItems().isEmpty()) {
            return;
        }
        for (int i = 0; i < multiTypeBaseAdapter.getItems().size(); i++) {
            NewsItemBean newsItemBean = ((NewsItemBean) multiTypeBaseAdapter.getItems().get(i));
            if (newsItemBean.getContentType() == 6) {
                NewsTopicBean topicBean = newsItemBean.getTopicBean();
                if (topicBean != null && topicBean.getCoverList() != null && !topicBean.getCoverList().isEmpty()) {
                    for (NewsItemBean itemBean : topicBean.getCoverList()) {
                        // Each matching cover notifies the same position i again, so two matching
                        // covers redraw the row twice.
                        if (targetId.equals(itemBean.getId())) {
                            multiTypeBaseAdapter.notifyItemChanged(i);
                        }
                    }
                }
            } else if (targetId.equals(newsItemBean.getId())) {
                multiTypeBaseAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Unlike refreshItemsWithId, this accepts any adapter type. mediaId must not be null, and
     * subscribe items are expected to carry a MediaBean.
     */
    public static void updateSubscribeState(String mediaId, boolean subscribed, MultiTypeBaseAdapter multiTypeBaseAdapter) {
        if (multiTypeBaseAdapter.getItems() == null || multiTypeBaseAdapter.getItems().isEmpty()) {
            return;
        }
        for (int i = 0; i < multiTypeBaseAdapter.getItems().size(); i++) {
            NewsItemBean newsItemBean = (NewsItemBean) multiTypeBaseAdapter.getItems().get(i);
            // The subscribe check comes first. An item that is both a subscribe item and of
            // content type 6 has its own media updated, and its covers are not searched.
            if (newsItemBean.isSubscribe()) {
                MediaBean mediaBean = newsItemBean.getMediaBean();
                if (mediaId.equals(mediaBean.getMediaId())) {
                    // The flag is stored as 1 or 0 on the bean itself, so the rebind that follows
                    // reads the new state.
                    mediaBean.setIsSubScribe(subscribed ? 1 : 0);
                    multiTypeBaseAdapter.notifyItemChanged(i);
                }
            } else if (newsItemBean.getContentType() == 6) {
                NewsTopicBean topicBean = newsItemBean.getTopicBean();
                if (topicBean != null && topicBean.getCoverList() != null && !topicBean.getCoverList().isEmpty()) {
                    for (NewsItemBean itemBean : topicBean.getCoverList()) {
                        if (itemBean.isSubscribe()) {
                            MediaBean mediaBean = itemBean.getMediaBean();
                            if (mediaId.equals(mediaBean.getMediaId())) {
                                mediaBean.setIsSubScribe(subscribed ? 1 : 0);
                                multiTypeBaseAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        }
    }
}
