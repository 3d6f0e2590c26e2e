/*
 * Binds on-scene report entries into a multi-type list whose layout and binding depend on the
 * bean's item type: text only, one large picture, two or four pictures, or a video cover in wide
 * or portrait shape. For each row, convert first fills the reporter name, date, content and a
 * timeline dot, then dispatches to one bind method per type. Picture taps open the photo detail
 * route at the tapped index, and video and big-picture taps open the report through
 * RouteNavigator. Each of these taps then clicks the row's root view. Images go through
 * loadImageWithRadius, which picks rounding from the application setting.
 */
package app.news.adapter2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.ArrayList;
import java.util.List;

import app.util2.DensityUtils;
import app.util2.ImageLoader;
import app.util.RouteNavigator;
import app.channel.DateFormatter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

/**
 * 现场随录
 *
 */
public class LiveReportAdapter extends BaseMultiItemQuickAdapter<LiveReportBean, BaseViewHolder> {
    /**
     * A single oval drawable built in the constructor and set as the background of every row's dot
     * view, so all dots share the same instance.
     */
    public GradientDrawable       dotDrawable;
    public final  int             spanCount = 3;

    public LiveReportAdapter(Context context) {
        super();
        // Types 4, 5 and 6 share item_live_video, and convert tells them apart to pick wide or
        // portrait sizing. Type 7 maps to the four-picture layout.
        addItemType(1, R.layout.item_live_list_nopic);
        addItemType(2, R.layout.item_live_list_bigonepic);
        addItemType(3, R.layout.item_live_list_two_pic);
        addItemType(7, R.layout.item_live_list_four_pic);
        addItemType(4, R.layout.item_live_video);
        addItemType(5, R.layout.item_live_video);
        addItemType(6, R.layout.item_live_video);

        initDotDrawable(context);
    }

    /**
     * Builds the dot as a white oval with a 1.5 dp outline in the theme's primary color; the
     * context is used only to resolve the white color resource.
     */
    public final void initDotDrawable(Context context) {
        dotDrawable = new GradientDrawable();
        dotDrawable.setStroke((int) DensityUtils.dp2px(1.5f), AppThemeInstance.getInstance().getPrimaryColorValue());
        dotDrawable.setColor(ContextCompat.getColor(context, R.color.white));
        dotDrawable.setShape(GradientDrawable.OVAL);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LiveReportBean item) {
        // Common fields are bound first for every type, including type 1, which needs nothing
        // more; a type with no case below gets only these fields.
        bindCommonFields(holder, item);

        switch (item.getItemType()) {
            case 1:
                // 纯文本，无需额外处理
                break;
            case 2:
                bindBigPicItem(holder, item);
                break;
            case 3:
                bindTwoPicItem(holder, item);
                break;
            // Types 4 and 5 share the wide 16:9 video binding.
            case 4:
            case 5:
                bindWideVideoItem(holder, item);
                break;
            case 6:
                bindPortraitVideoItem(holder, item);
                break;
            case 7:
                bindFourPicItem(holder, item);
                break;
        }
    }

    public final void bindCommonFields(BaseViewHolder holder, LiveReportBean item) {
        holder.setText(R.id.tv_name, item.getReporterName());
        holder.setText(R.id.tv_date, DateFormatter
                .formatDate(item.getCreatetime(),true));
        holder.setText(R.id.tv_content, item.getContent());

        ImageView dot = holder.getView(R.id.vPoint);
        dot.setBackground(dotDrawable);
    }

    public final void bindBigPicItem(BaseViewHolder holder, LiveReportBean item) {
        ImageView ivBigPic = holder.getView(R.id.iv_cell_news_list_pic1);
        // Only the first image field is shown for this type, with the 3:2 default image.
        loadDefaultImage(ivBigPic, item.getReportImg1_s());

        // A tap on the picture opens the whole report rather than the photo viewer.
        holder.getView(R.id.iv_cell_news_list_pic1)
                .setOnClickListener(v -> {
                    openBigPicReport(item, holder);
                });

    }

