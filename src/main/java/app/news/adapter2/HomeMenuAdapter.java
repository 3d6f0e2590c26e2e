/*
 * Lays out home menu channels five to a row by forcing each item's root width to a value measured
 * once from the screen. The constructor calls initItemWidth, which reads the default display width
 * through the application context. convert then loads the channel thumbnail, sets the channel name
 * and applies that stored width to ll_root.
 */
package app.news.adapter2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import app.util2.AppUtils;
import app.util2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 首页菜单适配器，每行展示五项
 */
public class HomeMenuAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
    public int itemWidth;

    public HomeMenuAdapter() {
        super(R.layout.item_home_menu);
        initItemWidth();
    }

    /**
     * The width is read only here, from the constructor, so a later change in display width is not
     * reflected until a new adapter is built.
     */
    public final void initItemWidth() {
        WindowManager windowManager = (WindowManager) AppUtils.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int deviceWidth = outMetrics.widthPixels;
        // Five per row. With a 1080-pixel width and SizeUtils.dp2px(10) returning 30, each item is (1080 -
        // 30) / 5 = 210 pixels.
        itemWidth = (deviceWidth - SizeUtils.dp2px(10)) / 5;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChannelBean item) {
        View llRoot = helper.getView(R.id.ll_root);

        ImageView imgCover = helper.getView(com.dravator.basic.core.R.id.iv_channel_logo);
        ImageLoader.loadImage(ImageLoader.MODE_CROP, getContext(), imgCover, item.getThumb(), com.dravator.basic.core.R.drawable.vc_default_image_1_1, com.dravator.basic.core.R.drawable.vc_default_image_1_1);

        helper.setText(com.dravator.basic.core.R.id.tv_channel_name, item.getName());

        // This overrides whatever width the layout declares, so the five-per-row split depends on
        // the assignment.
        ViewGroup.LayoutParams layoutParams = llRoot.getLayoutParams();
        layoutParams.width = itemWidth;
        llRoot.setLayoutParams(layoutParams);
    }
}
