/*
 * A video row variant that turns off the cover title, rounded cover and read-state styling and
 * allows play button positions 1 through 4. In its bottom bar, praise and comment taps go to the
 * inherited item-view click handling by position, while share calls share directly.
 */
package com.dravator.basic.core.holder;

import android.widget.TextView;

import app.news.adapter.NewsListAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.Arrays;

public class NewsHorVideoStyle2Holder extends NewsVideoHolder {
    public NewsHorVideoStyle2Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public boolean isCoverImageRound() {
        return false;
    }

    @Override
    public boolean isShowVideoCoverTitle() {
        return false;
    }

    @Override
    public boolean isReadDistinguished() {
        return false;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);

        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1,2,3,4));

        TextView tv_praise = holder.getView(R.ViewIds.tv_praise);
        TextView tv_comment = holder.getView(R.ViewIds.tv_comment);

        setOnItemViewClickListener(tv_praise, position);
        setOnItemViewClickListener(tv_comment, position);

        holder.getView(R.ViewIds.tv_share).setOnClickListener(v -> share(bean, holder));

        // The inherited handler decides from the bean whether the praise and comment buttons are
        // visible.
        handleBottomOprBtnVisible(bean, tv_praise, tv_comment);
    }
}