    public final void bindFourPicItem(BaseViewHolder holder, LiveReportBean item) {
        // 获取四个ImageView
        ImageView ivPic1 = holder.getView(R.id.iv_cell_news_list_pic1);
        ImageView ivPic2 = holder.getView(R.id.iv_cell_news_list_pic2);
        ImageView ivPic3 = holder.getView(R.id.iv_cell_news_list_pic3);
        ImageView ivPic4 = holder.getView(R.id.iv_cell_news_list_pic4);

        loadDefaultImage(ivPic1, item.getReportImg1_s());
        loadDefaultImage(ivPic2, item.getReportImg2_s());
        loadDefaultImage(ivPic3, item.getReportImg3_s());
        loadDefaultImage(ivPic4, item.getReportImg4_s());

        // The list order matches the view order, so the index each listener passes (0 to 3)
        // selects the tapped picture in the viewer.
        List images = new ArrayList<>();
        images.add(item.getReportImg1_s());
        images.add(item.getReportImg2_s());
        images.add(item.getReportImg3_s());
        images.add(item.getReportImg4_s());

        ivPic1.setOnClickListener(v -> {
            openPhotoFirst(images, holder);
        });
        ivPic2.setOnClickListener(v -> {
            openPhotoSecond(images, holder);
        });
        ivPic3.setOnClickListener(v -> {
            openPhotoThird(images, holder);
        });
        ivPic4.setOnClickListener(v -> {
            openPhotoFourth(images, holder);
        });
    }

    public final void bindPortraitVideoItem(BaseViewHolder holder, LiveReportBean item) {
        ImageView ivCover = holder.getView(R.id.iv_cell_news_list_pic1);

        // The cover's ConstraintLayout params are cast and edited in place, so the cover must sit
        // in a ConstraintLayout for this cast to hold.
        ConstraintLayout.LayoutParams layoutParams
                = (ConstraintLayout.LayoutParams) ivCover.getLayoutParams();
        float screenWidth = DensityUtils.getScreenWidth(getContext());
        // Two covers fit across the screen width less 80 dp. On a 1080 px screen at density 3,
        // (1080 - 240) / 2 = 420 px wide, and the 9:16 ratio makes the cover about 747 px tall.
        layoutParams.width = (int) (screenWidth - DensityUtils.dp2px(80f)) / 2;
        layoutParams.dimensionRatio = "9:16";
        ivCover.setLayoutParams(layoutParams);

        loadPortraitImage(ivCover, item.getVideoCover_s());

        // The real and startplay views both open the report in the same way.
        holder.getView(R.id.real).setOnClickListener(v -> {
            openRealVideo(item, holder);
        });
        holder.getView(R.id.startplay).setOnClickListener(v -> {
            openStartPlayVideo(item, holder);
        });

    }

    public final void bindTwoPicItem(BaseViewHolder holder, LiveReportBean item) {
        ImageView ivPic1 = holder.getView(R.id.iv_cell_news_list_pic1);
        ImageView ivPic2 = holder.getView(R.id.iv_cell_news_list_pic2);

        loadDefaultImage(ivPic1, item.getReportImg1_s());
        loadDefaultImage(ivPic2, item.getReportImg2_s());

        // Only the first two image fields are shown and passed, so the viewer offers two pictures
        // at index 0 or 1.
        List images = new ArrayList<>();
        images.add(item.getReportImg1_s());
        images.add(item.getReportImg2_s());

        ivPic1.setOnClickListener(v -> {
            openPhotoFirstGrid(images, holder);
        });
        ivPic2.setOnClickListener(v -> {
            openPhotoSecondGrid(images, holder);
        });
    }

    public final void bindWideVideoItem(BaseViewHolder holder, LiveReportBean item) {
        ImageView ivCover = holder.getView(R.id.iv_cell_news_list_pic1);

        ConstraintLayout.LayoutParams layoutParams
                = (ConstraintLayout.LayoutParams) ivCover.getLayoutParams();
        // Full width at 16:9, whereas the portrait type uses the same layout with a half-width
        // 9:16 cover.
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.dimensionRatio = "16:9";
        ivCover.setLayoutParams(layoutParams);


        // Uses the 16:9 default for both placeholder and error, not the 3:2 default of picture
        // rows.
        loadImageWithPlaceholder(ivCover, item.getVideoCover_s(), R.drawable.vc_default_image_16_9);

        holder.getView(R.id.real).setOnClickListener(v -> {
            openRealVideoWide(item, holder);
        });
        holder.getView(R.id.startplay).setOnClickListener(v -> {
            openStartPlayVideoWide(item, holder);
        });
    }

    /**
     * Picture rows use the 3:2 default image both while loading and on error.
     */
    public final void loadDefaultImage(ImageView imageView, Object url) {
        loadImageWithPlaceholder(imageView, url, com.dravator.basic.common.R.drawable.vc_default_image_3_2);
    }

    /**
     * Portrait video covers use the 9:16 default in both states.
     */
    public final void loadPortraitImage(ImageView imageView, Object url) {
        loadImageWithPlaceholder(imageView, url, com.dravator.basic.common.R.drawable.vc_default_image_9_16);
    }

    public final void loadImageWithPlaceholder(ImageView imageView, Object url, int placeholder) {
        loadImageWithRadius(imageView, url, placeholder, placeholder);
    }

