/*
 * Lays out leader cards whose size follows a column count set from outside. Each bind resizes the
 * row's root view, the head image and the container padding, then fills name, level and icon.
 * Every row uses the same view type, so one layout serves all items. The column count is read at
 * bind time, so a change reaches only rows bound after it.
 */
package app.news.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.util2.DensityUtils;

public class LeaderCardAdapter extends MultiTypeBaseAdapter<LeaderBean, XYBaseViewHolder> {
    /**
     * Outer edge spacing in pixels, also reused as the container's top and bottom padding when
     * there are more than two columns.
     */
    public final int edgePadding = (int) DensityUtils.dp2px(12);

    public final int itemGap = (int) DensityUtils.dp2px(14);
    /**
     * Stays 0 until setColumnCount is called, so a fresh adapter takes the two-column sizing.
     */
    public int columnCount;

    public LeaderCardAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_leader_detail_card2;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int viewType, LeaderBean item) {
        LinearLayout llContainer = holder.getView(R.id.ll_container);
        ViewGroup.LayoutParams root = holder.convertView.getLayoutParams();
        RCImageView rcImageView = holder.getView(R.id.iv_head);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rcImageView.getLayoutParams();
        // On a 360-px screen with one pixel per dp, more than two columns gives (360 - 12 - 28 -
        // 31) / 2 = 144 after integer division, against (360 - 24 - 14) / 2 = 161 otherwise.
        if (columnCount > 2) {
            root.width = (DensityUtils.getScreenWidth(holder.getContext()) - edgePadding - itemGap * 2 - (int) DensityUtils.dp2px(31)) / 2;
            layoutParams.width = (int) DensityUtils.dp2px(88);
            layoutParams.height = (int) DensityUtils.dp2px(118);
            llContainer.setPadding(0, edgePadding, 0, edgePadding);
        } else {
            root.width = (DensityUtils.getScreenWidth(holder.getContext()) - edgePadding * 2 - itemGap) / 2;
            layoutParams.width = (int) DensityUtils.dp2px(98);
            layoutParams.height = (int) DensityUtils.dp2px(130);
            llContainer.setPadding(0, (int) DensityUtils.dp2px(16), 0, (int) DensityUtils.dp2px(6));

        }
        holder.convertView.setLayoutParams(root);
        rcImageView.setLayoutParams(layoutParams);

        holder.setTextOrHide(R.id.tv_name, item.getLeaderName());
        holder.setTextOrHide(R.id.tv_intro, item.getAdministrativeLevel());
        Glide.with(holder.getContext())
                .load(item.getLeaderIcon())
                .placeholder(R.drawable.ic_user_default)
                .into(rcImageView);

    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old sizes until they are
     * rebound.
     */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;

    }
}
