/*
 * Feeds a list of media group names into rows that mark the selected group. Each row shows the
 * group name; a group flagged as selected gets the theme color on its text and left line plus a
 * colored background, while the others get the common title color and transparent backgrounds.
 */
package subscribe.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupItemBean;
import com.dravator.basic.subscribe.R;

import java.util.List;

public class SubscribeTitleAdapter extends BaseAdapter  {
    public Context context;
    public List<MediaGroupItemBean> titles;
    /**
     * Primary theme color read once at construction, so a later theme change reaches only adapters
     * created afterwards.
     */
    public int themeColor;
    public SubscribeTitleAdapter(Context context) {
        this.context = context;
        this.themeColor = AppThemeInstance.getInstance().getPrimaryColorValue();
    }

    public void setTitles(List<MediaGroupItemBean> titles) {
        // The list is kept by reference and no refresh is triggered here; callers notify the
        // adapter themselves after changing it.
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is not asked for a row while titles is null.
        return titles == null? 0 : titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles == null? 0 : titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and a new holder attached on each call, so the view handed in is
        // replaced rather than reused.
        TitleViewHolder holder = new TitleViewHolder();
        convertView = View.inflate(context, R.layout.item_subs_title,null);
        holder.titleView = convertView.findViewById(R.id.tv_title);
        holder.leftLine = convertView.findViewById(R.id.left_line);
        convertView.setTag(holder);
        holder.titleView.setText(titles.get(position).getName());
        if (titles.get(position).isSelect()) {
            holder.titleView.setTextColor(themeColor);
            holder.titleView.setBackgroundResource(R.color.login_register_bg);
            holder.leftLine.setBackgroundColor(themeColor);
        } else {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.common_title));
            holder.titleView.setBackgroundResource(R.color.transparent);
            holder.leftLine.setBackgroundResource(R.color.transparent);
        }
        return convertView;
    }

    public class TitleViewHolder {
        public TextView titleView;
        public View leftLine;
    }
}
