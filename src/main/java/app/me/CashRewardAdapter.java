/*
 * Renders one row per cash reward inside the month groups held in the inherited monthGroups. A tap
 * opens ConsumptionDetailActivity through ARouter, passing the tapped bean as the parcelable extra
 * detailBean.
 */
package app.me;

import android.content.Context;
import android.view.View;

import com.dravator.basic.dao.model.response.user.CashRewardBean;
import com.dravator.basic.me.R;

import app.channel.DateFormatter;
import app.group.GroupedViewHolder;

public class CashRewardAdapter extends GroupedAdapter<CashRewardBean> {

    public CashRewardAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindChildItem(GroupedViewHolder holder, int groupPostition, int childPostition) {
        // The group position indexes monthGroups and the child position indexes that group's list,
        // so both must be in range for the current data.
        final CashRewardBean bean = monthGroups.get(groupPostition).getList().get(childPostition);
        holder.getView(R.id.ll_root).setOnClickListener(view -> openDetail(bean, view));
        holder.setText(R.id.tv_description, String.format("收到 %s 的 %s", bean.getUserName(), bean.getCashTypeStr()));
        holder.setText(R.id.tv_date, DateFormatter.formatDate(DateFormatter.parseDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // Money is shown with two decimals and a plus sign, so 3.5 becomes +3.50.
        holder.setText(R.id.tv_coin_count, String.format("+%.2f", bean.getMoney()));
        holder.setTextColor(R.id.tv_coin_count, context.getResources().getColor(R.color.color_FE771C));
        holder.setVisibility(R.id.tv_back, View.GONE);
    }

    private void openDetail(CashRewardBean bean, View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/activity/account/ConsumptionDetailActivity").withParcelable("detailBean", bean).navigation(context);
    }
}
