/*
 * Binds prize rows showing the icon, the item code with the name, the time and the lottery name,
 * and decides whether the tip text and the bind button are visible. Taps on the bind button and on
 * both containers go to the adapter's child click listener.
 */
package app.me;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.PrizeListData;
import com.dravator.basic.me.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PrizeListAdapter extends BaseQuickAdapter<PrizeListData, BaseViewHolder> {

    public PrizeListAdapter() {
        super(R.layout.recycler_item_prize_list);
        addChildClickViewIds(R.id.tv_bind, R.id.cl_prize_container, R.id.ll_activity_container);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PrizeListData item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        Glide.with(getContext()).load(item.getImgPath()).into(ivIcon);
        helper.setText(R.id.tv_name, item.getItemCode() + "：" + item.getObjName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_title,item.getLotteryName());
        // Expired prizes always show the expired tip and hide the bind button. Otherwise the tip
        // and the button both appear only when no phone is set, and both hide once a phone exists.
        if(item.isExpire()){
            helper.setText(R.id.tv_tip,R.string.prize_already_expire);
            helper.setGone(R.id.tv_tip,false);
            helper.setGone(R.id.tv_bind,true);
        }else {
            helper.setText(R.id.tv_tip, R.string.unbind_phone_cant_shop);
            boolean isEmpty = TextUtils.isEmpty(item.getPhone());
            helper.setGone(R.id.tv_tip,!isEmpty);
            helper.setGone(R.id.tv_bind,!isEmpty);
        }
    }
}
