/*
 * Flattens month groups into one row list: each group gives its month row, then one row per
 * record, so positions are mapped back to {group, child} by walking the groups in order. addData
 * only extends the last group when the month matches, so records are expected in month order. A
 * run of records from an earlier month arriving later starts a second group with the same month.
 * With no records and a nonzero getEmptyLayoutId, the list collapses to a single TYPE_EMPTY row
 * bound by onBindEmptyHolder. Subclasses supply bindChildItem and, optionally, the empty row.
 */
package app.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.dao.model.response.user.MonthRecord;
import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Account records grouped by month: each group is a month row followed by its records. With no
 * records at all the list shows one empty row (getEmptyLayoutId), when a subclass gives one.
 */
public abstract class BaseGroupedAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CHILD = 2;
    public static final int TYPE_EMPTY = 3;

    public final Context context;
    /**
     * Groups are only created when a record is added to them, so every group here holds at least
     * one record until clearData empties the list.
     */
    public ArrayList<GoldListMonthBean<T>> groups = new ArrayList<>();

    public BaseGroupedAdapter(Context context) {
        this.context = context;
    }

    public abstract void bindChildItem(BaseViewHolder holder, int groupPosition, int childPosition);

    /** The layout of the row shown when there are no records, or 0 for none. */
    public int getEmptyLayoutId(int headerSize, int footerSize) {
        return 0;
    }

    public void onBindEmptyHolder(BaseViewHolder holder, int position) {
    }

    /** Adds a page of records, each to the group of its month (a new group for a new month). */
    public void addData(List<T> data) {
        if (data != null) {
            for (T item : data) {
                // Records that are not MonthRecord have no create time and are grouped as such by
                // monthOf.
                String month = GroupedAdapter.monthOf(item instanceof MonthRecord ? ((MonthRecord) item).getCreateTime() : null);
                // Only the last group is compared, which keeps adding linear but relies on records
                // arriving sorted by month.
                GoldListMonthBean<T> group = groups.isEmpty() ? null : groups.get(groups.size() - 1);
                if (group == null || !month.equals(group.getDate())) {
                    group = new GoldListMonthBean<>();
                    group.setDate(month);
                    groups.add(group);
                }
                group.getList().add(item);
            }
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        groups.clear();
        notifyDataSetChanged();
    }

    public int childCount() {
        int count = 0;
        for (GoldListMonthBean<T> group : groups) {
            count += group.getList().size();
        }
        return count;
    }

    public boolean showsEmpty() {
        // The empty row is used only when a subclass gives a layout; otherwise an empty list has
        // zero rows.
        return childCount() == 0 && getEmptyLayoutId(0, 0) != 0;
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) {
            return 1;
        }
        int count = 0;
        for (GoldListMonthBean<T> group : groups) {
            // Each group counts its month row plus its records, e.g. groups of 2 and 3 records
            // give 3 + 4 = 7 rows.
            count += 1 + group.getList().size();
        }
        return count;
    }

    /** {group, child} of a position; child -1 is the group's month row. */
    public int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < groups.size(); g++) {
            int size = 1 + groups.get(g).getList().size();
            // With groups of 2 and 3 records, position 4 fails 4 < 3 for group 0, then start is 3
            // and 4 < 7 holds, giving {1, 4 - 3 - 1 = 0}, the first record of the second group.
            if (position < start + size) {
                return new int[]{g, position - start - 1};
            }
            start += size;
        }
        // Positions past the last row map to {-1, -1}.
        return new int[]{-1, -1};
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) {
            return TYPE_EMPTY;
        }
        // A child index of -1 is the month row at the start of its group.
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_CHILD;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The empty layout is asked for again with zero sizes, matching the call in showsEmpty.
        int layout = viewType == TYPE_EMPTY ? getEmptyLayoutId(0, 0)
                : viewType == TYPE_HEADER ? R.layout.item_account_month : R.layout.item_account_record;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The type is recomputed so the empty case returns before locate is used.
        int type = getItemViewType(position);
        if (type == TYPE_EMPTY) {
            onBindEmptyHolder(holder, position);
            return;
        }
        int[] at = locate(position);
        if (type == TYPE_HEADER) {
            holder.setText(R.id.tv_month, groups.get(at[0]).getDate());
        } else {
            bindChildItem(holder, at[0], at[1]);
        }
    }
}
