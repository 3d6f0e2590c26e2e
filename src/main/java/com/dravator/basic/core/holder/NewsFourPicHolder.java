/*
 * Binds news rows with four cover pictures on top of NewsViewHolder's callbacks, and among the
 * content-type hooks only bindLive fills anything. resetView sizes the four pictures from the
 * theme's list ratio, decides whether the close button shows, and hides the subscribe block and
 * live badge. bindLive then fills the pictures and shows the badge again. setAdapterType shows a
 * praise counter for one list style only.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.news.adapter.NewsListAdapter;
import app.util2.CountFormatter;
import app.util2.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

//四张新闻图的holder
public class NewsFourPicHolder extends NewsViewHolder {

    public NewsFourPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean bean, int position) {

    }

    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // The live bean's four cover URLs go to the four picture slots in order, each through
        // setImage3x2.
        NewsLiveBean newsLiveBean = bean.getLiveBean();
        holder.setImage3x2(R.ViewIds.iv_news_pic1, newsLiveBean.getMCoverImg1_s());
        holder.setImage3x2(R.ViewIds.iv_news_pic2, newsLiveBean.getMCoverImg2_s());
        holder.setImage3x2(R.ViewIds.iv_news_pic3, newsLiveBean.getMCoverImg3_s());
        holder.setImage3x2(R.ViewIds.iv_news_pic4, newsLiveBean.getMCoverImg4_s());
        ImageView imageView = (ImageView) holder.findViewCached(R.ViewIds.iv_live_state);
        // The badge is made visible before the state is checked; states 1, 2 and 3 each pick their
        // own icon, and any other state keeps whatever image the view already had.
        imageView.setVisibility(View.VISIBLE);
        if (newsLiveBean.getState() == 1) {
            imageView.setImageResource(R.drawable.ic_live_notice);
        } else if (newsLiveBean.getState() == 2) {
            imageView.setImageResource(R.drawable.ic_live_living2);
        } else if (newsLiveBean.getState() == 3) {
            imageView.setImageResource(R.drawable.ic_live_review);
        }
    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean bean, int position) {

    }

    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean bean, int position) {

    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean bean, int position) {

    }

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean bean, int position) {

    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean bean, int position) {

    }

    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean bean, int position) {

    }

    @Override
    public void resetView(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.resetView(holder, bean, position);
        ImageView iv_news_pic1 = holder.getView(R.ViewIds.iv_news_pic1);
        ImageView iv_news_pic2 = holder.getView(R.ViewIds.iv_news_pic2);
        ImageView iv_news_pic3 = holder.getView(R.ViewIds.iv_news_pic3);
        ImageView iv_news_pic4 = holder.getView(R.ViewIds.iv_news_pic4);

        holder.setRadius(3);
        // The theme's list-view ratio string is passed to resizeImage for each of the four
        // pictures, so all four are sized the same way.
        String url = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();

        ImageLoader.getInstance().resizeImage(holder.getContext(), iv_news_pic1, url);
        ImageLoader.getInstance().resizeImage(holder.getContext(), iv_news_pic2, url);
        ImageLoader.getInstance().resizeImage(holder.getContext(), iv_news_pic3, url);
        ImageLoader.getInstance().resizeImage(holder.getContext(), iv_news_pic4, url);

        // The close button shows only when the adapter's listStyle is 107 and the item is not
        // fixed; a fixed item in style 107 still gets GONE. Its click listener is registered for
        // this position whether or not it is visible.
        holder.setViewVisibility(R.ViewIds.iv_news_close,
                (((NewsListAdapter) getAdapter()).listStyle == 107) && !bean.isFixed() ? View.VISIBLE : View.GONE);
        setOnItemViewClickListener(holder.getView(R.ViewIds.iv_news_close), position);
        holder.setViewVisibility(R.ViewIds.ll_subscribe_info, View.GONE);
        // The live badge is hidden on every reset, and bindLive is the only method in this class
        // that makes it visible again.
        holder.setViewVisibility(R.ViewIds.iv_live_state, View.GONE);
    }

    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // Only listStyle 111 shows the praise counter, and every other style hides it. The count
        // goes through CountFormatter, and the icon depends on whether the item is already
        // praised.
        if (((NewsListAdapter) getAdapter()).listStyle == 111) {
            TextView tv_comment_count = holder.getTextView(R.ViewIds.tv_praise_count);
            tv_comment_count.setVisibility(View.VISIBLE);
            tv_comment_count.setText(CountFormatter.format(bean.getMediaDetailPraiseCount()));
            Drawable drawable;
            if (bean.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first; without them the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_comment_count.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setViewVisibility(R.ViewIds.tv_praise_count, View.GONE);
        }
    }


}
