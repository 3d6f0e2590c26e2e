/*
 * Binds one reservation-history row: base name, a status label driven by the reservation result,
 * the address, and an optional introduction framed by two images. The edit icon is visible only
 * for result 0. Tapping it opens the calendar route in update mode, passing the whole history
 * bean.
 */
package com.dravator.basic.civilization.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.civilization.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;

import adapter.RecyclerAdapter;

import app.comment.BaseItemHolder;

import app.util2.AppUtils;

public class SubsHistoryHolder<T> extends BaseItemHolder<RecyclerAdapter, XYBaseViewHolder, T> {

    private ImageView mIvLeft;
    private ImageView mIvRight;
    private TextView mTvDesc;
    private TextView mTvStatus;

    public SubsHistoryHolder(RecyclerAdapter mineAdapter) {
        super(mineAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T data, int position) {
        MySubsHistoryBean bean = (MySubsHistoryBean) data;
        // String.valueOf turns a null base name into the text "null" rather than hiding the view.
        holder.setTextOrHide(R.id.tv_title, String.valueOf(bean.getBaseName()));

        mTvStatus = holder.getView(R.id.tv_status);
        // The label is made visible first, so that a recycled row hidden by the default branch
        // shows again for results 0, 1 and 2.
        mTvStatus.setVisibility(View.VISIBLE);
        // Result 0 uses the subs_wait color and shows the edit icon. Result 1 uses subs_success
        // and result 2 uses color_tit_99_66, and both hide the edit icon. Any other value hides
        // both the label and the icon.
        switch (bean.getReservationResult()) {
            case 0:
                mTvStatus.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color.subs_wait));
                mTvStatus.setText("待确认");
                holder.setViewVisibility(R.id.iv_edit_reser, View.VISIBLE);
                break;
            case 1:
                mTvStatus.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color.subs_success));
                mTvStatus.setText("预约成功");
                holder.setViewVisibility(R.id.iv_edit_reser, View.GONE);

                break;
            case 2:
                mTvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.color_tit_99_66));
                mTvStatus.setText("预约失败");
                holder.setViewVisibility(R.id.iv_edit_reser, View.GONE);
                break;
            default:
                mTvStatus.setVisibility(View.GONE);
                holder.setViewVisibility(R.id.iv_edit_reser, View.GONE);
                break;
        }
        holder.setTextOrHide(R.id.tv_base_address, bean.getBaseAddress());
        mIvLeft = holder.getView(R.id.iv_left);
        mIvRight = holder.getView(R.id.iv_right);
        mTvDesc = holder.getView(R.id.tv_desc_info);

        // An empty or null introduction hides the two side images and the text together, so they
        // appear or vanish as one unit.
        if (TextUtils.isEmpty(bean.getIntroduce())) {
            mIvLeft.setVisibility(View.GONE);
            mIvRight.setVisibility(View.GONE);
            mTvDesc.setVisibility(View.GONE);
        } else {
            mIvLeft.setVisibility(View.VISIBLE);
            mIvRight.setVisibility(View.VISIBLE);
            mTvDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText(String.valueOf(bean.getIntroduce()));
        }

        // max_count is parsed with Integer.valueOf. isUpdate=true together with the parcelled bean
        // lets the calendar screen edit this existing reservation.
        holder.setClickListener(R.id.iv_edit_reser, v -> {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/civilization/calendarActivity").withBoolean("is_subs", true)
                    .withBoolean("isUpdate", true)
                    .withString("base_id", bean.getBaseId()).withInt("max_count", Integer.valueOf(bean.getMaxNum()))
                    .withParcelable("mHistoryBean", bean).navigation();
        });

    }
}
