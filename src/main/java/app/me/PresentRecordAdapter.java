/*
 * Binds received-reward records inside month groups. Each row shows the sender, a friendly time
 * and the coins earned, always in the same colour. A tap on a row opens the consumption detail
 * screen for that record.
 */
package app.me;

import android.content.Context;
import android.view.View;

import app.channel.DateFormatter;

import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.dao.model.response.user.PresentBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class PresentRecordAdapter extends BaseGroupedAdapter<PresentBean> {

    public PresentRecordAdapter(Context context) {
        super(context);
        this.groups = new ArrayList<>();
    }

    public PresentRecordAdapter(Context context, ArrayList<GoldListMonthBean<PresentBean>> groups) {
        super(context);
        this.groups = groups;
    }

    @Override
    public int getEmptyLayoutId(int headerSize, int footerSize) {
        return R.layout.item_empty;
    }

    @Override
    public void onBindEmptyHolder(BaseViewHolder holder, int position) {

    }

    @Override
    public void bindChildItem(BaseViewHolder holder, int groupPosition, int childPosition) {
        PresentBean data = groups.get(groupPosition).getList().get(childPosition);
        // The listener is set on every bind so that a recycled row always opens the record it
        // currently shows.
        holder.get(R.id.ll_root).setOnClickListener(v -> openConsumptionDetail(data, v));
        holder.setText(R.id.tv_description, String.format("收到 %s 的打赏", data.getUserName()));
        holder.setText(R.id.tv_date, DateFormatter.toFriendlyTime(DateFormatter.parseTime(data.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // Coins earned are price times quantity: a present priced 10 and sent 3 times shows "+30".
        holder.setText(R.id.tv_coin_count, String.format("+%d", data.getPresentPrice() * data.getPresentNum()));
        holder.setTextColor(R.id.tv_coin_count, context.getResources().getColor(R.color.color_FE771C));
    }

    private void openConsumptionDetail(PresentBean data, View v) {
        // The PresentBean is passed as a Parcelable extra under detailBean, and navigation starts
        // from the adapter's context.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/activity/account/ConsumptionDetailActivity").withParcelable("detailBean", data).navigation(context);

    }
}
