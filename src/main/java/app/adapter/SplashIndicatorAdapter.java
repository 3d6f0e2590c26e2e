/*
 * Row of a fixed number of indicator dots in which the dot at selectedIndex gets the selected
 * state and every other dot is cleared. The count is fixed in the constructor. selectedIndex
 * starts at 0, so the first dot is selected on the first draw.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.main.R;

public class SplashIndicatorAdapter extends RecyclerView.Adapter<SplashIndicatorAdapter.IndicatorViewHolder> {
    public final Context context;
    public final int itemCount;
    public int selectedIndex;

    public SplashIndicatorAdapter(Context context, int itemCount) {
        this.context = context;
        this.itemCount = itemCount;
    }

    @NonNull
    @Override
    public SplashIndicatorAdapter.IndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建项视图
        View view = LayoutInflater.from(context).inflate(R.layout.item_splash_image_indicator, parent, false);
        return new IndicatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SplashIndicatorAdapter.IndicatorViewHolder holder, int position) {
        // 设置选中状态
        View indicatorView = holder.indicatorView;
        // The selected flag is set on every bind, to true or false, so recycled views also lose a
        // stale selection.
        indicatorView.setSelected(position == selectedIndex);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public class IndicatorViewHolder extends RecyclerView.ViewHolder {
        public View indicatorView;

        public IndicatorViewHolder(@NonNull View itemView) {
            super(itemView);
            // 获取项内的 View 控件
             indicatorView = itemView.findViewById(R.id.view);
        }
    }

    // 设置选中的索引
    public void setSelectedIndex(int index) {
        // Only stores the index; the dots change only after the caller triggers a rebind, for
        // example with notifyDataSetChanged.
        selectedIndex = index;
    }
}
