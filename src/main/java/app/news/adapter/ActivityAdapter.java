/*
 * Binds activity cards in a grid. Each card shows a cropped cover image from the item's
 * countDownRes, a title, and a type label that is shown only when present. The image is made
 * square once its width is known: a one-shot global layout listener reads the laid-out width and
 * copies it into the layout height, so the card's height follows the column width.
 */
package app.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.util2.ImageLoader;

public class ActivityAdapter extends MultiTypeBaseAdapter<NewsItemBean, XYBaseViewHolder> {
    public ActivityAdapter(Context context, List<NewsItemBean> data) {
        super(context, data);
    }

    /**
     * Only one view type is used, so every position shares the single layout below.
     */
    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_home_activity;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, NewsItemBean item) {
        // A null item leaves the holder's views as they were.
        if (item != null) {
            ImageView iv = holder.getView(R.id.iv_img);
            // The width is still zero before the first layout pass, so squaring waits for layout.
            // The listener unregisters itself on its first call, so squareImage runs once per
            // registration and not on every later layout.
            iv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    iv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    squareImage(iv);
                }
            });
            ImageLoader.loadWithPlaceholder(ImageLoader.MODE_CROP, holder.getContext(), iv, item.countDownRes.cover, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.getTextView(R.id.tv_title).setText(item.countDownRes.activityTitle);
            // An empty or null activityType hides the label with GONE, so it takes no space.
            // Otherwise the label is made visible before its text is set.
            if (!TextUtils.isEmpty(item.countDownRes.activityType)) {
                holder.setViewVisibility(R.id.tv_type, View.VISIBLE);
                holder.setTextOrHide(R.id.tv_type, item.countDownRes.activityType);
            } else {
                holder.setViewVisibility(R.id.tv_type, View.GONE);
            }

        }
    }

    /**
     * Copies the current width into the layout height, so a view 320 px wide becomes 320 by 320.
     * Call it only after layout, because getWidth returns 0 before then.
     */
    public static void squareImage(ImageView imageView) {
        int viewWidth = imageView.getWidth();
        int viewHeight = viewWidth;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = viewHeight;
        imageView.setLayoutParams(params);
    }
}
