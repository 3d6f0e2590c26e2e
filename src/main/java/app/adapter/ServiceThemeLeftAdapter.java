/*
 * Draws the left-hand list of group names for the theme screen and highlights the row whose index
 * equals selectedIndex. setSelectedIndex redraws every row, so the old highlight clears and the
 * new one appears in one pass.
 */
package app.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

public class ServiceThemeLeftAdapter extends BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> {


    /**
     * Starts at 0, so the first row is highlighted until a caller picks another.
     */
    public int selectedIndex = 0;

    public ServiceThemeLeftAdapter() {
        super(R.layout.item_service_theme_more_left);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ServiceGroupBean item) {

        TextView tv = holder.getTextView(R.id.tv_title);
        LinearLayout llRoot = holder.getView(R.id.ll_root);
        View view = holder.getView(R.id.view_line);
        // Group names must be non-null. Names longer than four characters are cut to their first
        // four and passed into the three_point format string, so a six-character name shows only
        // four characters.
        if (item.getGroupname().length() > 4) {
            tv.setText(String.format(getContext().getString(R.string.three_point), item.getGroupname().substring(0, 4)));
        } else {
            tv.setText(item.getGroupname());
        }

        if (selectedIndex == holder.getItemIndex()) {
            llRoot.setBackgroundResource(R.color.login_register_bg);
            tv.setBackgroundResource(R.color.login_register_bg);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.lj_blue));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            view.setVisibility(View.VISIBLE);
        } else {
            llRoot.setBackgroundResource(R.color.transparent);
            // INVISIBLE rather than GONE keeps the indicator line's space in the layout.
            view.setVisibility(View.INVISIBLE);
            tv.setBackgroundResource(R.color.transparent);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_black));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
