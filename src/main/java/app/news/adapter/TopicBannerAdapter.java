/*
 * Renders banner pages of up to three topic tiles, each built from an item's CountDownRes: cover
 * image, optional type label and title. onBindView hides all tiles, then shows and fills as many
 * as the page has items, scheduling each image to be resized once it has a width. Tapping a tile
 * stores the topic's title and a fixed label in AppConstants, opens its link through WebNavigator
 * and records a page exit. The context used for image loading is captured in onCreateHolder and
 * shared by later binds.
 */
package app.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ad.CountDownRes;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.api.AppConstants;
import app.bridge.WebNavigator;
import bean.NewsPageBean;
import app.util2.AppUtils;
import app.util2.EventTracker;
import app.util2.ImageLoader;

public class TopicBannerAdapter extends BannerAdapter<NewsPageBean, TopicBannerAdapter.BannerViewHolder> {
    /**
     * Set from the parent in onCreateHolder and read by onBindView for ImageLoader, so it holds
     * the context of the most recently created holder.
     */
    public Context context;


    public TopicBannerAdapter(List<NewsPageBean> mDatas) {
        super(mDatas);
    }

    /**
     * Runs action once, after the view's next layout pass, when its width is known; the listener
     * removes itself first so later layouts do not repeat the action.
     */
    private static void onNextLayout(View view, Runnable action) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }

    /**
     * Sets image1's height to its current width, making the tile square; used on one-item pages.
     */
    public static void squareImageD1(BannerViewHolder bannerViewHolder) {
        int width = bannerViewHolder.image1.getWidth();
        ViewGroup.LayoutParams layoutParams = bannerViewHolder.image1.getLayoutParams();
        layoutParams.height = width;
        bannerViewHolder.image1.setLayoutParams(layoutParams);
    }

    /**
     * Same sizing as squareImageD1, used on two-item pages.
     */
    public static void squareImageD2(BannerViewHolder bannerViewHolder) {
        int width = bannerViewHolder.image1.getWidth();
        ViewGroup.LayoutParams layoutParams = bannerViewHolder.image1.getLayoutParams();
        layoutParams.height = width;
        bannerViewHolder.image1.setLayoutParams(layoutParams);
    }

    /**
     * Gives image2 a height equal to image1's width; used for the second tile on two-item pages.
     */
    public static void squareImageE1(BannerViewHolder bannerViewHolder) {
        int width = bannerViewHolder.image1.getWidth();
        ViewGroup.LayoutParams layoutParams = bannerViewHolder.image2.getLayoutParams();
        layoutParams.height = width;
        bannerViewHolder.image2.setLayoutParams(layoutParams);
    }

    /**
     * Same sizing as squareImageD1, used on three-item pages.
     */
    public static void squareImageD3(BannerViewHolder bannerViewHolder) {
        int width = bannerViewHolder.image1.getWidth();
        ViewGroup.LayoutParams layoutParams = bannerViewHolder.image1.getLayoutParams();
        layoutParams.height = width;
        bannerViewHolder.image1.setLayoutParams(layoutParams);
    }

    /**
     * Squares image2 by its own width; used on three-item pages.
     */
    public static void squareImageE2(BannerViewHolder bannerViewHolder) {
        int width = bannerViewHolder.image2.getWidth();
        ViewGroup.LayoutParams layoutParams = bannerViewHolder.image2.getLayoutParams();
        layoutParams.height = width;
        bannerViewHolder.image2.setLayoutParams(layoutParams);
    }

    /**
     * Squares image3 by its own width; only three-item pages call it.
     */
    public static void squareImageF(BannerViewHolder bannerViewHolder) {
        int width = bannerViewHolder.image3.getWidth();
        ViewGroup.LayoutParams layoutParams = bannerViewHolder.image3.getLayoutParams();
        layoutParams.height = width;
        bannerViewHolder.image3.setLayoutParams(layoutParams);
    }

    /**
     * Opens the first item's link; an empty list does nothing. Before opening, it writes the
     * item's activity title and a fixed label into static fields of AppConstants, which stay set
     * for any later reader until overwritten.
     */
    public static void openFirstItem(List<NewsItemBean> items, View view) {
        if (!items.isEmpty()) {
            CountDownRes countDownRes = items.get(0).countDownRes;
            String linkUrl = countDownRes.linkUrl;
            AppConstants.specialTopicLabel = "头条";
            AppConstants.cachedValueD = countDownRes.activityTitle;
            WebNavigator.open(AppUtils.getAppContext(), "", linkUrl, "", null);
            EventTracker.recordPageExit();
        }
    }

    /**
     * Same flow for the second item, guarded so a list shorter than two does nothing.
     */
    public static void openSecondItem(List<NewsItemBean> items, View view) {
        if (items.size() > 1) {
            CountDownRes countDownRes = items.get(1).countDownRes;
            String linkUrl = countDownRes.linkUrl;
            AppConstants.specialTopicLabel = "头条";
            AppConstants.cachedValueD = countDownRes.activityTitle;
            WebNavigator.open(AppUtils.getAppContext(), "", linkUrl, "", null);
            EventTracker.recordPageExit();
        }
    }

    /**
     * Same flow for the third item, guarded so a list shorter than three does nothing.
     */
    public static void openThirdItem(List<NewsItemBean> items, View view) {
        if (items.size() > 2) {
            CountDownRes countDownRes = items.get(2).countDownRes;
            String linkUrl = countDownRes.linkUrl;
            AppConstants.specialTopicLabel = "头条";
            AppConstants.cachedValueD = countDownRes.activityTitle;
            WebNavigator.open(AppUtils.getAppContext(), "", linkUrl, "", null);
            EventTracker.recordPageExit();
        }
    }

    //绑定
    @Override
    public void onBindView(BannerViewHolder holder, NewsPageBean data, int position, int size) {
        List<NewsItemBean> items = data.items;
        // Banner holders are reused across pages, so every tile starts INVISIBLE and every type
        // label GONE before this page's items are applied; INVISIBLE keeps the tiles' space.
        holder.layout1.setVisibility(View.INVISIBLE);
        holder.layout2.setVisibility(View.INVISIBLE);
        holder.layout3.setVisibility(View.INVISIBLE);
        holder.type1.setVisibility(View.GONE);
        holder.type2.setVisibility(View.GONE);
        holder.type3.setVisibility(View.GONE);
        // Only sizes 1, 2 and 3 show tiles; an empty page or one with more than three items leaves
        // all three hidden.
        if (items.size() == 1) {
            holder.layout1.setVisibility(View.VISIBLE);
            // Sizing waits for the next layout because image1 may not have a width yet during
            // bind.
            onNextLayout(holder.image1, () -> squareImageD1(holder));
            ImageLoader.load(ImageLoader.MODE_CROP, context, holder.image1, items.get(0).countDownRes.cover, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            holder.image1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The type label is shown only for a non-null, non-empty activityType; otherwise it
            // stays GONE from the reset above.
            if (!TextUtils.isEmpty(items.get(0).countDownRes.activityType)) {
                holder.type1.setVisibility(View.VISIBLE);
                holder.type1.setText(items.get(0).countDownRes.activityType);
            }
            holder.title1.setText(items.get(0).countDownRes.activityTitle);
        } else if (items.size() == 2) {
            holder.layout1.setVisibility(View.VISIBLE);
            holder.layout2.setVisibility(View.VISIBLE);
            // Example: a page with two items shows tiles 1 and 2, while tile 3 stays invisible
            // from the reset.
            onNextLayout(holder.image1, () -> squareImageD2(holder));
            ImageLoader.load(ImageLoader.MODE_CROP, context, holder.image1, items.get(0).countDownRes.cover, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            holder.image1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (!TextUtils.isEmpty(items.get(0).countDownRes.activityType)) {
                holder.type1.setVisibility(View.VISIBLE);
                holder.type1.setText(items.get(0).countDownRes.activityType);
            }
            holder.title1.setText(items.get(0).countDownRes.activityTitle);
            holder.layout2.setVisibility(View.VISIBLE);
            // On two-item pages the second tile is sized through squareImageE1, from image1's
            // width.
            onNextLayout(holder.image2, () -> squareImageE1(holder));
            ImageLoader.load(ImageLoader.MODE_CROP, context, holder.image2, items.get(1).countDownRes.cover, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            holder.image2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (!TextUtils.isEmpty(items.get(1).countDownRes.activityType)) {
                holder.type2.setVisibility(View.VISIBLE);
                holder.type2.setText(items.get(1).countDownRes.activityType);
            }
            holder.title2.setText(items.get(1).countDownRes.activityTitle);
        } else if (items.size() == 3) {
            holder.layout1.setVisibility(View.VISIBLE);
            holder.layout2.setVisibility(View.VISIBLE);
            holder.layout3.setVisibility(View.VISIBLE);
            // On three-item pages each image is squared by its own width once laid out.
            onNextLayout(holder.image1, () -> squareImageD3(holder));
            ImageLoader.load(ImageLoader.MODE_CROP, context, holder.image1, items.get(0).countDownRes.cover, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            holder.image1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (!TextUtils.isEmpty(items.get(0).countDownRes.activityType)) {
                holder.type1.setVisibility(View.VISIBLE);
                holder.type1.setText(items.get(0).countDownRes.activityType);
            }
            holder.title1.setText(items.get(0).countDownRes.activityTitle);
            holder.layout2.setVisibility(View.VISIBLE);
            onNextLayout(holder.image2, () -> squareImageE2(holder));
            ImageLoader.load(ImageLoader.MODE_CROP, context, holder.image2, items.get(1).countDownRes.cover, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            holder.image2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (!TextUtils.isEmpty(items.get(1).countDownRes.activityType)) {
                holder.type2.setVisibility(View.VISIBLE);
                holder.type2.setText(items.get(1).countDownRes.activityType);
            }
            holder.title2.setText(items.get(1).countDownRes.activityTitle);
            holder.layout3.setVisibility(View.VISIBLE);
            onNextLayout(holder.image3, () -> squareImageF(holder));
            ImageLoader.load(ImageLoader.MODE_CROP, context, holder.image3, items.get(2).countDownRes.cover, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            holder.image3.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (!TextUtils.isEmpty(items.get(2).countDownRes.activityType)) {
                holder.type3.setVisibility(View.VISIBLE);
                holder.type3.setText(items.get(2).countDownRes.activityType);
            }
            holder.title3.setText(items.get(2).countDownRes.activityTitle);
        }
        // Listeners are set for all three tiles on every bind, whatever the count; the open
        // helpers' size checks keep a tap on a tile beyond the list from indexing past its end.
        holder.layout1.setOnClickListener(view -> openFirstItem(items, view));
        holder.layout2.setOnClickListener(view -> openSecondItem(items, view));
        holder.layout3.setOnClickListener(view -> openThirdItem(items, view));

    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // BannerAdapter passes no context to onBindView, so it is captured here; each holder
        // created overwrites it with its parent's context.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_view, parent, false);
        // Full-size layout params make each inflated page fill the banner instead of keeping the
        // params given at inflation.
        ViewGroup.LayoutParams lp =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        return new BannerViewHolder(view);
    }

    /**
     * Holds the three tiles; tile n consists of layout_n, iv_imgn, tv_typen and tv_titlen, looked
     * up once at creation.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public View layout1;
        public View layout2;
        public View layout3;
        public ImageView image1, image2, image3;
        public TextView type1, type2,type3;
        public TextView title1, title2, title3;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            layout1 = view.findViewById(R.id.layout_1);
            layout2 = view.findViewById(R.id.layout_2);
            layout3 = view.findViewById(R.id.layout_3);
            image1 = view.findViewById(R.id.iv_img1);
            image2 = view.findViewById(R.id.iv_img2);
            image3 = view.findViewById(R.id.iv_img3);
            type1 = view.findViewById(R.id.tv_type1);
            type2 = view.findViewById(R.id.tv_type2);
            type3 = view.findViewById(R.id.tv_type3);
            title1 = view.findViewById(R.id.tv_title1);
            title2 = view.findViewById(R.id.tv_title2);
            title3 = view.findViewById(R.id.tv_title3);

        }
    }


}
