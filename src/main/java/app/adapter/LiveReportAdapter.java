/*
 * Checklist of report reasons built on the base channel adapter. Each row shows a reason and a
 * check icon whose checked artwork follows the blue theme. The checked reasons are read back as
 * one comma-joined string. The list is referenced both by the base items and by reasons, and
 * setDatas points both at the new list.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.R;

import java.util.List;

import app.ai.ReportReason;

/**
 * Display reads the base class list; getItems and getSelectedReasons read reasons.
 */
public class LiveReportAdapter extends BaseChannelAdapter<ReportReason, LiveReportAdapter.ReportViewHolder> {


    /**
     * Holds the same list object as the base items, so a change to isChecked on a bean is seen by
     * both display and read-back.
     */
    public List<ReportReason> reasons;

    public LiveReportAdapter(Context context, List<ReportReason> items) {
        super(context, items);
        reasons = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_live_report;
    }

    @Override
    public void convert(@NonNull ReportViewHolder holder, ReportReason item, int position) {
        // 根据选中状态设置选中图标
        holder.checkView.setImageResource(item.isChecked() ?
                AppThemeInstance.getInstance().isBlueTheme() ? R.drawable.live_report_checked_blue : R.drawable.live_report_checked

                :
                R.drawable.live_report_normal);
        holder.reasonView.setText(item.getReason());
    }

    public List<ReportReason> getItems() {
        return reasons;
    }

    public String getSelectedReasons() {
        StringBuilder selected = new StringBuilder();
        // Walks reasons in list order and appends each checked reason followed by a comma.
        for (int i = 0; i < reasons.size(); i++) {
            if (reasons.get(i).isChecked()) {
                selected.append(reasons.get(i).getReason());
                selected.append(",");
            }
        }
        String string = selected.toString();
        // Drops the trailing comma: with "A" and "C" checked, the builder holds "A,C," and the
        // result is "A,C". With nothing checked the string is empty and is returned unchanged.
        if (string.contains(",")) {
            string = string.substring(0, string.length() - 1);
        }
        return string;
    }


    public String placeholder = "";

    /**
     * Replaces both the list used for display and reasons.
     */
    @Override
    public void setDatas(List<ReportReason> list) {
        // The base call stores the list and redraws; reasons is switched right after, so both
        // fields refer to the new list.
        super.setDatas(list);
        this.reasons = list;
    }

    @Override
    public ReportViewHolder createViewHolder(View itemView) {
        return new ReportViewHolder(itemView);
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {

        public ImageView checkView;
        public TextView reasonView;


        public ReportViewHolder(@NonNull View itemView) {
            super(itemView);
            checkView = itemView.findViewById(R.id.iv_check);
            reasonView = itemView.findViewById(R.id.tv_reason);
        }
    }

}
