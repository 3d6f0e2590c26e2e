/*
 * Binds live scenes into fixed-width cards that show a cover, a title and a state badge. The card
 * width is computed once from the window width and applied to each bound card. The title color
 * marks the selected scene, and the live type picks the badge.
 */
package app.news.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.news.R;

import app.util2.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 直播-现场吧
 *
 */
public class LiveSceneAdapter extends BaseQuickAdapter<LiveReportBean, BaseViewHolder> {

    /**
     * Half of the window width less 50 dp; on a 1080 px window at density 3 that is (1080 - 150) /
     * 2 = 465 px.
     */
    public final int itemWidth;

    public LiveSceneAdapter(Context context) {
        super(R.layout.item_live_scene);
        int screenWidth = DensityUtils.getWindowWidth(context);
        // 计算实际可用宽度 = 屏幕宽度 - 左右边距
        int availableWidth = screenWidth - (int) DensityUtils.dp2px(50f);
        // 计算每个item宽度
        itemWidth = (availableWidth / 2);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveReportBean item) {
        ConstraintLayout container = helper.getView(R.id.cl_container);
        // The width is reapplied on every bind, overriding the container's own layout width.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.width = itemWidth;
        container.setLayoutParams(layoutParams);
        ImageView ivImg = helper.getView(R.id.iv_image);
        Glide.with(getContext()).load(item.getLiveCover_s())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9).into(ivImg);

        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());

        // The selected scene's title takes the theme's primary color and every other title takes
        // color_33, so a recycled card never keeps the wrong color.
        if (item.isSelect()) {
            tvTitle.setTextColor(AppThemeInstance.getInstance().getPrimaryColorValue());
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_33));
        }

        ImageView mIvState = helper.getView(R.id.iv_state);
        // Types 1, 2 and 3 each set their own badge drawable and show it, and any other value
        // hides the badge, so every path sets the visibility.
        switch (item.getLiveType()) {
            case 1:
                mIvState.setBackgroundResource(R.drawable.ic_live_notice);
                mIvState.setVisibility(View.VISIBLE);
                break;
            case 2:
                mIvState.setBackgroundResource(R.drawable.ic_live_living2);
                mIvState.setVisibility(View.VISIBLE);
                break;
            case 3:
                mIvState.setBackgroundResource(R.drawable.ic_live_review);
                mIvState.setVisibility(View.VISIBLE);
                break;
            default:
                mIvState.setVisibility(View.GONE);
                break;
        }
    }
}
