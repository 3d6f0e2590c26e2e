/*
 * Builds a dialog listing the given areas as a grid of text entries. Its window sits at the top of
 * the screen, pushed down by y and stretched to full width. Each entry reports its area to the
 * listener and then dismisses the dialog. Every dismissal, by a pick or otherwise, reports
 * onDismiss, so a pick gives onAreaSelected followed by onDismiss.
 */
package com.dravator.basic.news.widget.header;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.TextView;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import java.util.List;

/**
 * The area list of the local channel header: a panel just under the header (at screen y) with one
 * entry per area; picking one tells the listener and closes the panel.
 */
public class AreaSelectDialog extends Dialog {

    public final List<ChannelBean> areas;
    /**
     * May stay null, in which case both callbacks are skipped. withListener can set it after
     * construction because the click and dismiss lambdas read this field only when they fire.
     */
    public BaseAreaHeader.OnAreaListener listener;

    public AreaSelectDialog(Context context, int y, List<ChannelBean> areas) {
        super(context);
        this.areas = areas;
        // Must be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_area_select, null);
        GridLayout grid = content.findViewById(R.id.gl_area);
        for (ChannelBean area : areas) {
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_area_select, grid, false);
            item.setText(area.getName());
            item.setOnClickListener(v -> {
                if (listener != null) listener.onAreaSelected(area);
                dismiss();
            });
            grid.addView(item);
        }
        setContentView(content);
        setOnDismissListener(d -> {
            if (listener != null) listener.onDismiss();
        });
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP;
            params.y = y;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    public AreaSelectDialog withListener(BaseAreaHeader.OnAreaListener listener) {
        this.listener = listener;
        return this;
    }
}
