/*
 * Builds and shows the bottom-sheet share dialogs and sends shares to social platforms through
 * Umeng's ShareAction or directly through the WeChat SDK. Each show method fills mediaList and
 * shareItems for its sheet, inflates a layout, points shareRecycler at it, wires the list through
 * setupShareList or setupSimpleShareList, then creates and shows a new bottomSheetDialog. Item
 * clicks go to ShareItemClickListener or onShareItemClick, and both read the same public fields.
 * Opening a sheet therefore overwrites the previous sheet's items, dialog and recycler. Umeng
 * share results pass through shareCallback, which posts integral and analytics events and forwards
 * to the optional shareListener. shouldNotify decides whether a dismiss handler calls
 * dialogListener.onDismiss.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import transform.CornerTransformation;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.ChangeTextSizeEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.model.params.news.AddLiveIntegralParam;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.channel.DateFormatter;
import app.channel.FeatureFlags;
import app.channel.FeatureSwitch;
import app.channel.IntegralHelper;

import app.news.adapter.MultiTypeBaseAdapter;
import app.news.adapter.ShareAdapter;
import app.news.adapter.SharePosterAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.analytics.Analytics;

import app.util2.AppUtils;
import app.util2.ColorUtils2;
import app.util2.CountFormatter;
import app.util2.DensityUtil;
import app.util2.DensityUtils;
import app.util2.ImageSaver;
import app.util2.ManifestKeys;
import app.util2.QrCodeUtils;
import app.util2.SpUtils;
import app.util2.StatusBarManager;
import app.util2.ToastUtils2;
import app.util2.WxApiProvider;

import json.JsonParser;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

/**
 * All state is held in public fields so that ShareItemClickListener, which receives this helper,
 * can read and change it directly. That state belongs to whichever sheet was opened last.
 */
public class ShareDialogHelper {

