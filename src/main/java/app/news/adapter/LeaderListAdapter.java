/*
 * Binds leader rows as image-and-text cards whose width and square head size follow a column count
 * supplied by the caller. Each bind rewrites the root width and the head image's layout params
 * before setting name, level and the list icon. The column count in force at bind time decides the
 * sizes.
 */
package app.news.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.util2.DensityUtils;

public class LeaderListAdapter extends MultiTypeBaseAdapter<LeaderBean, XYBaseViewHolder> {

    public final int gapSmall = (int) DensityUtils.dp2px(10);
    public final int gapLarge = (int) DensityUtils.dp2px(12);
    public final int imageSizeSmall = (int) DensityUtils.dp2px(50);
    public final int imageSizeLarge = (int) DensityUtils.dp2px(60);

    public int columnCount;

    public LeaderListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_leader_detail_card;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int viewType, LeaderBean item) {

        RCImageView rcImageView = holder.getView(R.id.iv_head);
        // The head image must sit directly in a ConstraintLayout in this row layout, or this cast
        // fails.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rcImageView.getLayoutParams();
        ViewGroup.LayoutParams root = holder.convertView.getLayoutParams();
        // On a 360-px screen with one pixel per dp, more than two columns gives (360 - 12 - 20 -
        // 23) / 2 = 152 with a 50-dp head, otherwise (360 - 24 - 10) / 2 = 163 with a 60-dp head.
        if (columnCount > 2) {
            root.width = (DensityUtils.getScreenWidth(holder.getContext()) - gapLarge - gapSmall * 2 - (int) DensityUtils.dp2px(23)) / 2;
            layoutParams.width = imageSizeSmall;
            layoutParams.height = imageSizeSmall;
        } else {
            root.width = (DensityUtils.getScreenWidth(holder.getContext()) - gapLarge * 2 - gapSmall) / 2;
            layoutParams.width = imageSizeLarge;
            layoutParams.height = imageSizeLarge;
        }
        holder.convertView.setLayoutParams(root);
        rcImageView.setLayoutParams(layoutParams);

        holder.setTextOrHide(R.id.tv_name, item.getLeaderName());
        holder.setTextOrHide(R.id.tv_intro, item.getAdministrativeLevel());
        // Loads getLeaderListIcon, not the getLeaderIcon that LeaderCardAdapter uses, with the
        // default user image as placeholder.
        Glide.with(holder.getImageView(R.id.iv_head))
                .load(item.getLeaderListIcon())
                .placeholder(R.drawable.ic_user_default)
                .into(rcImageView);

    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }
}
