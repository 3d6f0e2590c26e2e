/*
 * Single-choice list of institutions. Each row shows the institution name, shortened to four
 * characters when it is longer. The row at selectedPosition gets the login_register_bg background,
 * a bold title in lj_blue and a visible line marker. Changing the selection redraws the whole
 * list.
 */
package app.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.main.R;

import app.util2.CountFormatter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ServiceThemeAdapter2 extends BaseQuickAdapter<InstitutionBean, XYBaseViewHolder> {
    /**
     * Starts at 0, so the first row is selected before any tap.
     */
    public int selectedPosition;

    public ServiceThemeAdapter2() {
        super(R.layout.item_service_theme_more_left);
        selectedPosition = 0;//默认值
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, InstitutionBean item) {
        TextView textView = helper.getTextView(R.id.tv_title);
        LinearLayout linearLayout = helper.getView(R.id.ll_root);
        View view = helper.getView(R.id.view_line);
        String name = item.getName();
        // Names longer than four characters are cut to their first four and passed through the
        // three_point format string; for example, a six-character name keeps characters 0 to 3,
        // while a four-character name is shown whole.
        if(!CountFormatter.isEmpty(name) && name.length()>4){
           textView.setText(String.format(getContext().getString(R.string.three_point) , item.getName().substring(0, 4)));
        }else{
            textView.setText(item.getName());
        }

        // Both branches set every styled property, so a recycled row never keeps the other state's
        // look.
        if(selectedPosition == helper.getItemPosition()){
            linearLayout.setBackgroundResource(R.color.login_register_bg);
            textView.setBackgroundResource(R.color.login_register_bg);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.lj_blue));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            view.setVisibility(View.VISIBLE);
        }else{
            linearLayout.setBackgroundResource(R.color.transparent);
            view.setVisibility(View.INVISIBLE);
            textView.setBackgroundResource(R.color.transparent);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_black));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        //更新没选中的item
        notifyDataSetChanged();
    }
}
