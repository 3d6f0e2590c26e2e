package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.main.R;

/**
 * One tab of the bottom navigation: icon, title and an unread badge (hidden until set). The
 * title is the name of the theme's foot-list entry at this index.
 */
public class FootNavItemView {

    public final View rootView;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvBadge;
    public final int index;

    public FootNavItemView(Context context, int index, AppTheme theme) {
        this.index = index;
        rootView = LayoutInflater.from(context).inflate(R.layout.item_foot_nav, null);
        ivIcon = rootView.findViewById(R.id.iv_foot_icon);
        tvTitle = rootView.findViewById(R.id.tv_foot_title);
        tvBadge = rootView.findViewById(R.id.tv_foot_badge);
        tvTitle.setText(theme.getFootList().get(index).getName());
    }
}
