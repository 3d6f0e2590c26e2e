/*
 * Binds NewsItemBean items to item_flash_list cards, each sized to half the screen width after
 * side margins. Each card's image takes its aspect ratio and corner rounding from the app theme.
 * The placeholder is picked for that same ratio so it fills the same box. Every item uses one
 * layout and one item type.
 */
package app.news.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.util2.ImageLoader;

import app.util2.DensityUtils;

/**
 * 快闪列表
 */
public class FlashListAdapter extends MultiTypeBaseAdapter<NewsItemBean, XYBaseViewHolder> {


    public FlashListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_flash_list;
    }


    @Override
    public void convertItem(XYBaseViewHolder baseViewHolderKt, int viewType, NewsItemBean item) {
        ViewGroup.LayoutParams layoutParams = baseViewHolderKt.itemView.getLayoutParams();
        // Screen width minus two 10dp margins, halved. On a 1080px-wide screen at density 3 this
        // is (1080 - 60) / 2 = 510px.
        int width = (DensityUtils.getScreenWidth(baseViewHolderKt.getContext()) - (int) DensityUtils.dpToPx(baseViewHolderKt.getContext(), 10) * 2) / 2;
        layoutParams.width = width;
        baseViewHolderKt.itemView.setLayoutParams(layoutParams);

        RCImageView mImgIcon = baseViewHolderKt.getView(R.id.iv_pic);
        String listRatio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        ConstraintLayout.LayoutParams imgLayoutParams = (ConstraintLayout.LayoutParams) mImgIcon.getLayoutParams();
        // The theme's ratio string is passed unchanged to the ConstraintLayout dimensionRatio, so
        // the image height follows the card width.
        imgLayoutParams.dimensionRatio = listRatio;
        mImgIcon.setLayoutParams(imgLayoutParams);

        boolean imageRadian = AppThemeInstance.getInstance().isImageRadian();
        // Corners are rounded by 3dp only when the theme's image radian flag is set; otherwise the
        // radius is 0.
        mImgIcon.setRadius(imageRadian ? SizeUtils.dp2px(3.0F) : 0);
        baseViewHolderKt.setImagePlaceholder(R.id.iv_pic, item.getMCoverImg_s(), ImageLoader.getInstance().getPlaceholderForRatio(listRatio));
        baseViewHolderKt.setTextOrHide(R.id.tv_title, item.getTitle(true));
        baseViewHolderKt.setTextOrHide(R.id.tv_time, item.getPublishTime());
    }

    @Override
    public int getItemType(int viewType) {
        // Every view type maps to item type 0, matching the single layout returned by getLayoutId.
        return 0;
    }
}
