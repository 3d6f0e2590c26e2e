/*
 * Handles taps in the share sheets built by ShareDialogHelper.setupShareList, routing each tap by
 * the tapped item's label and, for some labels, its position. Special entries handle copying the
 * link, reporting, opening the poster sheet, saving an image, deleting and collecting; any other
 * entry shares to the item's platform. A platform share either builds a web card, with WeChat sent
 * through Glide and sendWxWebpage instead of Umeng, or shares a poster bitmap when imageOnly is
 * set or shareInfo already has a bitmap. The listener reads and changes the helper's public
 * fields, including shareItems, shouldNotify and the dialog, so it must belong to the sheet
 * currently shown.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.adapter.MultiTypeBaseAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import app.tracking.TrackEvents;

import app.util2.AppUtils;
import app.util2.ColorUtils2;
import app.util2.ImageSaver;
import app.util2.ToastUtils2;

import app.channel.FeatureSwitch;

import app.user.UserManager;

public class ShareItemClickListener implements MultiTypeBaseAdapter.OnItemClickListener2 {
    public final ShareDialogHelper helper;
    public final ShareInfo shareInfo;
    /**
     * False makes the copy entry show a "not allowed" toast instead of copying.
     */
    public final boolean copyAllowed;
    public final Activity activity;
    public final ShareDialogHelper.DeleteListener deleteListener;
    /**
     * When true, platform shares always send an image (poster capture or bitmap), never a web
     * card.
     */
    public final boolean imageOnly;

    public ShareItemClickListener(ShareDialogHelper helper, ShareInfo shareInfo, boolean copyAllowed,
                                  Activity activity, ShareDialogHelper.DeleteListener deleteListener, boolean imageOnly) {
        this.helper = helper;
        this.shareInfo = shareInfo;
        this.copyAllowed = copyAllowed;
        this.activity = activity;
        this.deleteListener = deleteListener;
        this.imageOnly = imageOnly;
    }

    /**
     * Branches are tested in order, and the first label match wins. Every branch except the
     * collect entry and the platform share uses the literal label text, so renaming labels in
     * resources changes which branch runs.
     */
    @Override
    public void itemClick(int position, Object item, View view) {
        // Cleared on every tap, so only a platform share, which sets it again below, leads to
        // onDismiss.
        helper.shouldNotify = false;
        // Runs on every tap, but appendAppId adds the parameter only once per URL.
        helper.appendAppId(shareInfo);
        if (helper.shareItems.get(position).getLabel().equalsIgnoreCase("复制链接")) {
            if (copyAllowed) {
                helper.clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                helper.clipData = ClipData.newPlainText("text", shareInfo.shareUrl);
                helper.clipboardManager.setPrimaryClip(helper.clipData);
                ToastUtils2.show(activity.getString(R.string.copied));
                helper.reportCopyEvent(shareInfo);
                // Most tracking arguments are fixed strings or empty. The last three give the page
                // name, the action and the publish time.
                TrackEvents.trackShare(AppUtils.getApp(), helper.shareInfo.getChannelName(),
                        "", helper.shareInfo.editor, helper.shareInfo.getMediaId(), "", "",
                        "", helper.shareInfo.originalOrNot + "", helper.shareInfo.contentType+"", helper.shareInfo.getShareTitle(),
                        helper.shareInfo.id, "新闻详情页", "复制链接", helper.shareInfo.getPubTime());
            } else {
                ToastUtils2.show(activity.getString(R.string.copy_not_allow));
            }
            // The sheet closes whether or not copying was allowed.
            helper.dismissDialog();
        } else if (helper.shareItems.get(position).getLabel().equalsIgnoreCase("举报")
                && position == helper.shareItems.size() - 1) {
            // A report entry counts only in the last slot. Without a login the user is sent to
            // login, and the sheet stays open.
            if (UserManager.getInstance().isLogin()) {
                ARouter.getInstance().build("/main/LiveReportActivity")
                        .withString("mediaId", shareInfo.getMediaId())
                        .withString("title", shareInfo.getShareTitle())
                        .withString("contentId", shareInfo.getId())
                        .withInt("contentType", shareInfo.getType())
                        .navigation();
                TrackEvents.trackShare(AppUtils.getApp(), helper.shareInfo.getChannelName(),
                        "", helper.shareInfo.editor, helper.shareInfo.getMediaId(), "", "",
                        "", helper.shareInfo.originalOrNot + "", helper.shareInfo.contentType+"", helper.shareInfo.getShareTitle(),
                        helper.shareInfo.id, "新闻详情页", "举报", helper.shareInfo.getPubTime());
                helper.dismissDialog();
            } else {
                RouteNavigator.gotoLogin(activity);
            }
        } else if (helper.shareItems.get(position).getLabel().equalsIgnoreCase("分享海报")) {

            // Dismissed first, because showPosterSheet replaces the helper's dialog, items and
            // recycler with the poster sheet's.
            helper.dismissDialog();
            // Type 1004 hands poster creation back to the content's own callback. Every other type
            // opens the built-in poster sheet.
            if (shareInfo.getType() == 1004) {
                if (shareInfo.getLocalLifePostImageCallback() != null) {
                    shareInfo.getLocalLifePostImageCallback().getPostImage();
                }

            } else {
                helper.showPosterSheet(activity, shareInfo);
            }
            TrackEvents.trackShare(AppUtils.getApp(), helper.shareInfo.getChannelName(),
                    "", helper.shareInfo.editor, helper.shareInfo.getMediaId(), "", "",
                    "", helper.shareInfo.originalOrNot + "", helper.shareInfo.contentType+"", helper.shareInfo.getShareTitle(),
                    helper.shareInfo.id, "新闻详情页", "分享", helper.shareInfo.getPubTime());
        } else if (helper.shareItems.get(position).getLabel().equalsIgnoreCase("保存图片")) {
            // Image source priority: the type 1004 bitmap, then the current pager card, then the
            // fixed poster layout captured with rounded corners, then shareInfo's own bitmap. With
            // none of these, nothing is saved. The sheet stays open afterwards.
            if (shareInfo.getType() == 1004) {
                ImageSaver.saveToGallery(activity, shareInfo.getBitmap());
            } else if (helper.posterPager != null && helper.posterAdapter != null) {
                helper.savePosterImage();
            } else if (FeatureSwitch.isFixedPosterStyle() && helper.posterLayout != null) {
                ImageSaver.saveToGallery(activity, ImageSaver.captureRoundedView(helper.posterLayout, 12));
            } else {
                if (null != shareInfo.bitmap) {
                    ImageSaver.saveToGallery(activity, shareInfo.bitmap);
                }
            }
        } else if (helper.shareItems.get(position).getLabel().equalsIgnoreCase("删除")
                && position == helper.shareItems.size() - 2) {
            // Delete counts only in the second-to-last slot, just before report. A null
            // deleteListener makes the tap do nothing.
            if (null != deleteListener) {
                deleteListener.onDelete();
            }
        } else if (helper.shareItems.get(position).getLabel().equalsIgnoreCase(activity.getResources().getString(R.string.main_collection))) {
            // With a listener set, the change is forwarded only for subscribed content whose media
            // check state is 3, or for articles. Without a listener a "not supported" toast is
            // shown. The sheet closes in both cases.
            if (null != helper.dialogListener) {
                if ((NewsItemBean.isSubscribe(helper.shareInfo.getType()) && helper.shareInfo.getMediaCheckState() == 3) || NewsItemBean.isArticle(helper.shareInfo.getType())) {
                    helper.dialogListener.onCollectChanged(shareInfo.getIsCollect());
                }
            } else {
                ToastUtils2.show(activity.getResources().getString(R.string.not_support_collect));
            }
            if (helper.bottomSheetDialog != null && helper.bottomSheetDialog.isShowing()) {
                helper.bottomSheetDialog.dismiss();
            }

        } else {
            // Platform share. A missing app only produces a toast, and the share is still
            // attempted.
            SHARE_MEDIA te = helper.shareItems.get(position).getMedia();
            helper.checkAppInstalled(activity, te);
            // The Chinese channel label used for tracking. Other media, such as MORE, are tracked
            // with an empty channel.
            String channel = "";
            if (te == SHARE_MEDIA.WEIXIN_CIRCLE) {
                channel = "朋友圈";
            }  else if (te == SHARE_MEDIA.WEIXIN_FAVORITE) {
                channel = "收藏";
            }else if (te == SHARE_MEDIA.WEIXIN) {
                channel = "微信";
            }else if (te == SHARE_MEDIA.SINA) {
                channel = "新浪";
            }else if (te == SHARE_MEDIA.QQ) {
                channel = "QQ";
            }else if (te == SHARE_MEDIA.QZONE) {
                channel = "QQ空间";
            }
            TrackEvents.trackShare(AppUtils.getApp(), helper.shareInfo.getChannelName(),"",
                    helper.shareInfo.editor, helper.shareInfo.getMediaId(), "", "",
                    "", helper.shareInfo.originalOrNot+ "", helper.shareInfo.contentType+"", helper.shareInfo.getShareTitle(),
                    helper.shareInfo.id, "新闻详情页", channel, helper.shareInfo.getPubTime());
            if (null != shareInfo && null != shareInfo.id) {
                // Only here does this sheet set shouldNotify, so its dismiss callback fires only
                // after a platform share of content with an id.
                helper.shouldNotify = true;
                helper.recordShareEvent(activity, shareInfo, te);
            }
            UMImage image = null;
            Object sharePic = null;
            // The web card is used only when the sheet is not image-only and shareInfo carries no
            // bitmap. Otherwise the else branch shares an image.
            if (!imageOnly && null == shareInfo.bitmap) {
                if (!TextUtils.isEmpty(shareInfo.sharePic)) {
                    sharePic = shareInfo.sharePic;
                    image = new UMImage(activity, shareInfo.sharePic);//网络图片
                } else {
                    String appLogo = AppThemeInstance.getInstance().getLogo();
                    sharePic = appLogo;
                    if (TextUtils.isEmpty(appLogo)) {
                        sharePic = ColorUtils2.getAppLogo(activity);
                        image = new UMImage(activity, ColorUtils2.getAppLogo(activity));
                    } else {
                        image = new UMImage(activity, appLogo);//网络图片
                    }
                    // The first item gets a copy of the logo with transparency removed. This
                    // applies only when the logo is the thumbnail, not a share picture.
                    if (position == 0) {
                        // 第一个分享项的缩略图去除透明度
                        Bitmap bitmap = ShareDialogHelper.fadeBitmap(image.asBitmap());
                        if (bitmap != null) {
                            image = new UMImage(activity, bitmap);
                        }
                    }
                }

                // Both URL and title are required. Otherwise the share is skipped and only
                // reported to Bugly, though the sheet still closes below.
                if (!TextUtils.isEmpty(shareInfo.shareUrl) && !TextUtils.isEmpty(shareInfo.getShareTitle())) {
                    UMWeb web = new UMWeb(shareInfo.shareUrl);
                    web.setThumb(image);
                    // Truncation writes back into shareInfo, so later taps and tracking see the
                    // shortened title. An 80-character title keeps its first 50 characters. The
                    // description is cut the same way but is not stored.
                    if (!TextUtils.isEmpty(shareInfo.getShareTitle()) && shareInfo.getShareTitle().length() > 50) {
                        shareInfo.setShareTitle(shareInfo.getShareTitle().substring(0, 50));
                    }
                    web.setTitle(shareInfo.getShareTitle());
                    String desc;
                    if (!TextUtils.isEmpty(shareInfo.shareSummary)) {
                        if (shareInfo.shareSummary.length() > 50) {
                            desc = shareInfo.shareSummary.substring(0, 50);
                        } else {
                            desc = shareInfo.shareSummary;
                        }
                    } else {
                        desc = activity.getString(R.string.share_intro_template, activity.getString(R.string.app_name));
                    }
                    web.setDescription(desc);
                    // WeChat and Moments skip the Umeng web object built above. They load the raw
                    // picture or logo through Glide and send it via sendWxWebpage, so the faded
                    // first-item thumbnail is not used there.
                    if (te == SHARE_MEDIA.WEIXIN || te == SHARE_MEDIA.WEIXIN_CIRCLE) {
                        // Reset before each load, so a failure on an earlier share does not block
                        // the fallback for this one.
                        helper.imageLoadFailed.set(false);
                        final Object sharePicUrl = sharePic;
                        final String finalDesc = desc;
                        final SHARE_MEDIA media = te;
                        Glide.with(activity).asBitmap().load(sharePic).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                helper.sendWxWebpage(activity, media, shareInfo.shareUrl, shareInfo.getShareTitle(), finalDesc, resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // The first failure sends the share with the default user icon as
                                // thumbnail. Any later failure for the same share returns without
                                // sending again.
                                if (helper.imageLoadFailed.get()) {
                                    return;
                                }
                                helper.imageLoadFailed.set(true);
                                CrashReport.postCatchedException(new Throwable(String.format("微信分享图片下载失败,url==:%s", sharePicUrl)));
                                Bitmap bitmap;
                                bitmap = ImageSaver.drawableToBitmap(ContextCompat.getDrawable(AppUtils.getApp(), com.dravator.basic.core.R.drawable.ic_default_user));
                                helper.sendWxWebpage(activity, media, shareInfo.shareUrl, shareInfo.getShareTitle(), finalDesc, bitmap);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

                    } else {
                        // Other platforms use Umeng, so results reach shareCallback.
                        new ShareAction(activity).withMedia(web).setPlatform(te).setCallback(helper.shareCallback).share();
                    }
                } else {
                    CrashReport.postCatchedException(new Throwable(String.format("分享信息为空:%s", shareInfo)));
                }
            } else {


                // Image path: a poster is always captured from the fixed layout or the current
                // pager card, but shareInfo's bitmap, once processed, takes precedence when
                // present.
                Bitmap posterBitmap = null;
                if (FeatureSwitch.isFixedPosterStyle()) {
                    posterBitmap = ImageSaver.captureRoundedView(helper.posterLayout, 12);
                } else {
                    View shareCard = helper.findShareCardView();
                    posterBitmap = ImageSaver.captureView(shareCard);
                }
                image = new UMImage(activity, null != shareInfo.bitmap ? ImageSaver.processShareBitmap(shareInfo.bitmap) :
                        posterBitmap);
                // The image serves as its own thumbnail.
                image.setThumb(image);
                new ShareAction(activity).withMedia(image).setPlatform(te).setCallback(helper.shareCallback).share();
            }
            // Closed after the share starts. shouldNotify, set above when the content has an id,
            // decides whether dismissal triggers onDismiss.
            if (helper.bottomSheetDialog != null && helper.bottomSheetDialog.isShowing()) {
                helper.bottomSheetDialog.dismiss();
            }
        }
    }


}
