/*
 * Lays out channel tiles in rows of four. Each tile gets a cropped thumbnail and a name, and its
 * width is forced to a quarter of the screen width minus a 40 dp margin. That width is measured
 * once in the constructor and reused on every bind.
 */
package app.me;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.me.R;

import app.util2.AppUtils;
import app.util2.ImageLoader;

public class MineMenuAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    /**
     * Pixel width applied to every tile; set only by initColumnWidth.
     */
    public int columnWidth;


    public MineMenuAdapter() {
        super(R.layout.item_mine_menu);
        initColumnWidth();
    }

    /**
     * Width is (screen width − SizeUtils.dp2px(40.0F)) / 4, with the remainder dropped. For example, if
     * that call gives 120 on a 1080 px screen, each column is 240 px. It is computed once, so
     * later size changes are not seen.
     */
    public final void initColumnWidth() {
        // The application context is used, so measuring needs no activity.
        WindowManager manager = (WindowManager) AppUtils.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width = dm.widthPixels - SizeUtils.dp2px(40.0F);
        columnWidth = width / 4;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChannelBean item) {
        View rootView = helper.getView(R.id.ll_root);
        // The 1:1 default image serves as both placeholder and error image for the cropped
        // thumbnail.
        ImageLoader.load(ImageLoader.MODE_CROP, getContext(), (ImageView) helper.getView(com.dravator.basic.core.R.id.iv_channel_logo),
                item.getThumb(), com.dravator.basic.core.R.drawable.vc_default_image_1_1,
                com.dravator.basic.core.R.drawable.vc_default_image_1_1);
        helper.setText(com.dravator.basic.core.R.id.tv_channel_name, item.getName());
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        // Setting the width on each bind overrides the layout's own width, so every tile ends up
        // with columnWidth.
        params.width = columnWidth;
        rootView.setLayoutParams(params);
    }
}
