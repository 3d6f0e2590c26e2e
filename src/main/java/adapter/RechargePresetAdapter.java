package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The recharge presets of the recharge sheet, a grid of cells (coins and price); the chosen one is
 * marked, and a tap hands its position and preset to the select listener.
 */
public class RechargePresetAdapter extends RecyclerView.Adapter<RechargePresetAdapter.PresetHolder> {

    public interface OnSelectListener {
        void onSelect(int position, RechargePresetBean preset);
    }

    public final Context context;
    public List<RechargePresetBean> presets;
    public OnSelectListener onSelectListener;

    public RechargePresetAdapter(Context context, List<RechargePresetBean> presets) {
        this.context = context;
        this.presets = presets == null ? new ArrayList<>() : presets;
    }

    public void setDatas(List<RechargePresetBean> presets) {
        this.presets = presets == null ? new ArrayList<>() : presets;
        notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @NonNull
    @Override
    public PresetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PresetHolder(LayoutInflater.from(context).inflate(R.layout.item_live_recharge, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PresetHolder holder, int position) {
        RechargePresetBean preset = presets.get(position);
        holder.coinView.setText(context.getString(R.string.live_recharge_coins, preset.getCoin()));
        holder.priceView.setText(context.getString(R.string.live_recharge_price, preset.getPrice()));
        holder.itemView.setSelected(preset.select);
        holder.itemView.setOnClickListener(v -> {
            if (onSelectListener != null) {
                onSelectListener.onSelect(holder.getBindingAdapterPosition(), preset);
            }
        });
    }

    @Override
    public int getItemCount() {
        return presets.size();
    }

    public static class PresetHolder extends RecyclerView.ViewHolder {
        public final TextView coinView;
        public final TextView priceView;

        public PresetHolder(@NonNull View itemView) {
            super(itemView);
            coinView = itemView.findViewById(R.id.tv_recharge_integer);
            priceView = itemView.findViewById(R.id.tv_recharge_price);
        }
    }
}