    /**
     * Platforms listed in the order of the current sheet's string array. Item builders read it
     * with the same index i as the texts and icons, so it must have an entry for every index they
     * reach. Each builder clears and refills it.
     */
    public List<SHARE_MEDIA> mediaList = new ArrayList<>();
    /**
     * Each show method replaces this, so dismissDialog and the click handlers always close the
     * sheet opened most recently.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Entries of the visible sheet after filtering. Click handlers index it by adapter position,
     * so it must be the same list that was handed to the adapter.
     */
    public ArrayList<ShareItem> shareItems;
    /**
     * Receives onDismiss after a platform share and onCollectChanged from the collect entry. When
     * it is null the collect entry only shows a toast.
     */
    public ShareDialogListener dialogListener;
    public ClipboardManager clipboardManager;
    public ClipData clipData;
    /**
     * Content of the sheet last opened through showShareSheetFull or showPosterShareSheet.
     * isLiveMode, shareCallback and the tracking calls read it, so other sheets leave the earlier
     * value in place.
     */
    public ShareInfo shareInfo;
    /**
     * Optional outside listener. shareCallback forwards every event to it after doing its own
     * bookkeeping.
     */
    public UMShareListener shareListener;
    /**
     * The one listener given to every ShareAction built here. It adds reporting to each result and
     * then forwards to shareListener.
     */
    public UMShareListener shareCallback = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (shareListener != null) {
                shareListener.onStart(share_media);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // With the integral switch on, the integral event and the live-integral call happen
            // here, after a confirmed result. With it off, recordShareEvent posts the event when
            // the share starts instead. Either way the event is posted from exactly one of the two
            // places.
            if (FeatureSwitch.isShareIntegralEnabled() && shareInfo != null) {
                //通知上报分享量
                EventBus.getDefault().post(new AddIntegralEvent(shareInfo.id, shareInfo.type, 1));
                long timeStamp = System.currentTimeMillis();
                AddLiveIntegralParam param = new AddLiveIntegralParam();
                param.objectId = shareInfo.id;
                param.taskId = 5;
                param.timeStamp = timeStamp;
                IntegralHelper.addLiveIntegral(AppUtils.getApp(), param);
            }
            // Successful shares to WeChat favourites are not sent to share analytics. Any other
            // platform goes through reportShareEvent with its display name from getMediaName.
            if (share_media != SHARE_MEDIA.WEIXIN_FAVORITE && shareInfo != null) {
                reportShareEvent(AppUtils.getApp(), shareInfo, share_media);
            }
            if (shareListener != null) {
                shareListener.onResult(share_media);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Errors reach Bugly only when a shareListener is set. The second throwable carries
            // the WeChat app id, Umeng key and channel from the manifest, so a report shows which
            // configuration was in use.
            if (shareListener != null) {
                shareListener.onError(share_media, throwable);
                String appInfo = ",wxAppId===" + ManifestKeys.getMetaData("WECHAT_APPID") +
                        ",umengAppKey===" + ManifestKeys.getMetaData("UMENG_APPKEY") + ",umengChannel===" + ManifestKeys.getMetaData("UMENG_CHANNEL");
                CrashReport.postCatchedException(throwable);
                CrashReport.postCatchedException(new Throwable(appInfo));
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (shareListener != null) {
                shareListener.onCancel(share_media);
            }
        }
    };
    public ShareAction shareAction;
    /**
     * Set to true only after a platform share starts, and reset to false at the start of every
     * item click. The dismiss handlers call dialogListener.onDismiss only while it is true, then
     * clear it, so closing the sheet by cancel or by copying a link does not notify.
     */
    public boolean shouldNotify = false;
    // 防止微信缩略图加载失败时重复回调
    public AtomicBoolean imageLoadFailed = new AtomicBoolean(false);
    /**
     * Must be assigned from the freshly inflated sheet before setupShareList or
     * setupSimpleShareList runs, because both set their layout manager and adapter on it.
     */
    public RecyclerView shareRecycler;
    /**
     * Set only by the fixed-style branch of createPosterView. It stays from the last poster view
     * until that branch runs again.
     */
    public ConstraintLayout posterLayout;
    /**
     * Set only by the pager branch of createPosterView. findShareCardView and savePosterImage
     * depend on it being set.
     */
    public ViewPager2 posterPager;
    public SharePosterAdapter posterAdapter;

    /**
     * Pads to two characters for the poster date: 7 gives "07" and 12 gives "12".
     */
    public final String formatTwoDigits(int num) {
        return num > 9 ? String.valueOf(num) : "0" + String.valueOf(num);
    }

    /**
     * Requires posterPager to be set, meaning the pager branch of createPosterView has run. It
     * saves only the card on the page currently shown.
     */
    public final void savePosterImage() {
        ImageSaver.saveViewToGallery(findShareCardView());
    }

    /**
     * Returns the poster part of the sheet. The fixed style is used when either fixed-poster
     * switch is on; otherwise a swipeable pager is used. The fixed branch fills posterLayout and
     * the pager branch fills posterPager and posterAdapter. Each branch's layout must contain
     * share_container_recycler, because showPosterSheet looks it up in the returned view.
     */
    public final View createPosterView(Activity activity, ShareInfo info) {
        if (!FeatureSwitch.isFixedPosterStyle() && !FeatureSwitch.isFixedPosterTenant()) {
            View inflate = activity.getLayoutInflater().inflate(R.layout.bottom_poster_share, null);
            posterPager = inflate.findViewById(R.id.view_page_share);
            posterAdapter = new SharePosterAdapter(inflate.getContext());
            // Tapping any poster page closes the whole sheet.
            posterAdapter.setOnItemClickListener((adapter, view1, position) -> {
                dismissDialog();
            });

            // A large poster page is added first, and only when the content has its own share
            // poster. The small page is always added, so the pager has one or two pages.
            List<SharePosterBean> data = new ArrayList<>();
            if (!CountFormatter.isEmpty(info.getSharePoster())) {
                SharePosterBean sharePosterBean = new SharePosterBean();
                sharePosterBean.setShareInfo(info);
                sharePosterBean.setBig(true);
                data.add(sharePosterBean);
            }
            SharePosterBean sharePosterBean = new SharePosterBean();
            sharePosterBean.setShareInfo(info);
            sharePosterBean.setBig(false);
            data.add(sharePosterBean);
            posterAdapter.setList(data);
            posterPager.setAdapter(posterAdapter);
            // ViewPager2 keeps its pages in an internal RecyclerView as its first child. The
            // instanceof check guards against that not being the case before padding and spacing
            // are applied to it.
            View childAt = posterPager.getChildAt(0);
            if (childAt instanceof RecyclerView) {
                RecyclerView childRecyclerView = (RecyclerView) childAt;
                childRecyclerView.setClipToPadding(false);
                Context pagerContext = posterPager.getContext();
                // With clipToPadding off, the 16dp side padding and 12dp bottom padding leave room
                // inside the pager where page content can still be drawn.
                childRecyclerView.setPadding((int) DensityUtils.dpToPx(pagerContext, 16), 0, (int) DensityUtils.dpToPx(pagerContext, 16), (int) DensityUtils.dpToPx(pagerContext, 12));
                childRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(pagerContext).sizeResId(R.dimen.dimen12).colorResId(R.color.transparent).build());
            }

            MagicIndicator magicIndicator = inflate.findViewById(R.id.share_magic_indicator);

            posterPager.setVisibility(View.VISIBLE);
            // The dot indicator appears only when there are two pages, that is, when a share
            // poster exists. It uses one circle per page.
            if (data.size() > 1) {
                magicIndicator.setVisibility(View.VISIBLE);
                CircleNavigator circleNavigator = new CircleNavigator(magicIndicator.getContext());
                circleNavigator.setCircleCount(data.size());
                circleNavigator.setRadius((int) DensityUtils.dpToPx(magicIndicator.getContext(), 4));
                circleNavigator.setCircleColor(ContextCompat.getColor(magicIndicator.getContext(), R.color.login_register_bg));
                circleNavigator.setUnSelectColor(ContextCompat.getColor(magicIndicator.getContext(), R.color.white_p40));
                magicIndicator.setNavigator(circleNavigator);
                PagerIndicatorBinder.bindViewPager2(magicIndicator, posterPager);
            }
            return inflate;
        }

        // Fixed-style poster: a single static layout filled with slogan, date, QR code, cover and
        // title.
        View inflate = activity.getLayoutInflater().inflate(R.layout.bottom_poster_share_eeds, null);
        posterLayout = inflate.findViewById(R.id.cl_poster_view);
        // The slogan comes from a cached JSON response stored under "app_mode_last". If that
        // cannot be parsed into an object, the layout's default text stays.
        ExpandInfoResponse appMode = JsonParser.fromJson(SpUtils.getString(activity, "app_mode_last"), ExpandInfoResponse.class);
        if (appMode != null) {
            ((TextView) inflate.findViewById(R.id.tv_slogan)).setText(appMode.getAppSlogan());
        }
        // The date block is filled only when a publish time exists, and it is parsed as
        // "yyyy-MM-dd".
        if (!TextUtils.isEmpty(info.getPubTime())) {
            Date pubDate = DateFormatter.parseDate(info.getPubTime(), "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(pubDate);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so one is added. A January date gives 0 + 1 = 1, which
            // formats as "01".
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            ((TextView) inflate.findViewById(R.id.tv_poster_time_top)).setText(formatTwoDigits(month) + "/" + formatTwoDigits(day));
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one
            // indexes this array from 0. A Wednesday gives 4 and therefore index 3.
            String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            ((TextView) inflate.findViewById(R.id.tv_poster_time_bottom)).setText(year + " " + weekDays[dayOfWeek - 1]);
        }
        ((ImageView) inflate.findViewById(R.id.er_img)).setImageBitmap(info.getBitmap() != null ? info.getBitmap()
                : QrCodeUtils.createQrCode(activity, info.getRemoveDetailParamShareUrl(), DensityUtil.dp2px(45f), DensityUtil.dp2px(45f), null, null, true));
        // The cover image is loaded twice: plain into poster_img, and with the corner
        // transformation into iv_back.
        ImageView posterImage = inflate.findViewById(R.id.poster_img);
        ImageView backImage = inflate.findViewById(R.id.iv_back);
        Glide.with(activity).asBitmap().load(info.getCoverImg()).into(posterImage);
        Glide.with(activity).asBitmap().load(info.getCoverImg()).apply(RequestOptions.bitmapTransform(new CornerTransformation(8, 15))).into(backImage);
        ((TextView) inflate.findViewById(R.id.tv_poster_title)).setText(info.shareTitle);
        // The back button only closes the sheet.
        inflate.findViewById(R.id.left_btn).setOnClickListener(v -> onPosterBackClick(v));
        return inflate;
    }

    /**
     * Returns the cl_poster view of the page currently shown, or null if that page's view is not
     * laid out. posterPager must be non-null, and its first child must be the internal
     * RecyclerView.
     */
    public final View findShareCardView() {
        View shareCardView = null;
        RecyclerView child = (RecyclerView) posterPager.getChildAt(0);
        RecyclerView.LayoutManager layoutManager = child.getLayoutManager();
        if (layoutManager != null) {
            // The current item index doubles as the adapter position, because each pager page is
            // one RecyclerView item.
            View viewByPosition = layoutManager.findViewByPosition(posterPager.getCurrentItem());
            if (viewByPosition != null) {
                RecyclerView.ViewHolder viewHolder = child.getChildViewHolder(viewByPosition);
                if (viewHolder != null) {
                    shareCardView = viewHolder.itemView.findViewById(R.id.cl_poster);
                }
            }
        }
        return shareCardView;
    }

    public void setShareListener(UMShareListener listener) {
        this.shareListener = listener;
    }

    public void setDialogListener(ShareDialogListener listener) {
        this.dialogListener = listener;
    }

    /**
     * Composites every pixel over white and returns a new opaque ARGB_8888 bitmap of the same
     * size. It returns null for null input. The cost is one getPixel call per pixel, so a 200x200
     * image means 40,000 calls.
     */
    public static Bitmap fadeBitmap(Bitmap originalBitmap) {
        if (originalBitmap == null) return null;
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        int[] pixels = new int[width * height];
        int index = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[index++] = blendPixelWithWhite(originalBitmap.getPixel(x, y));
            }
        }

