/*
 * Groups coin reward beans by month for a grouped list. addData files each bean into the
 * GoldListMonthBean whose date matches the month key of its start time, creating groups in arrival
 * order, then notifies the grouped view. Rows show the title, a start-to-end date range and a
 * plus-signed present price, and a tap opens PresentListActivity with the bean as detailBean.
 */
package app.me;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.dao.model.response.user.CoinRewardBean;
import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.List;

import app.channel.DateFormatter;
import app.group.GroupedViewHolder;

public class CoinRewardAdapter extends GroupedAdapter<CoinRewardBean> {

    public CoinRewardAdapter(Context context, ArrayList<GoldListMonthBean<CoinRewardBean>> monthGroups) {
        super(context);
        // The caller's list becomes the adapter's own group list, so addData appends into that
        // same list.
        this.monthGroups = monthGroups;
    }

    public CoinRewardAdapter(Context context) {
        super(context);
        monthGroups = new ArrayList<>();
    }

    @Override
    public void addData(List<CoinRewardBean> data) {
        // With showPlaceholder set, an empty group is added ahead of the first real group, but
        // only when no groups exist yet.
        if (showPlaceholder && monthGroups.size() == 0) {
            monthGroups.add(new GoldListMonthBean<>());
        }
        for (CoinRewardBean bean : data) {
            boolean isRepit = false;
            String month = getMonthKey(bean.getStartTime());
            // Every group whose date equals the key receives the bean; when none matches, a new
            // group with that key is appended at the end. For example, beans with keys A, A, B
            // produce two groups: A holding two beans, then B holding one.
            for (int i = monthGroups.size() - 1; i >= 0; i--) {
                GoldListMonthBean mb = monthGroups.get(i);
                if (TextUtils.equals(mb.getDate(), month)) {
                    mb.getList().add(bean);
                    isRepit = true;
                }
            }
            if (!isRepit) {
                GoldListMonthBean goldListMonthBean = new GoldListMonthBean();
                goldListMonthBean.setDate(month);
                goldListMonthBean.getList().add(bean);
                monthGroups.add(goldListMonthBean);
            }
        }
        notifyGroupsChanged();
    }

    @Override
    public void bindChildItem(GroupedViewHolder holder, int groupPostition, int childPostition) {
        final CoinRewardBean bean = monthGroups.get(groupPostition).getList().get(childPostition);
        holder.getView(R.id.ll_root).setOnClickListener(view -> openDetail(bean, view));
        holder.setText(R.id.tv_description, bean.getTitle());
        holder.setText(R.id.tv_date, String.format("%s - %s", DateFormatter.formatDate(DateFormatter.parseDate(bean.getStartTime(), "yyyy-MM-dd HH:mm")), DateFormatter.formatDate(DateFormatter.parseDate(bean.getEndTime(), "yyyy-MM-dd HH:mm"))));
        holder.setText(R.id.tv_coin_count, String.format("+%d", bean.getPresentPrice()));
        holder.setTextColor(R.id.tv_coin_count, context.getResources().getColor(R.color.color_FE771C));
    }

    private void openDetail(CoinRewardBean bean, View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/activity/account/PresentListActivity").withParcelable("detailBean", bean).navigation(context);
    }
}
