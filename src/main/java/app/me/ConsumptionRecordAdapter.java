/*
 * Renders coin transactions inside month groups. Rows with objValue 1 are shown as spending and
 * all others as top-ups, and a tap opens ConsumptionDetailActivity with the bean as detailBean.
 * The group list either comes from the caller or starts empty.
 */
package app.me;

import android.content.Context;
import android.view.View;

import com.dravator.basic.dao.model.response.user.CoinRecordBean;
import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;

import app.channel.DateFormatter;
import app.group.GroupedViewHolder;

public class ConsumptionRecordAdapter extends GroupedAdapter<CoinRecordBean> {


    public ConsumptionRecordAdapter(Context context, ArrayList<GoldListMonthBean<CoinRecordBean>> monthGroups) {
        super(context);
        this.monthGroups = monthGroups;
    }

    public ConsumptionRecordAdapter(Context context) {
        super(context);
        monthGroups = new ArrayList<>();
    }


    @Override
    public void bindChildItem(GroupedViewHolder holder, int groupPostition, int childPostition) {
        final CoinRecordBean bean = monthGroups.get(groupPostition).getList().get(childPostition);
        holder.getView(R.id.ll_root).setOnClickListener(view -> openDetail(bean, view));
        // For objValue 1 the text is 打赏- followed by des. Otherwise the recharge amount is shown
        // with two decimals, so money 6 gives ¥6.00 inside the label.
        holder.setText(R.id.tv_description, bean.getObjValue() == 1 ? String.format("打赏-%s", bean.getDes()) : String.format("虚拟币充值（¥%.2f）", bean.getMoney()));
        holder.setText(R.id.tv_date, DateFormatter.formatDate(DateFormatter.parseDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // The two branches yield an int and a String, so String.valueOf receives an Object. With
        // coinNumber 20, a spending row shows -20 and a top-up shows +20.
        holder.setText(R.id.tv_coin_count, String.valueOf(bean.getObjValue() == 1 ? -bean.getCoinNumber() : String.format("+%d", bean.getCoinNumber())));
        holder.setTextColor(R.id.tv_coin_count, bean.getObjValue() == 1 ? context.getResources().getColor(R.color.color_tit_33_dd) : context.getResources().getColor(R.color.color_FE771C));
    }

    private void openDetail(CoinRecordBean bean, View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/activity/account/ConsumptionDetailActivity").withParcelable("detailBean", bean).navigation(context);
    }
}
