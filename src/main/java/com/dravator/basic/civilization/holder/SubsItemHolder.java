/*
 * Binds a base list row: its name with search-key highlighting, a rounded cover image, and two
 * actions that open the calendar route. The booking tag is always shown and passes is_subs=true.
 * The history link appears only when isHaveReservation is 1 and passes is_subs=false. Both actions
 * send the base id and its max number.
 */
package com.dravator.basic.civilization.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.civilization.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.practice.BaseListBean;

import adapter.RecyclerAdapter;

import app.comment.BaseItemHolder;

import app.util2.ImageLoader;

public class SubsItemHolder<T> extends BaseItemHolder<RecyclerAdapter, XYBaseViewHolder, T> {

    public ImageView mCoverImg;
    /**
     * The search key is read once in the constructor. bindData uses this stored copy rather than
     * asking the adapter again on each bind.
     */
    public String searchKey;

    public SubsItemHolder(RecyclerAdapter mineAdapter) {
        super(mineAdapter);
        searchKey = mineAdapter.getSearchKey();
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T data, int position) {
        BaseListBean bean = (BaseListBean) data;
        holder.setTag(AppThemeInstance.getInstance().getThemeColorHex());
        if (TextUtils.isEmpty(searchKey)) {
            holder.setTextOrHide(R.id.tv_title, bean.getBaseName());
        } else {
            // Every occurrence of the key in the base name is wrapped in a red font tag, the same
            // way as in the institute search rows.
            String str = bean.getBaseName().replace(searchKey, "<font color='red'>" +
                    searchKey +
                    "</font>");
            holder.setTextOrHide(R.id.tv_title, str);
        }

        mCoverImg = holder.getView(R.id.iv_cover);
        ImageLoader.loadImage(ImageLoader.MODE_ROUND, mCoverImg.getContext(), mCoverImg, bean.getImgPath());

        holder.setViewVisibility(R.id.tv_subs_tag, View.VISIBLE);
        // Any value other than 1 hides the history link, including 0 and unexpected values.
        holder.setViewVisibility(R.id.tv_subs_history, bean.getIsHaveReservation() == 1 ? View.VISIBLE : View.GONE);

        holder.getView(R.id.tv_subs_history).setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.shape_tran_bg));

        // The two listeners differ only in is_subs: false here for viewing history, true on the
        // booking tag below.
        holder.setClickListener(R.id.tv_subs_history, v -> {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/civilization/calendarActivity").withString("base_id", bean.getId()).withInt("max_count", bean.getMaxNum()).withBoolean("is_subs", false).navigation();
        });

        holder.setClickListener(R.id.tv_subs_tag, v -> {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/civilization/calendarActivity").withString("base_id", bean.getId()).withInt("max_count", bean.getMaxNum()).withBoolean("is_subs", true).navigation();
        });
    }

}
