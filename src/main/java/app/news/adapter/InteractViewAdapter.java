/*
 * Fills each banner page with up to three news tiles taken from a NewsPageBean. onCreateHolder
 * stores the parent's context in appContext, which onBindView then uses for image loading, so a
 * holder must be created before any bind. Each bind hides all three tiles, then shows one tile per
 * list item, loads its cover, sets its sign type and title, and queues a one-shot layout listener
 * that makes the image as tall as its measured width. Tapping a tile opens that item's link
 * through the web navigator, but only if the list has that many items.
 */
package app.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.util2.ImageLoader;
import app.util2.AppUtils;
import app.bridge.WebNavigator;
import bean.NewsPageBean;

public class InteractViewAdapter extends BannerAdapter<NewsPageBean, InteractViewAdapter.InteractViewHolder> {
    /**
     * Set from the parent view in onCreateHolder and null until the first holder is created.
     */
    public Context appContext;

    public InteractViewAdapter(List<NewsPageBean> data) {
        super(data);
    }

    /**
     * Opens the first item's link and does nothing on an empty list; the view argument is not
     * used.
     */
    public static void openFirstItem(List<NewsItemBean> list, View v) {
        if (!list.isEmpty()) {
            String shareUrl = list.get(0).linkUrl;
            WebNavigator.openUrl(AppUtils.getAppContext(), "", shareUrl, "", null);
        }
    }

    /**
     * Requires at least two items, so a tap on the second slot of a one-item page is ignored.
     */
    public static void openSecondItem(List<NewsItemBean> list, View v) {
        if (list.size() > 1) {
            String shareUrl = list.get(1).linkUrl;
            WebNavigator.openUrl(AppUtils.getAppContext(), "", shareUrl, "", null);
        }
    }

    /**
     * Requires three items, so the third slot only responds on a full page.
     */
    public static void openThirdItem(List<NewsItemBean> list, View v) {
        if (list.size() > 2) {
            String shareUrl = list.get(2).linkUrl;
            WebNavigator.openUrl(AppUtils.getAppContext(), "", shareUrl, "", null);
        }
    }

