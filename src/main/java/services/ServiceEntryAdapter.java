/*
 * Builds every cell in code instead of from a layout. onCreateDefViewHolder makes a centered
 * TextView, and convert sets the entry's name as its text and the icon resource as its top
 * drawable. setData replaces the whole list.
 */
package services;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Icon grid of service entries: each row shows the entry's icon above its name.
 */
public class ServiceEntryAdapter extends BaseQuickAdapter<ServiceEntry, BaseViewHolder> {

    public ServiceEntryAdapter() {
        // No layout id is given, because onCreateDefViewHolder builds the view itself and nothing
        // is inflated.
        super(0);
    }

    public void setData(List<ServiceEntry> data) {
        setList(data);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView entry = new TextView(parent.getContext());
        entry.setGravity(Gravity.CENTER);
        entry.setTextSize(12);
        // The padding is 8 pixels between icon and name. The text size of 12 is in scaled pixels.
        entry.setCompoundDrawablePadding(8);
        entry.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(entry);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ServiceEntry item) {
        TextView entry = (TextView) holder.itemView;
        entry.setText(item.name);
        // Only the top drawable is set. Intrinsic bounds keep the icon at the resource's own size.
        entry.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), item.iconRes), null, null);
    }
}
