/*
 * Binds one registration entry row: the cover image is loaded with Glide, the name goes to the
 * title view through setTextOrHide, and the integer entry status becomes one of three fixed
 * Chinese labels.
 */
package com.dravator.basic.core.holder;

import android.widget.ImageView;
import android.widget.TextView;

import app.news.adapter.BaseMultiItemAdapter;
import app.comment.BaseItemHolder;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;

public class NewsEntryListHolder extends BaseItemHolder<BaseMultiItemAdapter, XYBaseViewHolder, CloudEntryDetailResult> {


    public NewsEntryListHolder(BaseMultiItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final CloudEntryDetailResult bean, int position) {
        ImageView mCoverImg = holder.getImageView(R.ViewIds.iv_cover);
        Glide.with(holder.getContext())
                .load(bean.getCoverImg())
                .into(mCoverImg);
        holder.setTextOrHide(R.ViewIds.tv_news_title, bean.getName());

        TextView mEntryStatus = holder.getTextView(R.ViewIds.iv_entry_status);
        // Status 0 shows "pending review" and 1 shows "registration succeeded"; every other value,
        // including unknown codes, shows "review not passed".
        switch (bean.getEntryStatus()) {
            case 0:
                mEntryStatus.setText("待审核");
                break;
            case 1:
                mEntryStatus.setText("报名成功");
                break;
            default:
                mEntryStatus.setText("审核不通过");
                break;
        }

    }

}