    /**
     * The url may be any object and is turned into text with toString, while null is passed on as
     * null. An RCImageView rounds itself through setRadius, getting 3 dp when the application asks
     * for rounded images and 0 otherwise, and is then loaded in plain mode. Any other ImageView is
     * rounded by the loader instead, through MODE_ROUND when rounding is on and MODE_PLAIN when it
     * is off.
     */
    public final void loadImageWithRadius(ImageView imageView, Object url, int placeholder, int errorDrawable) {
        String address = url == null ? null : url.toString();
        if (imageView instanceof RCImageView) {
            if (BaseApplication.instance().isRoundImg()) {
                ((RCImageView) imageView).setRadius(SizeUtils.dp2px(3.0f));
            } else {
                ((RCImageView) imageView).setRadius(0);
            }
            ImageLoader.loadImage(
                    ImageLoader.MODE_PLAIN,
                    getContext(),
                    imageView,
                    address,
                    placeholder,
                    errorDrawable
            );
        } else {
            if (BaseApplication.instance().isRoundImg()) {
                ImageLoader.loadImage(
                        ImageLoader.MODE_ROUND,
                        getContext(),
                        imageView,
                        address,
                        placeholder,
                        errorDrawable
                );
            } else {
                ImageLoader.loadImage(
                        ImageLoader.MODE_PLAIN,
                        getContext(),
                        imageView,
                        address,
                        placeholder,
                        errorDrawable
                );
            }
        }
    }

    /**
     * Opens the photo detail route with all pictures joined into one string and the viewer
     * starting at the first one. The same pattern with indexes 1 to 3 serves the other picture
     * slots.
     */
    private static void openPhotoFirst(List images, BaseViewHolder holder) {
        ARouter.getInstance().build("/news/photoDetail")
                .withString("picString", RouteNavigator.joinStrings(images))
                .withInt("photo_index", 0).navigation();
        // Clicks the row's root view so that any click handling attached to it also runs after the
        // viewer is opened.
        holder.getView(R.id.root).performClick();
    }

    private static void openPhotoSecond(List images, BaseViewHolder holder) {
        ARouter.getInstance().build("/news/photoDetail")
                .withString("picString", RouteNavigator.joinStrings(images))
                .withInt("photo_index", 1).navigation();
        holder.getView(R.id.root).performClick();
    }



    private static void openPhotoThird(List images, BaseViewHolder holder) {
        ARouter.getInstance().build("/news/photoDetail")
                .withString("picString", RouteNavigator.joinStrings(images))
                .withInt("photo_index", 2).navigation();
        holder.getView(R.id.root).performClick();
    }


    private static void openPhotoFourth(List images, BaseViewHolder holder) {
        ARouter.getInstance().build("/news/photoDetail")
                .withString("picString", RouteNavigator.joinStrings(images))
                .withInt("photo_index", 3).navigation();
        holder.getView(R.id.root).performClick();
    }

    /**
     * Hands the whole report to RouteNavigator, then clicks the root view, just as the other video
     * and big-picture handlers do.
     */
    private static void openStartPlayVideo(LiveReportBean item, BaseViewHolder holder) {
        RouteNavigator.openLiveReport(item);
        holder.getView(R.id.root).performClick();
    }

    private static void openRealVideo(LiveReportBean item, BaseViewHolder holder) {
        RouteNavigator.openLiveReport(item);
        holder.getView(R.id.root).performClick();
    }

    /**
     * Grid variants used by two-picture rows; they build the same route as the four-picture
     * handlers for indexes 0 and 1.
     */
    private static void openPhotoFirstGrid(List images, BaseViewHolder holder) {
        ARouter.getInstance().build("/news/photoDetail")
                .withString("picString", RouteNavigator.joinStrings(images))
                .withInt("photo_index", 0).navigation();
        holder.getView(R.id.root).performClick();
    }

    private static void openPhotoSecondGrid(List images, BaseViewHolder holder) {
        ARouter.getInstance().build("/news/photoDetail")
                .withString("picString", RouteNavigator.joinStrings(images))
                .withInt("photo_index", 1).navigation();
        holder.getView(R.id.root).performClick();
    }

    private static void openRealVideoWide(LiveReportBean item, BaseViewHolder holder) {
        RouteNavigator.openLiveReport(item);
        holder.getView(R.id.root).performClick();
    }

    private static void openStartPlayVideoWide(LiveReportBean item, BaseViewHolder holder) {
        RouteNavigator.openLiveReport(item);
        holder.getView(R.id.root).performClick();
    }

    private static void openBigPicReport(LiveReportBean item, BaseViewHolder holder) {
        RouteNavigator.openLiveReport(item);
        holder.getView(R.id.root).performClick();
    }
}
