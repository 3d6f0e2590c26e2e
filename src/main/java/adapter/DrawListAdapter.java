package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.user.DrawListBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The withdrawals of the media account, a row each: amount, where it was paid out, state and
 * time. Pages are added with setItems; clearItems empties the list before a refresh.
 */
public class DrawListAdapter extends RecyclerView.Adapter<DrawListAdapter.DrawHolder> {
    public final Context context;
    public final List<DrawListBean> items = new ArrayList<>();

    public DrawListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<DrawListBean> page) {
        if (page != null) {
            items.addAll(page);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public int dataCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public DrawHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DrawHolder(LayoutInflater.from(context).inflate(R.layout.item_draw_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DrawHolder holder, int position) {
        DrawListBean item = items.get(position);
        // A coin withdrawal shows its coins, a cash one its yuan.
        holder.money.setText(item.virtualCoin > 0 ? String.format("-%d金币", item.virtualCoin) : String.format("-¥%.2f", item.money));
        holder.target.setText("wx".equals(item.payPlatform) ? "提现到微信" : "提现到支付宝");
        holder.status.setText(item.statusStr);
        holder.time.setText(item.createTime);
    }

    public static class DrawHolder extends RecyclerView.ViewHolder {
        public final TextView money;
        public final TextView target;
        public final TextView status;
        public final TextView time;

        public DrawHolder(@NonNull View itemView) {
            super(itemView);
            money = itemView.findViewById(R.id.tv_draw_money);
            target = itemView.findViewById(R.id.tv_draw_target);
            status = itemView.findViewById(R.id.tv_draw_status);
            time = itemView.findViewById(R.id.tv_draw_time);
        }
    }
}
