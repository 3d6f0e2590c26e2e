/*
 * Flattens month groups into one row list: each group gives its month row, then its records, and
 * locate maps a position back to {group, child} by summing group sizes. addData keys records
 * through getMonthKey, which subclasses may override; it also adds the optional placeholder group
 * before the first page. Changes go through notifyGroupsChanged, which subclasses may override.
 * Unlike BaseGroupedAdapter there is no empty row, so no groups means no rows.
 */
package app.me;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.dao.model.response.user.MonthRecord;
import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.List;

import app.channel.DateFormatter;
import app.group.GroupedViewHolder;

/**
 * Account records grouped by month (monthGroups): each group is a month row followed by its
 * records. showPlaceholder puts an empty undated group first, whose month row stays blank.
 */
public abstract class GroupedAdapter<T> extends RecyclerView.Adapter<GroupedViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CHILD = 2;

    public final Context context;
    public ArrayList<GoldListMonthBean<T>> monthGroups = new ArrayList<>();
    /**
     * Must be set before the first addData, since the placeholder is only added while the list is
     * empty; clearData removes it, and the next addData adds it again.
     */
    public boolean showPlaceholder;

    public GroupedAdapter(Context context) {
        this.context = context;
    }

    public abstract void bindChildItem(GroupedViewHolder holder, int groupPostition, int childPostition);

    /** The month of a record time "yyyy-MM-dd HH:mm", e.g. "2024年11月"; "" when it has none. */
    public static String monthOf(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // The time is parsed with the minute pattern and reformatted to a year-month string;
        // records of the same month yield equal strings, which is what grouping compares.
        return DateFormatter.format(DateFormatter.parseTime(time, "yyyy-MM-dd HH:mm"), "yyyy年MM月");
    }

    /**
     * Hook for the grouping key; addData calls this rather than monthOf directly.
     */
    public String getMonthKey(String time) {
        return monthOf(time);
    }

    /** Adds a page of records, each to the group of its month (a new group for a new month). */
    public void addData(List<T> data) {
        if (showPlaceholder && monthGroups.size() == 0) {
            // The placeholder gets no date set, so its month row shows whatever its default date
            // is.
            monthGroups.add(new GoldListMonthBean<>());
        }
        if (data != null) {
            for (T item : data) {
                String month = getMonthKey(item instanceof MonthRecord ? ((MonthRecord) item).getCreateTime() : null);
                // Only the last group is compared, so records must arrive in month order to stay
                // in one group per month.
                GoldListMonthBean<T> group = monthGroups.isEmpty() ? null : monthGroups.get(monthGroups.size() - 1);
                if (group == null || !month.equals(group.getDate())) {
                    group = new GoldListMonthBean<>();
                    group.setDate(month);
                    monthGroups.add(group);
                }
                group.getList().add(item);
            }
        }
        notifyGroupsChanged();
    }

    public void clearData() {
        monthGroups.clear();
        notifyGroupsChanged();
    }

    /**
     * Single point for refreshing the whole list after addData or clearData.
     */
    public void notifyGroupsChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (GoldListMonthBean<T> group : monthGroups) {
            // One month row plus the records, e.g. groups of 0 and 2 records give 1 + 3 = 4 rows.
            count += 1 + group.getList().size();
        }
        return count;
    }

    /** {group, child} of a position; child -1 is the group's month row. */
    public int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < monthGroups.size(); g++) {
            int size = 1 + monthGroups.get(g).getList().size();
            if (position < start + size) {
                // With groups of 0 and 2 records, position 2 fails 2 < 1 for group 0, then start
                // is 1 and 2 < 4 holds, giving {1, 2 - 1 - 1 = 0}.
                return new int[]{g, position - start - 1};
            }
            start += size;
        }
        // Positions past the last row map to {-1, -1}.
        return new int[]{-1, -1};
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_CHILD;
    }

    @NonNull
    @Override
    public GroupedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.item_account_month : R.layout.item_account_record;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new GroupedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupedViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            holder.setText(R.id.tv_month, monthGroups.get(at[0]).getDate());
        } else {
            bindChildItem(holder, at[0], at[1]);
        }
    }
}
