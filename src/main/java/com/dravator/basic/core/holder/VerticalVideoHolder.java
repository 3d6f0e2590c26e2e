/*
 * Binds a vertical 9:16 video card in a news list. After the parent binding, it fills the
 * subscribe header, title, play-button position and bottom info through inherited helpers. It then
 * hides the news layout and shows the article cover image. It also fills up to three keyword tags
 * from the item's comma-separated tally string, and it sends whole-row clicks to the adapter's
 * item click listener.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.adapter.NewsListAdapter;
import app.news.adapter.MultiTypeBaseAdapter;

import app.util2.CountFormatter;

public class VerticalVideoHolder extends NewsCardViewHolder {
    public VerticalVideoHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);

        setSubscribeHeader(holder, bean, position);

        setTitle(holder, bean, position);

        //播放按钮的位置
        setVideoPlayBtnPosition(holder);

        setBottomInfo(holder, bean, position);

        // Without an article bean, the news layout and cover image are left as the earlier steps
        // set them.
        NewsArticleBean articleBean = bean.getArticleBean();
        if (articleBean != null) {
            holder.setViewVisibility(R.id.news_layout, View.GONE);
            String img = "";
            // The small cover is used first, and getCoverImg is the fallback when the small one is
            // null or empty; the 9:16 default image serves as both placeholder and error image.
            if (!TextUtils.isEmpty(articleBean.getCoverImg_s())) {
                img = articleBean.getCoverImg_s();
            } else {

                img = articleBean.getCoverImg();
            }
            holder.setImageWithPlaceholders(R.id.iv_pic, img, R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
            holder.setTextOrHide(R.id.tv_praise_count, CountFormatter.formatCount( bean.getPraiseCount()));
        }

        // This runs after the article block, so the praise count ends up GONE on every bind, even
        // when setTextOrHide above made it visible.
        holder.setViewVisibility(R.id.tv_praise_count, View.GONE);

        // The share, comment and praise row is filled last, after the praise count view has been
        // hidden.
        setBottomShareCommentPraise(holder, bean, position);
    }

    @Override
    public void bindTagView(XYBaseViewHolder holder, NewsItemBean bean) {
        TextView mKeyWordTextView1 = holder.getView(R.id.tv_news_special1);
        TextView mKeyWordTextView2 = holder.getView(R.id.tv_news_special2);
        TextView mKeyWordTextView3 = holder.getView(R.id.tv_news_special3);

        String tally = bean.getTally();
        if (TextUtils.isEmpty(tally)) {
            mKeyWordTextView1.setVisibility(View.GONE);
            mKeyWordTextView2.setVisibility(View.GONE);
            mKeyWordTextView3.setVisibility(View.GONE);
        } else {
            // String.split drops trailing empty entries, so "a,b," gives two tags and ",," gives
            // an empty array, which is why the length>0 check is needed. For example, "news,video"
            // has length 2: the third tag is hidden, and the first two show "news" and "video".
            // Entries after the third are ignored.
            String[] tallys = tally.split(",");
            if (tallys.length > 2) {
                mKeyWordTextView3.setVisibility(View.VISIBLE);
                mKeyWordTextView3.setText(tallys[2]);
            } else {
                mKeyWordTextView3.setVisibility(View.GONE);
            }
            if (tallys.length > 1) {
                mKeyWordTextView2.setVisibility(View.VISIBLE);
                mKeyWordTextView2.setText(tallys[1]);
            } else {
                mKeyWordTextView2.setVisibility(View.GONE);
            }
            if (tallys.length > 0) {
                mKeyWordTextView1.setVisibility(View.VISIBLE);
                mKeyWordTextView1.setText(tallys[0]);
            } else {
                mKeyWordTextView1.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setOnItemViewClickListener(View itemView, int position) {
        // The adapter's listener is read at click time, so a listener set after binding is still
        // used; position is the value captured when this method ran. The cast requires
        // getAdapter() to be a MultiTypeBaseAdapter.
        itemView.setOnClickListener(view -> {
            if (getAdapter().getOnItemViewClickListener() != null) {
                getAdapter().getOnItemViewClickListener().itemViewClick((MultiTypeBaseAdapter) getAdapter(), view, position);
            }
        });
    }

}
