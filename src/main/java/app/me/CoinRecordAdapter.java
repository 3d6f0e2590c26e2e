/*
 * Binds coin-record rows inside month groups for a grouped list. Each group holds a list of
 * records, and each child row shows a description, a friendly time, a signed coin count and a
 * colour chosen by the record kind.
 */
package app.me;

import android.content.Context;

import app.channel.DateFormatter;

import com.dravator.basic.dao.model.response.user.CoinRecordBean;
import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class CoinRecordAdapter extends BaseGroupedAdapter<CoinRecordBean> {

    /**
     * Starts with an empty, non-null group list.
     */
    public CoinRecordAdapter(Context context) {
        super(context);
        this.groups = new ArrayList<>();
    }

    public CoinRecordAdapter(Context context, ArrayList<GoldListMonthBean<CoinRecordBean>> groups) {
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
        CoinRecordBean data = groups.get(groupPosition).getList().get(childPosition);
        // objValue 为 1 表示打赏支出，其余为虚拟币充值
        holder.setText(R.id.tv_description, data.getObjValue() == 1 ? String.format("打赏-%s", data.getDes()) : String.format("虚拟币充值（¥%.2f）", data.getMoney()));
        holder.setText(R.id.tv_date, DateFormatter.toFriendlyTime(DateFormatter.parseTime(data.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // The ternary mixes an int and a String, so String.valueOf receives a boxed value. A
        // reward of 5 coins prints "-5", and a top-up of 5 prints "+5".
        holder.setText(R.id.tv_coin_count, String.valueOf(data.getObjValue() == 1 ? -data.getCoinNumber() : String.format("+%d", data.getCoinNumber())));
        // Spending uses the first colour and top-ups the second, matching the sign chosen above.
        holder.setTextColor(R.id.tv_coin_count, data.getObjValue() == 1 ? context.getResources().getColor(R.color.color_tit_33_dd) : context.getResources().getColor(R.color.color_FE771C));
    }
}
