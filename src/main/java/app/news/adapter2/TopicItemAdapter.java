/*
 * Binds a topic or article entry. Its list pattern shapes the image view, its cover URL fills that
 * view, and its title is shown as HTML-formatted text.
 */
package app.news.adapter2;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.util2.ImageLoader;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.util2.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class TopicItemAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {
    public TopicItemAdapter() {
        super(R.layout.item_main_tipic);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemBean newsItemBean) {
        String url = "";
        RCImageView ivImg = holder.getView(R.id.iv_img);
        NewsTopicBean topicBean = newsItemBean.getTopicBean();
        // A topic bean is used before an article bean, and each branch takes both the list pattern
        // and the cover URL from its own source.
        if (topicBean != null) {
            ImageLoader.getInstance().applyListPattern(getContext(), ivImg, topicBean.getMListpattern(), 16);
            url = topicBean.getMCoverImg_s();
        } else if (newsItemBean.getArticleBean() != null) {
            ImageLoader.getInstance().applyListPattern(getContext(), ivImg, newsItemBean.getMListpattern(), 16);
            url = newsItemBean.getArticleBean().getCoverImg();
        }
        // The URL stays empty when neither bean is set or the chosen one has no cover, and the
        // image view is then hidden.
        ivImg.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        ImageUtils.loadImage(0, getContext(), ivImg, url);
        // Html.fromHtml turns markup in the title, such as <b>, into styled spans.
        Spanned span = Html.fromHtml(newsItemBean.getTitle());
        holder.setText(R.id.tv_name, span);
    }
}