        // 创建一个新的不透明位图
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888); // 保留不透明
    }

    /**
     * Alpha is folded into the colour channels and then dropped, because Color.rgb always produces
     * a fully opaque colour.
     */
    public static int blendPixelWithWhite(int color) {
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        // 将每个颜色分量与透明度结合背景白色
        return Color.rgb(blendWithWhite(red, alpha), blendWithWhite(green, alpha), blendWithWhite(blue, alpha));
    }

    // 辅助方法：将每个颜色分量与透明度结合白色背景
    public static int blendWithWhite(int color, int alpha) {
        // Standard alpha blend over white. A channel value of 100 at alpha 128 gives 100*128/255 =
        // 50 by integer division, plus 255-128 = 127, for 177. Alpha 0 gives 255, pure white, and
        // alpha 255 keeps the channel unchanged.
        int newColor = color * alpha / 255 + (255 - alpha);
        return (newColor > 255) ? 255 : newColor; // 确保不超过255
    }
    /**
     * volatile makes a fully built helper visible to other threads once getInstance has published
     * it, which the double-checked locking depends on.
     */
    public static volatile ShareDialogHelper instance;

    /**
     * Maps slider positions 0 to 3 to stored sizes 1 to 4, so position 2 stores 3. Any other
     * position stores nothing and keeps the previous size.
     */
    public final void saveWordSize(Activity context, int progress) {
        switch (progress) {
            case 0:
                SpUtils.putInt(context, "WORD_SIZE", 1);
                break;
            case 1:
                SpUtils.putInt(context, "WORD_SIZE", 2);
                break;
            case 2:
                SpUtils.putInt(context, "WORD_SIZE", 3);
                break;
            case 3:
                SpUtils.putInt(context, "WORD_SIZE", 4);
                break;
        }
    }

    /**
     * Cancel button of the full share sheet. Dismissing with shouldNotify false sends no
     * onDismiss.
     */
    private void onCancelText(View selView) {
        if (null != bottomSheetDialog) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Notifies at most once per platform share, because shouldNotify is cleared here after the
     * call.
     */
    private void onSheetDismissed(DialogInterface dialogInterface) {
        if (null != dialogListener && shouldNotify) {
            dialogListener.onDismiss();
            shouldNotify = false;
        }
    }

    /**
     * Double-checked locking: the unsynchronized check avoids taking the lock once the instance
     * exists, and the second check inside the lock stops two threads from each creating one.
     */
    public static ShareDialogHelper getInstance() {
        // 先检查实例是否存在，如果不存在再进入同步块
        if (instance == null) {
            // 同步块，线程安全的创建实例
            synchronized (ShareDialogHelper.class) {
                if (instance == null) {
                    instance = new ShareDialogHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The weak reference is read back at once while the activity parameter still holds the
     * activity, so get() returns that same activity.
     */
    public void shareBitmap(Activity activity, Bitmap bitmap, SHARE_MEDIA media) {
        WeakReference<Activity> mActivityWeakReference = new WeakReference<>(activity);
        UMImage image = new UMImage(mActivityWeakReference.get(), bitmap);
        // The image serves as its own thumbnail.
        image.setThumb(image);
        new ShareAction(mActivityWeakReference.get()).withMedia(image).setPlatform(media).setCallback(shareCallback).share();
    }

    /**
     * Shares shareInfo's URL as a web card. Unlike onShareItemClick, it does not change
     * this.shareInfo, so shareCallback reports against whatever info was stored before.
     */
    public void shareWebpage(Activity activity, ShareInfo shareInfo, SHARE_MEDIA media) {
        UMImage image = null;
        // Thumbnail priority is the share picture URL, then the theme logo URL, then the app logo
        // from ColorUtils2.
        if (!TextUtils.isEmpty(shareInfo.sharePic)) {
            image = new UMImage(activity, shareInfo.sharePic);//网络图片
        } else {
            String appLogo = AppThemeInstance.getInstance().getLogo();
            if (TextUtils.isEmpty(appLogo)) {
                image = new UMImage(activity, ColorUtils2.getAppLogo(activity));
            } else {
                image = new UMImage(activity, appLogo);//网络图片
            }
        }
        UMWeb web = new UMWeb(shareInfo.shareUrl);
        web.setThumb(image);
        web.setTitle(shareInfo.getShareTitle());
        // Description priority is the summary, then a single space when the empty-summary switch
        // is on, otherwise a template string containing the app name.
        if (!TextUtils.isEmpty(shareInfo.shareSummary)) {
            web.setDescription(shareInfo.shareSummary);
        } else {
            if (FeatureSwitch.isEmptyShareSummary()) {
                web.setDescription(" ");

            } else {
                web.setDescription(activity.getString(R.string.share_intro_template, activity.getString(R.string.app_name)));

            }
        }
        new ShareAction(activity).withMedia(web).setPlatform(media).setCallback(shareCallback).share();
        // Counting happens as soon as the share is started, whether or not it later succeeds.
        recordShareEvent(activity, shareInfo, media);
    }

    /**
     * Display names for analytics. Platforms not listed here, such as WEIXIN_FAVORITE or MORE,
     * give an empty string.
     */
    public static String getMediaName(Context context, SHARE_MEDIA media) {
        String name = "";
        switch (media) {
            case QQ:
                name = context.getString(R.string.tencent_qq);
                break;

            case QZONE:
                name = context.getString(R.string.tencent_qzone);
                break;

            case WEIXIN:
                name = context.getString(R.string.weixin);
                break;

            case WEIXIN_CIRCLE:
                name = context.getString(R.string.weixin_cricle);
                break;

            case SINA:
                name = context.getString(R.string.sina);
                break;
        }
        return name;
    }


    /**
     * Simple share sheet: no poster entry, no favourites entry and no delete entry. Clicks are
     * handled by onShareItemClick, not ShareItemClickListener, so copy and web sharing are its
     * only actions. A null shareInfo shows nothing.
     */
    public void showPosterShareSheet(Activity activity, ShareInfo shareInfo) {
        if (shareInfo == null) {
            return;
        }
        WeakReference<Activity> mActivityWeakReference = new WeakReference<>(activity);
        Activity mActivity = mActivityWeakReference.get();

        // This must come before buildFilteredShareItems, because that method's live-mode checks
        // read this field rather than its parameter.
        this.shareInfo = shareInfo;

        buildFilteredShareItems(mActivity, false, false, false, shareInfo);

        // bottom_share also holds font-size controls, which are hidden here.
        View share = mActivity.getLayoutInflater().inflate(R.layout.bottom_share, null);

        share.findViewById(R.id.ll_tv_size).setVisibility(View.GONE);
        share.findViewById(R.id.rangeBar).setVisibility(View.GONE);
        share.findViewById(R.id.divider).setVisibility(View.GONE);
        share.findViewById(R.id.tv_change_font).setVisibility(View.GONE);

        share.findViewById(R.id.share_cancel).setOnClickListener(v -> onCancelPoster(v));

        shareRecycler = share.findViewById(R.id.share_container_recycler);
        setupSimpleShareList(mActivity, shareInfo);

        bottomSheetDialog = new BottomSheetDialog(mActivity, R.style.Theme_Dialog_BottomSheet);
        StatusBarManager.getInstance().setupWindow(bottomSheetDialog.getWindow());
        bottomSheetDialog.setContentView(share);
        // Clears the background of the sheet container, so only the inflated layout's own
        // background shows.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(R.color.transparent);
        bottomSheetDialog.show();
        // Registered after show(). The dismiss handler notifies only when a platform share set
        // shouldNotify.
        bottomSheetDialog.setOnDismissListener(dialog -> onSheetDismissed(dialog));

    }

    /**
     * Builds shareItems from the parallel share_texts and share_icons arrays, dropping entries by
     * comparing each label with string resources. Item i takes mediaList.get(i), so the fixed
     * media order below must line up position by position with the array, and the array may have
     * at most as many entries as mediaList has, which is 11.
     */
    public final void buildFilteredShareItems(Activity activity, boolean showAddCollect, boolean containPoster, boolean hidDelete, ShareInfo shareInfo) {
        if (mediaList.size() > 0) {
            mediaList.clear();
        }
        // A platform's entries are offered only when its manifest key is non-empty. Without
        // WECHAT_APPID, for example, the wechat, wx_circle and wechat_like labels are skipped.
        boolean showQQ = TextUtils.isEmpty(ManifestKeys.getMetaData("QQ_APPID")) ? false : true;
        boolean showWechat = TextUtils.isEmpty(ManifestKeys.getMetaData("WECHAT_APPID")) ? false : true;
        boolean showMore = TextUtils.isEmpty(ManifestKeys.getMetaData("WEIBO_APPKEY")) ? false : true;

        // Position-aligned with R.array.share_texts. MORE fills the slots of labels that are not
        // platform shares, such as copy or report.
        mediaList.add(SHARE_MEDIA.WEIXIN);
        mediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        mediaList.add(SHARE_MEDIA.MORE);
        mediaList.add(SHARE_MEDIA.MORE);
        mediaList.add(SHARE_MEDIA.QQ);
        mediaList.add(SHARE_MEDIA.QZONE);
        mediaList.add(SHARE_MEDIA.SINA);
        mediaList.add(SHARE_MEDIA.WEIXIN_FAVORITE);
        mediaList.add(SHARE_MEDIA.MORE);
        mediaList.add(SHARE_MEDIA.MORE);
        mediaList.add(SHARE_MEDIA.MORE);
        String[] texts = activity.getResources().getStringArray(R.array.share_texts);
        TypedArray icons = activity.getResources().obtainTypedArray(R.array.share_icons);
        shareItems = new ArrayList<>();
        for (int i = 0; i < texts.length; ++i) {
            String label = texts[i];
            if (!showQQ && (TextUtils.equals(label, activity.getResources().getString(R.string.qq))
                    || TextUtils.equals(label, activity.getResources().getString(R.string.qq_zone)))) {
                continue;
            }
            if (!showWechat && (TextUtils.equals(label, activity.getResources().getString(R.string.wx_circle))
                    || TextUtils.equals(label, activity.getResources().getString(R.string.wechat))
                    || TextUtils.equals(label, activity.getResources().getString(R.string.wechat_like)))) {
                continue;
            }
            if (!showMore && TextUtils.equals(label, activity.getResources().getString(R.string.sina))) {
                continue;
            }

            if (!showAddCollect && TextUtils.equals(label, activity.getResources().getString(R.string.wechat_like))) {
                continue;
            }

            if (!containPoster && TextUtils.equals(label, activity.getResources().getString(R.string.share_poster))) {
                continue;
            }

            // The collect entry appears only in live mode, as decided by isLiveMode on the stored
            // shareInfo.
            if (!isLiveMode() && TextUtils.equals(label, activity.getResources().getString(R.string.collect))) {
                continue;
            }

            // The delete entry is kept only when hidDelete is true.
            if (!hidDelete && TextUtils.equals(label, activity.getResources().getString(R.string.share_del))) {
                continue;
            }

            // The report entry is dropped when the content asks for it to be hidden or has no id.
            if ((shareInfo.hideReport || TextUtils.isEmpty(shareInfo.id)) && TextUtils.equals(label, activity.getResources().getString(R.string.share_report))) {
                continue;
            }
            ShareItem item = new ShareItem();
            item.setIconRes(icons.getResourceId(i, 0));
            item.setLabel(label);
            // The index i refers to the unfiltered array position, not the position in shareItems,
            // so filtering does not shift platforms.
            item.setMedia(mediaList.get(i));
            // In live mode the collect icon shows the stored collect state: 0 gives the
            // un-collected icon, and any other value gives the collected one.
            if (isLiveMode()) {
                if (TextUtils.equals(label, activity.getResources().getString(R.string.collect))) {
                    int collectState = this.shareInfo.getIsCollect();
                    item.setIconRes(collectState == 0 ? R.drawable.ic_share_un_collect : R.drawable.ic_share_collect);
                    item.setCollectState(collectState);
                }
            }
            // When delete is kept, every item gets mode 2, not only the delete item.
            if (hidDelete) {
                item.setMode(2);
            }
            shareItems.add(item);
        }
        // TypedArray has to be recycled after use. The resource ids have already been copied into
        // the items.
        icons.recycle();
    }

    /**
     * Poster sharing needs a cover image and a qualifying type. Type 1 or 2 always qualifies.
     * Types 4 to 10 qualify unless the list pattern is 8, and type 5 never qualifies. So type 7
     * with pattern 1 gives true, while type 3 or type 5 gives false.
     */
    public boolean supportsPoster(ShareInfo shareInfo) {
        boolean isShowPoster = !TextUtils.isEmpty(shareInfo.getCoverImg()) && (shareInfo.getType() == 1
                || shareInfo.getType() == 2 || (shareInfo.getType() >= 4 && shareInfo.getType() <= 10
                && (shareInfo.getmListPattern() != 8)))
                && (shareInfo.getType() != 5);
        return isShowPoster;
    }


    /**
     * Horizontal list in style 1, for showPosterShareSheet.
     */
    public final void setupSimpleShareList(Activity activity, ShareInfo shareInfo) {
        WeakReference<Activity> mActivityWeakReference = new WeakReference<>(activity);
        Activity mActivity = mActivityWeakReference.get();
        RecyclerView.LayoutManager layoutManager = null;
        layoutManager = new LinearLayoutManager(mActivity);
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.HORIZONTAL);
        shareRecycler.setLayoutManager(layoutManager);
        ShareAdapter adapter = new ShareAdapter(mActivity);
        adapter.setStyle(1);
        adapter.replaceItems(false, shareItems);
        shareRecycler.setAdapter(adapter);
        // The lambda captures this shareInfo, so a click acts on the content of the sheet that was
        // shown.
        adapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2<ShareItem>) (position, item, view) -> onShareItemClick(mActivity, shareInfo, mActivityWeakReference, position, item, view));
    }

    /**
     * Local-life sheet: a ready-made poster bitmap with share buttons below. The platforms come
     * from a four-entry list aligned with share_texts_poster_local_life, so that array may have at
     * most four entries.
     */
    public void showLocalLifeSheet(Activity activity, ShareInfo shareInfo) {
        WeakReference<Activity> mActivityWeakReference = new WeakReference<>(activity);
        Activity mActivity = mActivityWeakReference.get();
        boolean showWechat = TextUtils.isEmpty(ManifestKeys.getMetaData("WECHAT_APPID")) ? false : true;
        boolean showMore = TextUtils.isEmpty(ManifestKeys.getMetaData("WEIBO_APPKEY")) ? false : true;
        if (mediaList.size() > 0) {
            mediaList.clear();
        }
        mediaList.add(SHARE_MEDIA.WEIXIN);
        mediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        mediaList.add(SHARE_MEDIA.SINA);
        mediaList.add(SHARE_MEDIA.MORE);

        String[] texts = mActivity.getResources().getStringArray(R.array.share_texts_poster_local_life);
        TypedArray icons = mActivity.getResources().obtainTypedArray(R.array.share_icons_poster_local_life);
        shareItems = new ArrayList<>();
        for (int i = 0; i < texts.length; ++i) {
            // Indexes 0 and 1 are the WeChat entries and index 2 is Weibo. They are skipped when
            // the matching manifest key is empty.
            if ((i == 0 || i == 1) && !showWechat) {
                continue;
            }
            if (i == 2 && !showMore) {
                continue;
            }
            ShareItem item = new ShareItem();
            item.setIconRes(icons.getResourceId(i, 0));
            item.setLabel(texts[i]);
            item.setMedia(mediaList.get(i));
            shareItems.add(item);
        }
        icons.recycle();
        View share = mActivity.getLayoutInflater().inflate(R.layout.bottom_poster_share_local_life, null);
        ((ImageView) share.findViewById(R.id.poster_img)).setImageBitmap(shareInfo.getBitmap());
        share.findViewById(R.id.poster_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
            }
        });
        shareRecycler = share.findViewById(R.id.share_container_recycler);
        // showPoster is false here, so outside live mode the buttons are a horizontal list, and
        // clicks take the web-link path unless shareInfo has a bitmap.
        setupShareList(mActivity, shareInfo, false, false, null);

        bottomSheetDialog = new BottomSheetDialog(mActivity, R.style.Theme_Dialog_BottomSheet);
        StatusBarManager.getInstance().setupWindow(bottomSheetDialog.getWindow());
        bottomSheetDialog.setContentView(share);
        // share only gets a parent after setContentView, so the behaviour has to be looked up
        // afterwards.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) share.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // A peek height of the full screen height means the sheet opens at full height.
        behavior.setPeekHeight(DensityUtil.getScreenHeight(mActivity));
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Snapping back to expanded whenever a drag starts stops the user from swiping the
                // sheet down. It closes only through poster_close or a dismiss call.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float progress) {
            }
        });
        bottomSheetDialog.show();

    }

    /**
     * Same flow as showLocalLifeSheet, but with the three-entry poster arrays and showPoster true.
     * That gives a three-column grid, and platform clicks share an image instead of a web link.
     */
    public void showLocalLifePosterSheet(Activity activity, ShareInfo shareInfo) {
        WeakReference<Activity> mActivityWeakReference = new WeakReference<>(activity);
        Activity mActivity = mActivityWeakReference.get();
        boolean showWechat = TextUtils.isEmpty(ManifestKeys.getMetaData("WECHAT_APPID")) ? false : true;
        boolean showMore = TextUtils.isEmpty(ManifestKeys.getMetaData("WEIBO_APPKEY")) ? false : true;
        if (mediaList.size() > 0) {
            mediaList.clear();
        }
        mediaList.add(SHARE_MEDIA.WEIXIN);
        mediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        mediaList.add(SHARE_MEDIA.MORE);

        String[] texts = mActivity.getResources().getStringArray(R.array.share_texts_poster);
        TypedArray icons = mActivity.getResources().obtainTypedArray(R.array.share_icons_poster);
        shareItems = new ArrayList<>();
        for (int i = 0; i < texts.length; ++i) {
            if ((i == 0 || i == 1) && !showWechat) {
                continue;
            }
            if (i == 2 && !showMore) {
                continue;
            }
            ShareItem item = new ShareItem();
            item.setIconRes(icons.getResourceId(i, 0));
            item.setLabel(texts[i]);
            item.setMedia(mediaList.get(i));
            shareItems.add(item);
        }
        icons.recycle();
        View share = mActivity.getLayoutInflater().inflate(R.layout.bottom_poster_share_local_life, null);
        ((ImageView) share.findViewById(R.id.poster_img)).setImageBitmap(shareInfo.getBitmap());
        share.findViewById(R.id.poster_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
            }
        });
        shareRecycler = share.findViewById(R.id.share_container_recycler);
        // showPoster true makes the click listener's imageOnly true, so platform clicks share
        // shareInfo's bitmap once processed, not a web card.
        setupShareList(mActivity, shareInfo, true, false, null);

        bottomSheetDialog = new BottomSheetDialog(mActivity, R.style.Theme_Dialog_BottomSheet);
        StatusBarManager.getInstance().setupWindow(bottomSheetDialog.getWindow());
        bottomSheetDialog.setContentView(share);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) share.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight(DensityUtil.getScreenHeight(mActivity));
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float progress) {
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Poster sheet for regular content. The poster comes from createPosterView and the buttons
     * from the three-entry poster arrays. This method does not update the stored shareInfo, so
     * isLiveMode in setupShareList still reflects the sheet opened before.
     */
    public void showPosterSheet(Activity activity, ShareInfo shareInfo) {
        WeakReference<Activity> mActivityWeakReference = new WeakReference<>(activity);
        Activity mActivity = mActivityWeakReference.get();

        // Only WeChat is checked here. The third entry is always shown.
        boolean showWechat = !TextUtils.isEmpty(ManifestKeys.getMetaData("WECHAT_APPID"));

        if (mediaList.size() > 0) {
            mediaList.clear();
        }
        mediaList.add(SHARE_MEDIA.WEIXIN);
        mediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        mediaList.add(SHARE_MEDIA.MORE);

        String[] texts = mActivity.getResources().getStringArray(R.array.share_texts_poster);
        TypedArray icons = mActivity.getResources().obtainTypedArray(R.array.share_icons_poster);
        shareItems = new ArrayList<>();
        for (int i = 0; i < texts.length; ++i) {
            if ((i == 0 || i == 1) && !showWechat) {
                continue;
            }
            ShareItem item = new ShareItem();
            item.setIconRes(icons.getResourceId(i, 0));
            item.setLabel(texts[i]);
            item.setMedia(mediaList.get(i));
            shareItems.add(item);
        }
        icons.recycle();
        // shareItems already carry their own media, so removing the WeChat entries afterwards
        // changes only mediaList.
        if (!showWechat) {
            mediaList.remove(SHARE_MEDIA.WEIXIN);
            mediaList.remove(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        // The poster view becomes the whole sheet content, and its layout has to contain
        // share_container_recycler for the next line.
        View share = createPosterView(mActivity, shareInfo);
        shareRecycler = share.findViewById(R.id.share_container_recycler);
        setupShareList(mActivity, shareInfo, true, false, null);

        bottomSheetDialog = new BottomSheetDialog(mActivity, R.style.Theme_Dialog_BottomSheet);
        StatusBarManager.getInstance().setupWindow(bottomSheetDialog.getWindow());
        bottomSheetDialog.setContentView(share);
        // Same transparency as in showShareSheetFull, but the container is reached through the
        // AppCompat delegate instead of the window.
        bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet)
                .setBackgroundColor(mActivity.getResources().getColor(R.color.transparent));

        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) share.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight(DensityUtil.getScreenHeight(mActivity));
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float progress) {
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Builds the sheet from server-style codes: 1 WeChat, 2 Moments, 3 QQ, 4 WeChat favourites, 5
     * Qzone, 6 Weibo. For example, [2, 1] gives Moments, WeChat, then report. Items and media are
     * appended in list order, and no availability filtering is applied.
     */
    public final void buildShareItems(Activity activity, List<Integer> shareSheetList) {
        if (mediaList.size() > 0) {
            mediaList.clear();
        }
        shareItems = new ArrayList<>();
        for (int i = 0; i < shareSheetList.size(); i++) {
            ShareItem shareItem = new ShareItem();
            if (shareSheetList.get(i) == 1) {
                shareItem.setMedia(SHARE_MEDIA.WEIXIN);
                shareItem.setLabel("微信");
                shareItem.setIconRes(R.drawable.ic_share_wechat);
                mediaList.add(SHARE_MEDIA.WEIXIN);
            } else if (shareSheetList.get(i) == 2) {
                shareItem.setMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
                shareItem.setLabel("朋友圈");
                shareItem.setIconRes(R.drawable.ic_share_wxcircle);
                mediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (shareSheetList.get(i) == 3) {
                shareItem.setMedia(SHARE_MEDIA.QQ);
                shareItem.setLabel("QQ");
                shareItem.setIconRes(R.drawable.ic_share_qq);
                mediaList.add(SHARE_MEDIA.QQ);
            } else if (shareSheetList.get(i) == 4) {
                shareItem.setMedia(SHARE_MEDIA.WEIXIN_FAVORITE);
                shareItem.setLabel("微信收藏");
                shareItem.setIconRes(R.drawable.ic_share_wechat_like);
                mediaList.add(SHARE_MEDIA.WEIXIN_FAVORITE);
            } else if (shareSheetList.get(i) == 5) {
                shareItem.setMedia(SHARE_MEDIA.QZONE);
                shareItem.setLabel("QQ空间");
                shareItem.setIconRes(R.drawable.ic_share_qzone);
                mediaList.add(SHARE_MEDIA.QZONE);
            } else if (shareSheetList.get(i) == 6) {
                shareItem.setMedia(SHARE_MEDIA.SINA);
                shareItem.setLabel("微博");
                shareItem.setIconRes(R.drawable.ic_share_sina);
                mediaList.add(SHARE_MEDIA.SINA);
            }
            shareItems.add(shareItem);
        }
        // The report entry always comes last, because ShareItemClickListener treats a report label
        // as report only at the final position.
        ShareItem shareItem = new ShareItem();
        shareItem.setMedia(SHARE_MEDIA.MORE);
        shareItem.setLabel("举报");
        shareItem.setIconRes(R.drawable.ic_share_report);
        shareItems.add(shareItem);
    }

    /**
     * Shows a sheet whose entries come from shareSheetList. It neither stores shareInfo nor
     * registers a dismiss listener, so dialogListener.onDismiss is not called for it.
     */
    public void showCustomShareSheet(Activity activity, ShareInfo shareInfo, List<Integer> shareSheetList) {
        if (shareInfo == null) {
            return;
        }
        WeakReference<Activity> mActivityWeakReference = new WeakReference<>(activity);
        Activity mActivity = (Activity) mActivityWeakReference.get();

        buildShareItems(mActivity, shareSheetList);

        View share = mActivity.getLayoutInflater().inflate(R.layout.bottom_share, null);

        share.findViewById(R.id.ll_tv_size).setVisibility(View.GONE);
        share.findViewById(R.id.rangeBar).setVisibility(View.GONE);
        share.findViewById(R.id.divider).setVisibility(View.GONE);
        share.findViewById(R.id.tv_change_font).setVisibility(View.GONE);

        share.findViewById(R.id.share_cancel).setOnClickListener(v -> onCancelSheet(v));

        shareRecycler = share.findViewById(R.id.share_container_recycler);
        // Passing showAddCollect false makes copyAllowed false, so the copy entry would only show
        // a "not allowed" toast.
        setupShareList(mActivity, shareInfo, false, false, null);

        bottomSheetDialog = new BottomSheetDialog(mActivity, R.style.Theme_Dialog_BottomSheet);
        StatusBarManager.getInstance().setupWindow(bottomSheetDialog.getWindow());
        bottomSheetDialog.setContentView(share);
        bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet)
                .setBackgroundColor(mActivity.getResources().getColor(R.color.transparent));
        bottomSheetDialog.show();
    }

    /**
     * Configures the shared recycler and attaches ShareItemClickListener. shareRecycler and
     * shareItems must already be set for the current sheet.
     */
    public final void setupShareList(Activity activity, ShareInfo shareInfo, boolean showPoster, boolean showAddCollect, DeleteListener deleteListener) {
        WeakReference<Activity> mActivityWeakReference = new WeakReference<>(activity);
        Activity mActivity = mActivityWeakReference.get();

        // Live mode uses a five-column grid. Otherwise poster sheets use three columns and plain
        // sheets a horizontal list, and the adapter style follows the same split: 3, 2 or 1.
        if (isLiveMode()) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 5);
            shareRecycler.setLayoutManager(gridLayoutManager);
        } else {
            if (showPoster) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
                shareRecycler.setLayoutManager(gridLayoutManager);
            } else {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                shareRecycler.setLayoutManager(linearLayoutManager);
            }
        }


        ShareAdapter adapter = new ShareAdapter(mActivity);
        if (isLiveMode()) {
            adapter.setStyle(3);
        } else {
            adapter.setStyle(showPoster ? 2 : 1);
        }
        adapter.replaceItems(false, shareItems);
        shareRecycler.setAdapter(adapter);
        // Argument order matters: showAddCollect becomes the listener's copyAllowed, and
        // showPoster becomes its imageOnly.
        adapter.setOnItemClickListener(new ShareItemClickListener(this, shareInfo, showAddCollect, mActivity, deleteListener, showPoster));
    }

    /**
     * Live mode means type 4 with list pattern 5, any list pattern 8, or type 13 or 18. For
     * example, type 4 with pattern 8 is live, and type 4 with pattern 1 is not. Without stored
     * shareInfo it is false.
     */
    public final boolean isLiveMode() {
        if (shareInfo == null) {
            return false;
        }

        return (shareInfo.getType() == 4 && shareInfo.getmListPattern() == 5) || shareInfo.getmListPattern() == 8
                || shareInfo.getType() == 13 || shareInfo.getType() == 18;
    }

    /**
     * Called when the delete entry is clicked in the second-to-last slot.
     */
    public interface DeleteListener {
        void onDelete();
    }

    /**
     * onDismiss follows only a platform share. onCollectChanged receives the content's current
     * collect value, not the new one.
     */
    public interface ShareDialogListener {
        void onDismiss();

        void onCollectChanged(int collectState);
    }

    /**
     * One entry in a share sheet. mode is 2 only on sheets that keep the delete entry, and
     * collectState is set only on the live-mode collect entry.
     */
    public class ShareItem {
        public int iconRes;
        public String label;
        public SHARE_MEDIA media;
        public int mode;
        public int collectState;
        public int getIconRes() {
            return iconRes;
        }

        public int getCollectState() {
            return collectState;
        }

        public String getLabel() {
            return label;
        }

        public SHARE_MEDIA getMedia() {
            return media;
        }

        public int getMode() {
            return mode;
        }


        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setCollectState(int collectState) {
            this.collectState = collectState;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setMedia(SHARE_MEDIA media) {
            this.media = media;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }

    /**
     * Full share sheet with the favourites entry kept, poster allowed, copy allowed and no delete.
     */
    public void showShareSheet(Activity activity, ShareInfo shareInfo) {
        showShareSheetWithFlag(activity, shareInfo, true);
    }

    /**
     * Same sheet without the favourites entry, still allowing copy.
     */
    public void showBasicShareSheet(Activity activity, ShareInfo shareInfo) {
        showShareSheetFull(activity, shareInfo, false, false, null, true, false);

    }

    public void showShareSheetWithFlag(Activity activity, ShareInfo shareInfo, boolean showAddCollect) {
        showShareSheetWithOptions(activity, shareInfo, showAddCollect, true);
    }

    public void showShareSheetWithOptions(Activity activity, ShareInfo shareInfo, boolean showAddCollect, boolean showPoster) {
        showShareSheetFull(activity, shareInfo, showAddCollect, showPoster, null, true, false);
    }

    /**
     * Variant for callers that may delete: enableReport true keeps the delete entry, and the
     * favourites entry is always dropped.
     */
    public void showShareSheetWithCallback(Activity activity, ShareInfo shareInfo, DeleteListener deleteListener, boolean showAddCollect, boolean enableReport) {
        showShareSheetFull(activity, shareInfo, false, false, deleteListener, showAddCollect, enableReport);
    }

    /**
     * Main sheet builder. The poster flag is handed to buildFilteredShareItems as its
     * showAddCollect argument, so it decides whether the wechat_like entry stays, and
     * showAddCollect1 becomes the click listener's copyAllowed. A null shareInfo shows nothing.
     */
    public void showShareSheetFull(Activity activity, ShareInfo shareInfo, boolean showAddCollect, boolean poster,
                                   DeleteListener deleteListener, boolean showAddCollect1, boolean enableReport) {
        if (shareInfo == null) {
            return;
        }
        WeakReference<Activity> mActivityWeakReference = new WeakReference<>(activity);
        Activity mActivity = (Activity) mActivityWeakReference.get();
        boolean containPoster = false;
        boolean hideDelte = enableReport;
        // For type 1004 the poster entry depends only on the feature flag. For other types,
        // supportsPoster must also agree.
        if (shareInfo.getType() == 1004) {
            containPoster = FeatureFlags.isAlwaysEnabled();
        } else {
            containPoster = FeatureFlags.isAlwaysEnabled() && supportsPoster(shareInfo);
        }

        // Stored before building items, because buildFilteredShareItems and isLiveMode read the
        // field.
        this.shareInfo = shareInfo;

        buildFilteredShareItems(mActivity, poster, containPoster, hideDelte, shareInfo);

        View share = mActivity.getLayoutInflater().inflate(R.layout.bottom_share, null);

        share.findViewById(R.id.ll_tv_size).setVisibility(View.GONE);
        share.findViewById(R.id.rangeBar).setVisibility(View.GONE);
        share.findViewById(R.id.divider).setVisibility(View.GONE);
        share.findViewById(R.id.tv_change_font).setVisibility(View.GONE);

        share.findViewById(R.id.share_cancel).setOnClickListener(v -> onCancelText(v));

        shareRecycler = share.findViewById(R.id.share_container_recycler);
        // showPoster false gives the live grid or a horizontal list, and the web-link path on
        // clicks.
        setupShareList(mActivity, shareInfo, false, showAddCollect1, deleteListener);

        bottomSheetDialog = new BottomSheetDialog(mActivity, R.style.Theme_Dialog_BottomSheet);
        StatusBarManager.getInstance().setupWindow(bottomSheetDialog.getWindow());
        bottomSheetDialog.setContentView(share);
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(R.color.transparent);
        bottomSheetDialog.show();
        // Registered after show(). onPosterDismissed notifies only if a platform share set
        // shouldNotify.
        bottomSheetDialog.setOnDismissListener(dialog -> onPosterDismissed(dialog));
    }

    /**
     * Saving first means subscribers to ChangeTextSizeEvent read the new size.
     */
    private void onTextSizeChanged(Activity activity, RangeBar rangeBar, int leftThumbIndex) {
        saveWordSize(activity, leftThumbIndex);
        EventBus.getDefault().post(new ChangeTextSizeEvent());
    }

    /**
     * Click handler for showPosterShareSheet. It either copies the link or shares a web card to
     * the tapped platform.
     */
    private void onShareItemClick(Activity mActivity, ShareInfo shareInfo, WeakReference<Activity> mActivityWeakReference, int position, Object item, View view) {
        shouldNotify = false;
        // The copy entry is recognised by its literal label, case-insensitively.
        if (shareItems.get(position).getLabel().equalsIgnoreCase("复制链接")) {
            clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipData = ClipData.newPlainText("text", shareInfo.shareUrl);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils2.show(mActivity.getString(R.string.copied));
            reportCopyEvent(shareInfo);
            dismissDialog();
        } else {
            // The web share uses the media stored on the tapped item, which may be MORE for
            // non-platform entries.
            SHARE_MEDIA te = shareItems.get(position).getMedia();
            // The share URL is sent as a web link, with sharePic as its thumbnail.
            UMWeb web = new UMWeb(shareInfo.getShareUrl());
            web.setThumb(new UMImage(mActivity, shareInfo.getSharePic()));
            web.setTitle(shareInfo.getShareTitle());
            new ShareAction((Activity) mActivityWeakReference.get()).withMedia(web).setPlatform(te).setCallback(shareCallback).share();

            recordShareEvent(mActivity, shareInfo, te);
            // Set before dismissing, so onSheetDismissed sees true and calls onDismiss.
            shouldNotify = true;
            if (null != bottomSheetDialog && bottomSheetDialog.isShowing()) {
                bottomSheetDialog.dismiss();
            }
        }

    }

    /**
     * Appends the site id as shareAppId to the share URL, once only. The contains check means
     * repeated clicks, each of which calls this, do not add it twice. A path with no query gets
     * "?shareAppId=", and one with a query gets "&shareAppId=". A null info or empty URL is left
     * unchanged.
     */
    public final void appendAppId(ShareInfo shareInfo) {
        if (null == shareInfo || TextUtils.isEmpty(shareInfo.getShareUrl())) {
            return;
        }
        String urlValue = shareInfo.getShareUrl();
        if (!urlValue.contains("shareAppId")) {
            String flag = urlValue.contains("?") ? "&" : "?";
            urlValue = String.format("%s%s%s=%s", urlValue, flag, "shareAppId", AppThemeInstance.getInstance().getSiteId());
            shareInfo.setShareUrl(urlValue);
        }
    }

    private void onCancelSheet(View selView) {
        if (null != bottomSheetDialog) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Dismiss handler for showShareSheetFull. It notifies once per platform share, then clears the
     * flag.
     */
    private void onPosterDismissed(DialogInterface dialogInterface) {
        if (null != dialogListener && shouldNotify) {
            dialogListener.onDismiss();
            shouldNotify = false;
        }
    }

    /**
     * Cancel button of the simple poster-share sheet.
     */
    private void onCancelPoster(View selView) {
        if (null != bottomSheetDialog) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Back button on the fixed poster layout.
     */
    private void onPosterBackClick(View view) {
        dismissDialog();
    }

    /**
     * The arguments are stored as given: title into the share URL, summary into the share title,
     * sharePic into the cover image. The poster sheet is then opened.
     */
    public void shareLink(String title, String summary, String pubTime, String sharePic, String listPattern, Activity activity) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setShareUrl(title);
        shareInfo.setCoverImg(sharePic);
        shareInfo.setShareTitle(summary);
        // An empty publish time falls back to today's date, so the poster date block is always
        // filled.
        shareInfo.setPubTime(CountFormatter.isEmpty(pubTime) ? TimeFormatter.formatDate(new Date()) : pubTime);
        shareInfo.setmListPattern(parseAspectRatio(listPattern));
        showPosterSheet(activity, shareInfo);
    }

    /**
     * Scans every installed package for the WeChat package name and stops at the first match.
     */
    public static boolean isWeChatInstalled(Context context) {
        boolean hasWX = false;
        List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                String pn = packageInfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    //已进入循环说明安装有微信包
                    hasWX = true;
                    break;
                }
            }
        }
        return hasWX;
    }

    /**
     * Umeng WeChat handler used to deliver responses to requests sent straight through the WeChat
     * SDK. When no listener is passed in, it falls back to the one given at construction.
     */
    public class WxShareHandler extends UMWXHandler {

        public UMShareListener listener;

        public WxShareHandler(UMShareListener listener) {
            this.listener = listener;
        }

        public UMShareListener getListener() {
            return listener;
        }

        @Override
        public UMShareListener getShareListener(UMShareListener uMShareListener) {
            if (uMShareListener == null) {
                return getListener();
            }
            return uMShareListener;
        }
    }

    public ShareDialogHelper.WxShareHandler wxHandler;

    /**
     * Sends a web page to WeChat chat or Moments through the SDK, bypassing Umeng. thumb must not
     * be null. The handler created after sending lets onWxResponse route the reply to
     * shareCallback.
     */
    public final void sendWxWebpage(final Activity activity, final SHARE_MEDIA media, String webpageUrl, String title, String description, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        int bitMapSize = thumb.getByteCount();
        //微信缩略图限制压缩到 32kb
        int maxSize = 32 * 1024;
        if (bitMapSize > maxSize) {
            // Scaling both sides by the square root of the size ratio scales the pixel count by
            // the ratio itself. A 256x128 ARGB_8888 bitmap is 131072 bytes, so the ratio is
            // sqrt(131072/32768) = 2 and it becomes 128x64, which is 32768 bytes.
            double ratio = Math.sqrt((double) bitMapSize / maxSize);
            thumb = ImageUtils.scale(thumb, (int) (thumb.getWidth() / ratio), (int) (thumb.getHeight() / ratio));
        }

        msg.thumbData = ImageUtils.bitmap2Bytes(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Moments goes to the timeline scene. Every other media, favourites included, goes to
        // chat.
        req.scene = media == SHARE_MEDIA.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        IWXAPI weChatApi = WxApiProvider.getInstance().getApi();
        if (null != weChatApi) {
            weChatApi.sendReq(req);
            // Created only after a successful send, so a response that arrives without a pending
            // request is ignored by onWxResponse.
            wxHandler = new WxShareHandler(shareCallback);
        } else {
            CrashReport.postCatchedException(new Throwable("微信分享失败判断为空了,iwxapi为空,title = " + req.message.title));
        }


    }

    /**
     * Passes the WeChat SDK response to the pending handler once, then clears it, so each response
     * is delivered at most once per sendWxWebpage call.
     */
    public void onWxResponse(BaseResp resp) {
        if (wxHandler != null) {
            wxHandler.getWXEventHandler().onResp(resp);
            wxHandler = null;
        }
    }

    /**
     * Runs when a share is started, not when it succeeds. It posts the count event and, with the
     * integral switch off, the integral event, then records page info. shareCallback.onResult
     * covers the integral event when the switch is on.
     */
    public final void recordShareEvent(Context context, ShareInfo shareInfo, SHARE_MEDIA media) {
        if (shareInfo != null) {
            //累加count
            EventBus.getDefault().post(new AddCountEvent(shareInfo.id, shareInfo.type, 1));
            if (!FeatureSwitch.isShareIntegralEnabled()) {
                //通知上报分享量
                EventBus.getDefault().post(new AddIntegralEvent(shareInfo.id, shareInfo.type, 1));
            }
            savePageInfo(shareInfo);
        }
    }

    /**
     * Only shows a toast when WeChat or QQ is missing. Callers carry on with the share regardless.
     */
    public final void checkAppInstalled(Activity activity, SHARE_MEDIA media) {
        if ((media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE)
                && !DensityUtils.isAppInstalled(activity, "com.tencent.mm")) {
            ToastUtils2.show(activity.getString(R.string.check_we_chat));
        } else if ((media == SHARE_MEDIA.QQ || media == SHARE_MEDIA.QZONE)
                && !DensityUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
            ToastUtils2.show(activity.getString(R.string.check_qq));
        }
    }

    public void reportCopyEvent(ShareInfo info) {
        if (info != null) {
            Analytics.getInstance().trackCopyLink(info.id, info.getShareTitle(),
                    info.shareUrl, info.channelId, info.getChannelName());
        }
    }

    /**
     * Uses getMediaName, so platforms without a name are tracked with an empty string.
     */
    public final void reportShareEvent(Context context, ShareInfo info, SHARE_MEDIA media) {
        if (info != null) {
            Analytics.getInstance().trackShareSuccess(getMediaName(context, media),
                    info.id, info.getShareTitle(), info.shareUrl, info.channelId, info.channelName);
        }
    }

    /**
     * Copies the share fields into a page-info record for PageInfoTracker. shareInfo must not be
     * null.
     */
    public final void savePageInfo(ShareInfo shareInfo) {
        PageInfoBean mPageInfoBean = new PageInfoBean();
        mPageInfoBean.setId(shareInfo.getId());
        mPageInfoBean.setMediaId(shareInfo.getMediaId());
        mPageInfoBean.setTitle(shareInfo.getShareTitle());
        mPageInfoBean.setUrl(shareInfo.getShareUrl());
        mPageInfoBean.setPubTime(shareInfo.getPubTime());
        mPageInfoBean.setType(shareInfo.getType());
        // Live state is copied only for type 7.
        if (shareInfo.getType() == 7) {
            mPageInfoBean.setLiveState(shareInfo.getLiveState());
        }
        PageInfoTracker.trackPageExit(mPageInfoBean);
    }

    public void dismissDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Maps an aspect-ratio string to a list-pattern code: "16:9" gives 10 and "4:1" gives 7. Any
     * unlisted string gives 20. aspectRatio must not be null, because a switch on a null String
     * throws NullPointerException.
     */
    public final int parseAspectRatio(String aspectRatio) {
        int ratio = 20;
        switch (aspectRatio) {
            case "3:2":
                ratio = 1;
                break;
            case "2:1":
                ratio = 2;
                break;
            case "16:9":
                ratio = 10;
                break;
            case "4:1":
                ratio = 7;
                break;
        }
        return ratio;
    }

    public ShareAction getShareAction() {
        return shareAction;
    }

    /**
     * Shows a toast for each outcome. It holds the activity weakly so that a pending share does
     * not keep it alive.
     */
    public static class ToastShareListener implements UMShareListener {

        public WeakReference<Activity> activityRef;

        public ToastShareListener(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // No success toast for the three WeChat platforms. Every other platform gets one.
            if (!share_media.name().equals("WEIXIN_FAVORITE") && !share_media.name().equals("WEIXIN") && !share_media.name().equals("WEIXIN_CIRCLE")) {
                Toast.makeText(activityRef.get(), " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(activityRef.get(), " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(activityRef.get(), " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }
}