    @Override
    public void onBindView(InteractViewHolder holder, NewsPageBean data, int position, int size) {
        // Lists with 0 items or more than 3 items match no branch, so all three tiles stay
        // invisible.
        List<NewsItemBean> list = data.items;
        // INVISIBLE rather than GONE keeps each tile's space, so the row keeps the same layout
        // whatever the count. Resetting all three first also clears what a recycled holder showed
        // before.
        holder.layoutFirst.setVisibility(View.INVISIBLE);
        holder.layoutSecond.setVisibility(View.INVISIBLE);
        holder.layoutThird.setVisibility(View.INVISIBLE);

        if (list.size() == 1) {
            holder.layoutFirst.setVisibility(View.VISIBLE);
            // The image width is only known after layout, so the squaring runs in a layout
            // listener rather than here.
            holder.imageFirst.getViewTreeObserver().addOnGlobalLayoutListener(once(holder.imageFirst, () -> {
                squareFirstImage(holder);
            }));
            // Uses appContext, which onCreateHolder has already set by the time any bind runs.
            ImageLoader.display(ImageLoader.MODE_CROP, appContext, holder.imageFirst, list.get(0).cover, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            // Center crop lets the cover fill the square frame without distortion.
            holder.imageFirst.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bindSignType(holder.typeFirst, list.get(0));
            holder.titleFirst.setText(list.get(0).name);

        } else if (list.size() == 2) {
            holder.layoutFirst.setVisibility(View.VISIBLE);
            holder.layoutSecond.setVisibility(View.VISIBLE);
            holder.imageFirst.getViewTreeObserver().addOnGlobalLayoutListener(once(holder.imageFirst, () -> {
                squareFirstImageAgain(holder);
            }));
            ImageLoader.display(ImageLoader.MODE_CROP, appContext, holder.imageFirst, list.get(0).cover, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            holder.imageFirst.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bindSignType(holder.typeFirst, list.get(0));
            holder.titleFirst.setText(list.get(0).name);

            holder.layoutSecond.setVisibility(View.VISIBLE);
            holder.imageSecond.getViewTreeObserver().addOnGlobalLayoutListener(once(holder.imageSecond, () -> {
                squareSecondImage(holder);
            }));
            ImageLoader.display(ImageLoader.MODE_CROP, appContext, holder.imageSecond, list.get(1).cover, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            holder.imageSecond.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bindSignType(holder.typeSecond, list.get(1));
            holder.titleSecond.setText(list.get(1).name);

        } else if (list.size() == 3) {
            holder.layoutFirst.setVisibility(View.VISIBLE);
            holder.layoutSecond.setVisibility(View.VISIBLE);
            holder.layoutThird.setVisibility(View.VISIBLE);
            holder.imageFirst.getViewTreeObserver().addOnGlobalLayoutListener(once(holder.imageFirst, () -> {
                squareFirstImageLast(holder);
            }));
            ImageLoader.display(ImageLoader.MODE_CROP, appContext, holder.imageFirst, list.get(0).cover, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            holder.imageFirst.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.titleFirst.setText(list.get(0).name);

            bindSignType(holder.typeFirst, list.get(0));
            holder.titleFirst.setText(list.get(0).name);

            holder.layoutSecond.setVisibility(View.VISIBLE);
            holder.imageSecond.getViewTreeObserver().addOnGlobalLayoutListener(once(holder.imageSecond, () -> {
                squareSecondImageLast(holder);
            }));
            ImageLoader.display(ImageLoader.MODE_CROP, appContext, holder.imageSecond, list.get(1).cover, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            holder.imageSecond.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bindSignType(holder.typeSecond, list.get(1));
            holder.titleSecond.setText(list.get(1).name);

            holder.layoutThird.setVisibility(View.VISIBLE);
            holder.imageThird.getViewTreeObserver().addOnGlobalLayoutListener(once(holder.imageThird, () -> {
                squareThirdImage(holder);
            }));
            ImageLoader.display(ImageLoader.MODE_CROP, appContext, holder.imageThird, list.get(2).cover, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            holder.imageThird.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bindSignType(holder.typeThird, list.get(2));
            holder.titleThird.setText(list.get(2).name);
        }
        // Listeners are set on all three tiles whatever the count; each handler checks the list
        // size itself.
        holder.layoutFirst.setOnClickListener(v -> openFirstItem(list, v));
        holder.layoutSecond.setOnClickListener(v -> openSecondItem(list, v));
        holder.layoutThird.setOnClickListener(v -> openThirdItem(list, v));
    }

    @Override
    public InteractViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Kept so that onBindView can load images with the parent's context.
        appContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interact_view, parent, false);
        // Match-parent params make each page fill the whole banner area.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new InteractViewHolder(view);
    }

    /**
     * The height is set to the measured width, so a 300px-wide image becomes 300px tall.
     * setLayoutParams requests a new layout so that the height takes effect.
     */
    public static void squareFirstImage(InteractViewHolder holder) {
        int width = holder.imageFirst.getWidth();
        ViewGroup.LayoutParams params = holder.imageFirst.getLayoutParams();
        params.height = width;
        holder.imageFirst.setLayoutParams(params);
    }

    /**
     * Runs for the first tile when the page has two items, and resizes it the same way as
     * squareFirstImage.
     */
    public static void squareFirstImageAgain(InteractViewHolder holder) {
        int width = holder.imageFirst.getWidth();
        ViewGroup.LayoutParams params = holder.imageFirst.getLayoutParams();
        params.height = width;
        holder.imageFirst.setLayoutParams(params);
    }

    /**
     * Runs for the second tile when the page has two items.
     */
    public static void squareSecondImage(InteractViewHolder holder) {
        int width = holder.imageFirst.getWidth();
        ViewGroup.LayoutParams params = holder.imageSecond.getLayoutParams();
        params.height = width;
        holder.imageSecond.setLayoutParams(params);
    }

    /**
     * Runs for the first tile when the page has three items.
     */
    public static void squareFirstImageLast(InteractViewHolder holder) {
        int width = holder.imageFirst.getWidth();
        ViewGroup.LayoutParams params = holder.imageFirst.getLayoutParams();
        params.height = width;
        holder.imageFirst.setLayoutParams(params);
    }

    /**
     * Runs for the second tile when the page has three items, squaring it to its own width.
     */
    public static void squareSecondImageLast(InteractViewHolder holder) {
        int width = holder.imageSecond.getWidth();
        ViewGroup.LayoutParams params = holder.imageSecond.getLayoutParams();
        params.height = width;
        holder.imageSecond.setLayoutParams(params);
    }

    /**
     * Runs for the third tile, which appears only on a three-item page.
     */
    public static void squareThirdImage(InteractViewHolder holder) {
        int width = holder.imageThird.getWidth();
        ViewGroup.LayoutParams params = holder.imageThird.getLayoutParams();
        params.height = width;
        holder.imageThird.setLayoutParams(params);
    }

    /** A layout listener that runs square at the view's next layout pass, once, and then removes itself. */
    private static ViewTreeObserver.OnGlobalLayoutListener once(View view, Runnable square) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before square runs, so the layout pass triggered by
                // square's own setLayoutParams does not run it again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                square.run();
            }
        };
    }

    /**
     * The views are looked up once per holder, so repeated binds skip findViewById.
     */
    public class InteractViewHolder extends RecyclerView.ViewHolder {
        public View layoutFirst;
        public View layoutSecond;
        public View layoutThird;
        public ImageView imageFirst;
        public ImageView imageSecond;
        public ImageView imageThird;
        public TextView typeFirst;
        public TextView typeSecond;
        public TextView typeThird;
        public TextView titleFirst;
        public TextView titleSecond;
        public TextView titleThird;

        public InteractViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutFirst = itemView.findViewById(R.id.layout_1);
            layoutSecond = itemView.findViewById(R.id.layout_2);
            layoutThird = itemView.findViewById(R.id.layout_3);

            imageFirst = itemView.findViewById(R.id.iv_img1);
            imageSecond = itemView.findViewById(R.id.iv_img2);
            imageThird = itemView.findViewById(R.id.iv_img3);

            typeFirst = itemView.findViewById(R.id.tv_type1);
            typeSecond = itemView.findViewById(R.id.tv_type2);
            typeThird = itemView.findViewById(R.id.tv_type3);

            titleFirst = itemView.findViewById(R.id.tv_title1);
            titleSecond = itemView.findViewById(R.id.tv_title2);
            titleThird = itemView.findViewById(R.id.tv_title3);
        }
    }

    /**
     * Maps signType 1, 2 and 3 to a background shape and a label. Any other value sets empty text
     * and does not touch the background, so the view keeps whatever background it already had.
     */
    public final void bindSignType(TextView textView, NewsItemBean bean) {
        int signType = bean.getSignType();
        String resultStr = "";
        switch (signType) {
            case 1:
                textView.setBackgroundResource(R.drawable.shape_interact1);
                resultStr = "热聊";
                break;
            case 2:
                textView.setBackgroundResource(R.drawable.shape_interact2);
                resultStr = "调查";
                break;
            case 3:
                textView.setBackgroundResource(R.drawable.shape_interact3);
                resultStr = "分享";
                break;
        }
        // The text is always set, so an unknown type gives an empty label rather than a stale one
        // from a recycled view.
        textView.setText(resultStr);
    }
}
