/*
 * Shows header topic covers in a single layout over the list passed in, binding only the cover
 * image of each row.
 */
package app.news.adapter;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class TopicHeaderAdapter extends BaseQuickAdapter<NewsItemBean, XYBaseViewHolder> {

    public TopicHeaderAdapter(List<NewsItemBean> data) {
        super(R.layout.news_item_header_leader_topic, data);
    }



    /**
     * Items without a topic bean show the default image on ivCover.
     */
    @Override
    public void convert(@NonNull XYBaseViewHolder holder, NewsItemBean item) {
        if (item.getTopicBean() != null) {
            // The same default image is passed as the placeholder for the topic logo.
            holder.setImagePlaceholder(R.id.ivCover, item.getTopicBean().getMTopicLogo(), R.drawable.vc_default_image_3_1);
        } else {
            holder.setImageResource(R.id.ivCover, R.drawable.vc_default_image_3_1);
        }

    }





}
