/*
 * Draws the carousel's page indicator. Each item is a bare View whose size and rounded background
 * are set at bind time, depending on whether its position equals selectedPosition;
 * setSelectedPosition rebinds only the marks that change.
 */
package newsflash;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

/**
 * A row of marks, one per news of the carousel: the mark of the news shown is long and in the
 * theme colour, the others short and grey.
 */
public class IndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int count;
    /**
     * Starts at 0, so the first mark is drawn selected until setSelectedPosition is called.
     */
    public int selectedPosition;

    public IndicatorAdapter(int count) {
        this.count = count;
    }

    /**
     * Rebinds only the old and new marks: moving from 2 to 3 redraws marks 2 and 3, and passing
     * the same position redraws that one mark twice.
     */
    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view gets its size in onBindViewHolder, because its width depends on whether it is
        // the selected mark.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View mark = holder.itemView;
        float density = mark.getResources().getDisplayMetrics().density;
        boolean selected = position == selectedPosition;
        // Sizes are in dp. At density 2 every mark is 8 px high, the selected one is 32 px wide
        // and the others 12 px, and a corner radius of half the height (4 px) rounds the ends
        // fully.
        int height = (int) (4 * density);
        int width = (int) ((selected ? 16 : 6) * density);
        mark.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(height / 2f);
        shape.setColor(selected ? AppThemeInstance.getInstance().getPrimaryColorValue() : Color.LTGRAY);
        mark.setBackground(shape);
    }
}
