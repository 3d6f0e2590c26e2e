/*
 * Presenter for the main screen that starts app-wide background work and turns each reply into a
 * cached value, a download or a view callback. Most calls go through the inherited request
 * methods, tagged with a logic class. Replies come back to handleSuccessReply or handleError with
 * that class name as a string, and a chain of name checks picks the handling. Pop-up news, open
 * statistics and the praise/attention sync skip that path and subscribe to RxJava services
 * directly, bound to the view's lifecycle. Loaded flags in LocalDataManager decide whether user
 * data is fetched again, while SharedPreferences hold the web style code, the device number and
 * the theme JSON.
 */
package com.dravator.basic.dao.presenter.main;

import storage.AudioKeys;
import storage.LocalDataManager;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.network.Constants2;
import app.network.HttpManager;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.logic.main.BatchDownloadLogic;
import com.dravator.basic.dao.logic.main.OpenAppLogic;
import com.dravator.basic.dao.logic.main.RequestAppConfigLogic;
import com.dravator.basic.dao.logic.main.RequestRunTypeJsonLogic;
import com.dravator.basic.dao.logic.main.RequestSplashADLogic;
import com.dravator.basic.dao.logic.main.WebStyleVersionLogic;
import com.dravator.basic.dao.logic.news.AddIntegralResultLogic;
import com.dravator.basic.dao.logic.news.AddPraiseCountLogic;
import com.dravator.basic.dao.logic.news.AddReadCountLogic;
import com.dravator.basic.dao.logic.news.AddShareCountLogic;
import com.dravator.basic.dao.logic.news.GetPraisedCollectedNewsLogic;
import com.dravator.basic.dao.logic.news.PopNewsLogic;
import com.dravator.basic.dao.logic.politics.AddContentVisitLogic;
import com.dravator.basic.dao.logic.subscribe.UserFollowListLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.events.RefreshPraiseAttentionEvent;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.main.OpenAppParams;
import com.dravator.basic.dao.model.params.main.OpenAppRecordParams;
import com.dravator.basic.dao.model.params.main.PopNewsParams;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.news.AddPraiseCountParams;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.AddShareCountParams;
import com.dravator.basic.dao.model.params.politics.AddContentVisitParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.config.AppConfigBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.main.AuxiliaryData;
import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.main.WebStyleVersionResult;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.news.PopNewsBean;
import com.dravator.basic.dao.model.response.strait.PraisesAndAttentionResponse;
import com.dravator.basic.dao.model.response.subscribe.UserFollowListResponse;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;
import com.dravator.client.ClientUtils;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import com.google.gson.Gson;

import api.AuxiliaryApi;
import api.PopNewsApi;
import api.PraiseAttentionApi;

import app.channel.DateFormatter;
import app.channel.FeatureFlags;
import app.channel.FeatureSwitch;
import app.channel.IntegralHelper;
import app.channel.LifecycleBinder;
import app.channel.NewsResultParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

import app.util2.AppUtils;
import app.util2.FileUrlUtils;
import app.util2.Logger;
import app.util2.ManifestKeys;
import app.util2.SpUtils;

import app.user.UserManager;

import app.api.AppConstants;

import entity.AttentionItem;
import entity.PraiseItem;

public class MainActivityPresenter extends BasePresenter<MainActivityWrapper.View> implements MainActivityWrapper.Presenter {
    /**
     * Built from the presenter's context in the constructor. It holds the splash ad cache, the
     * per-code integral results and the loaded flags that handleSuccessReply and the praise sync
     * set.
     */
    private LocalDataManager localDataManager;

    public MainActivityPresenter(Context context, MainActivityWrapper.View mView) {
        super(context, mView);
        localDataManager = new LocalDataManager(context);
    }

    private String path = AppConstants.EXTERNAL_FILES_PATH + File.separator + "AD";

    /**
     * 处理请求错误
     */
    @Override
    public void handleError(boolean isFromBackend, String logic, int responseCode, String errorMsg) {
        // A failed app config request is only logged, whether the backend rejected it or nothing
        // came back. Every other failure goes to the view.
        if (RequestAppConfigLogic.class.getName().equals(logic)) {
            if (isFromBackend) {
                //AppTheme数据后台返回的是不成功的
                Logger.error("", "AppTheme result is not  _success");
            } else {
                Logger.error("", "AppTheme result is null");
            }
        } else {
            mView.handleError(isFromBackend, logic, responseCode, errorMsg);
        }
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T baseResponse, P paramsModel) {
        // Share, praise and visit replies are only logged. These three branches match the name
        // ignoring case, while the others need an exact match.
        if (AddShareCountLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            Logger.debug("result:" + baseResponse.status);
        } else if (AddPraiseCountLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            Logger.debug("result:" + baseResponse.status);
        } else if (AddContentVisitLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            Logger.debug("result:" + baseResponse.status);
        } else if (RequestAppConfigLogic.class.getName().equals(requestLogic)) {
            downLoadNavIcon((AppConfigBean) baseResponse);
        } else if (PopNewsLogic.class.getName().equals(requestLogic)) {
            PopNewsBean popNews = (PopNewsBean) baseResponse;
            // The view gets exactly one callback here: the first item whose window is active, or
            // handleError with the backend code and message when the list is empty or no item is
            // active.
            if (popNews.getData() != null && popNews.getData().size() > 0) {
                PopDataBean bean = getPopNewsBean(popNews);
                if (bean != null) {
                    mView.handlePopNews(bean);
                    return;
                }
            }

            mView.handleError(true, requestLogic, baseResponse._responseCode, baseResponse._response);
        } else if (AddIntegralResultLogic.class.getName().equals(requestLogic)) {
            mView.handleAddIntegral((AddIntegralResponse) baseResponse);
        } else if (TextUtils.equals(UserInfoLogic.class.getName(), requestLogic)) {
            mView.handleUserInfo((UserInfoBean) baseResponse);
        } else if (RequestSplashADLogic.class.getName().equals(requestLogic)) {
            SplashADResult result = (SplashADResult) baseResponse;
            // The result is cached under the current site id before any download starts, so the
            // splash screen can read it even if the media is still loading.
            localDataManager.saveSplashAd(AppThemeInstance.getInstance().getSiteId(), result);
            if (!TextUtils.isEmpty(result.getActiveIcon())) {
                BaseApplication.instance().setIconName(result.getActiveIcon());
            }
            List<SplashADBean> videoList = result.getVideoList();
            List<SplashADBean> imageList = result.getPicList();
            // Video wins over images. With one video and three images, only the video is fetched,
            // and only the first video is ever used. Without a video, every image not yet in
            // AD_DIR_PATH is downloaded.
            if (videoList != null && !videoList.isEmpty()) {
                String path = videoList.get(0).getPath();
                if (!FileUrlUtils.isDownloaded(path, AppConstants.AD_DIR_PATH)) {
                    FileUrlUtils.getInstance().download(path, AppConstants.AD_DIR_PATH, null);
                }
            } else if (imageList != null && !imageList.isEmpty()) {
                for (int i = 0; i < imageList.size(); i++) {
                    String path = imageList.get(i).getPath();
                    if (!FileUrlUtils.isDownloaded(path, AppConstants.AD_DIR_PATH)) {
                        FileUrlUtils.getInstance().download(imageList.get(i).getPath(), AppConstants.AD_DIR_PATH, null);
                    }
                }
            }
        } else if (RequestRunTypeJsonLogic.class.getName().equals(requestLogic)) {
            // Only the reply's success flag is used, as the intercept property; no payload is
            // read.
            AppThemeInstance.getInstance().setInterceptNewsProperty(baseResponse._success);
        } else if (WebStyleVersionLogic.class.getName().equals(requestLogic)) {
            WebStyleVersionResult result = (WebStyleVersionResult) baseResponse;
            // The key carries the package name, and "1.0.0" is the default when nothing is stored.
            // Example: stored "1.0.0" and server "1.0.10" differ first at the third part, where 10
            // > 0, so the view is told and "1.0.10" is saved.
            String code = SpUtils.getString(context, "KEY_WEBSTYLE_CODE" + AppUtils.getAppContext().getPackageName(), "1.0.0");
            // Versions are compared part by part, numerically where possible. The stored code only
            // advances, and the view is told only when the server value is newer than it.
            if (!TextUtils.isEmpty(code) && compareVersion(result.getV(), code) > 0) {
                if (mView != null) {
                    mView.handleWebStyle(true);
                }
                SpUtils.putString(context, "KEY_WEBSTYLE_CODE" + AppUtils.getAppContext().getPackageName(), result.getV());
            }
        } else if (TextUtils.equals(requestLogic, UserFollowListLogic.class.getName())) {
            // The flag is set as soon as any reply arrives, before the type and success checks.
            // After that, userLocalData does not ask again until the flag is cleared on logout.
            localDataManager.markLoaded(AudioKeys.FOLLOW_LIST);
            if (baseResponse instanceof UserFollowListResponse) {
                List<String> list = ((UserFollowListResponse) baseResponse).getList();
                if (list != null && !list.isEmpty()) {
                    List<MediaFollowData> listData = new ArrayList<>();
                    for (String id : list) {
                        listData.add(new MediaFollowData(id));
                    }
                    // Ids are only added here; the table is emptied in userLocalData when the
                    // login is no longer valid.
                    AppDataBase.getInstance(context).mediaFollowDao().insertAll(listData);
                }
            }
            // The view is told on success even when the list was null or empty and nothing was
            // inserted.
            if (baseResponse.isSuccess()) {
                mView.handleUserFollowList();
            }
        }
    }

    /**
     * Splits both strings on dots and pads the shorter one with "0" parts. It returns the sign of
     * the first part that differs, so "1.2" vs "1.2.0" gives 0 and "1.10" vs "1.9" gives a
     * positive value.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            int c;
            try {
                // Trimming lets " 2" and "2" compare equal, and parsing as long avoids the string
                // order where "10" < "9".
                c = Long.compare(Long.parseLong(p.trim()), Long.parseLong(q.trim()));
            } catch (NumberFormatException e) {
                // If either part is not a number, that part falls back to plain string order on
                // the untrimmed text, so "1.a" vs "1.b" is negative.
                c = p.compareTo(q);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private void downLoadNavIcon(AppConfigBean baseResponse) {
        AppTheme appTheme = baseResponse.getJson();
        // The theme is updated only when the server version is newer than the local one. Icons go
        // to a version-specific path, and the new theme is stored right after the download request
        // is queued.
        if (compareVersion(AppThemeInstance.getInstance().getAppTheme().getVersion(), appTheme.getVersion()) < 0) {
            Bundle bundle = new Bundle();
            // The bundle carries the target folder for this version, the icon URLs and the batch
            // download logic name, which destroy later looks for in requestingList.
            bundle.putString(Constants2.DOWNLOAD_FILE_PATH_KEY, AppThemeInstance.getInstance().getNavIconPathForVersion(appTheme.getVersion()));
            ArrayList<String> urls = new ArrayList<>();
            // The URLs are copied into an ArrayList because Bundle.putStringArrayList takes that
            // type.
            urls.addAll(baseResponse.getJson().getAttrList());
            bundle.putStringArrayList(Constants2.DOWNLOAD_URL_KEY, urls);
            bundle.putString(Constants2.REQUEST_LOGIC_KEY, BatchDownloadLogic.class.getName());
            requestData(bundle);

            SpUtils.putString(AppUtils.getAppContext(), AppThemeInstance.APP_THEME, new Gson().toJson(appTheme));
        }
    }

    /**
     * Returns the first item whose start time is before now and whose end time is after now, both
     * compared with the current epoch milliseconds. The bounds themselves are excluded, and null
     * means no item is active.
     */
    private PopDataBean getPopNewsBean(PopNewsBean popNews) {
        PopDataBean bean = null;
        long time = System.currentTimeMillis();
        for (int i = 0; i < popNews.getData().size(); i++) {
            if (popNews.getData().get(i).getStartTime() < time && popNews.getData().get(i).getEndTime() > time) {
                bean = popNews.getData().get(i);
                break;
            }
        }
        return bean;
    }


    @Override
    public void destroy() {
        // Only the first pending batch download bundle is dropped before the base cleanup. The
        // break also ends the loop before the removal can shift the indexes it walks.
        if (requestingList != null && !requestingList.isEmpty()) {
            for (int i = 0; i < requestingList.size(); i++) {
                final Bundle data = requestingList.get(i);
                if (BatchDownloadLogic.class.getName().equals(data.getString(Constants2.REQUEST_LOGIC_KEY))) {

                    requestingList.remove(data);
                    break;
                }
            }
        }
        super.destroy();
    }

    @Override
    public void userInfo(final UserInfoParams params) {
        request(params, UserInfoLogic.class);
    }

    @Override
    public void addContentVisit(AddContentVisitParams params) {
        // Share, praise and visit replies are only logged in handleSuccessReply. Read count has no
        // branch there, so its reply is dropped.
        request(params, AddContentVisitLogic.class);
    }

    @Override
    public void addShareCount(AddShareCountParams params) {
        request(params, AddShareCountLogic.class);
    }

    @Override
    public void addPraiseCount(AddPraiseCountParams params) {
        request(params, AddPraiseCountLogic.class);
    }

    @Override
    public void addReadCount(AddReadCountParams params) {
        request(params, AddReadCountLogic.class);
    }

    @Override
    public void addIntegral(AddIntegralParam addIntegralParam) {
        // In local mode, the codes "read" and "hzVideo" are skipped and every other code goes to
        // IntegralHelper. In cloud mode, the report is sent for every call, and the result request
        // below runs only for logged-in users.
        if (FeatureSwitch.useLocalIntegral()) {
            if (!TextUtils.equals("read", addIntegralParam.getCode())
                    && !TextUtils.equals("hzVideo", addIntegralParam.getCode()
            )) {
                IntegralHelper.submitIntegral(context, addIntegralParam);
            }
        } else {
            ClientUtils.addIntegralCloud(UserManager.getInstance().getUserId(), addIntegralParam.getContentId(), addIntegralParam.getCode(),
                    FeatureFlags.getAppId(), "", "", !TextUtils.equals("news-portal.example", "news-portal.example"));
            if (UserManager.getInstance().isLogin()) {
                AddIntegralResponse result = localDataManager.getIntegralResponse(addIntegralParam.getCode());
                // The result is requested again when no cached result exists for this code, when
                // it has no time, or when its first ten characters differ from those of the
                // current time. Within the same period, it is requested only when the cached power
                // is 1.
                if (result == null || TextUtils.isEmpty(result.getTime()) || !DateFormatter.getCurrentTime().substring(0, 10).equals(result.getTime().substring(0, 10))) {
                    request(addIntegralParam, AddIntegralResultLogic.class);
                } else {
                    if (result.getPower() == 1) {
                        request(addIntegralParam, AddIntegralResultLogic.class);
                    }
                }
            }
        }
    }

    @Override
    public void setWebStyle() {
        request(WebStyleVersionLogic.class);
    }

    @Override
    public void setOpenApp() {
        // Sends the app version name, the channel from manifest meta-data and the device brand.
        OpenAppParams appParams = new OpenAppParams();
        appParams.setVersion(AppUtils.getVersionName(context));
        appParams.setMarket(ManifestKeys.getMetaData("UMENG_CHANNEL"));
        appParams.setBrand(Build.BRAND);
        request(appParams, OpenAppLogic.class);
    }

    @Override
    public void requestAppConfig() {
        request(RequestAppConfigLogic.class);
    }

    @Override
    public void requestSiteInfo() {
    }

    @Override
    public void requestAppAd(String url) {
        // Only the JSON URL is set; the reply is handled in the splash ad branch of
        // handleSuccessReply.
        RequestSplashADParam param = new RequestSplashADParam();
        param.setJsonUrl(url);
        request(param, RequestSplashADLogic.class);
    }

    @Override
    public void requestPopupsNews(PopNewsParams params, final boolean showNoData) {
        // The selection logic matches handleSuccessReply, but both "no active item" and a failed
        // request reach the view with showNoData as code 1 or 0 and an empty message. Network work
        // runs on the io scheduler, callbacks run on the main thread, and the chain is bound to
        // the view's lifecycle.
        HttpManager.getInstance().createService(PopNewsApi.class)
                .getPopNews(params.getJsonUrl())
                .map(NewsResultParser::parsePopNews)
                .compose(LifecycleBinder.bind(mView))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<PopNewsBean>() {
                    @Override
                    public void onNext(@NonNull PopNewsBean popNews) {
                        if (popNews.getData() != null && popNews.getData().size() > 0) {
                            PopDataBean bean = getPopNewsBean(popNews);
                            if (bean != null) {
                                if (mView != null) {
                                    mView.handlePopNews(bean);
                                }
                                return;
                            }
                        }
                        if (mView != null) {
                            mView.handleError(true, PopNewsLogic.class.getName(), showNoData ? 1 : 0, "");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mView != null) {
                            mView.handleError(true, PopNewsLogic.class.getName(), showNoData ? 1 : 0, "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {

                    }
                });
    }

    @Override
    public void userLocalData(boolean isPortalCircle) {
        //获取关注列表
        LocalDataManager localDataManager = new LocalDataManager(AppUtils.getAppContext());
        // This method uses its own LocalDataManager on the app context. With a valid login, the
        // follow list is fetched only when its flag is unset.
        if (UserManager.getInstance().isLoginValid()) {
            if (!localDataManager.isLoaded(AudioKeys.FOLLOW_LIST)) {
                request(new CommonParams(), UserFollowListLogic.class);
            }
        } else {
            //清除follow列表
            localDataManager.clearLoaded(AudioKeys.FOLLOW_LIST);
            // When the login is not valid, the flag is cleared and the follow table is emptied so
            // the next login fetches again. The view is then told at once, with no request.
            AppDataBase.getInstance(context).mediaFollowDao().deleteAll();
            if (mView != null) {
                mView.handleUserFollowList();
            }
        }
        // A portal circle call always refreshes both praise sets; any other call refreshes them
        // only while their loaded flag is unset.
        if (isPortalCircle) {
            getPraisedCollectedNews(new CommonParams());
        } else {
            if (!localDataManager.isLoaded(AudioKeys.PRAISED_COLLECTED_NEWS)) {
                getPraisedCollectedNews(new CommonParams());
            }
        }
        if (isPortalCircle) {
            getPraisedAttentionStraitCircle();
        } else {
            if (!localDataManager.isLoaded("STRAIT_CIRCLE_PRAISED_AND_FOLLOWED")) {
                getPraisedAttentionStraitCircle();
            }
        }
    }

    @Override
    public void openStatistic() {
        // Zero means no device number is stored. With a number, the open record is posted
        // directly. Without one, auxiliary data is fetched, its id is saved as the device number
        // and then used for the record.
        int id = SpUtils.getInt(context, "KEY_DEVICE_NO", 0);
        // 没有设备号时先获取设备号再上报打开记录
        (id != 0
                ? HttpManager.getInstance()
                        .createService(AuxiliaryApi.class)
                        .addOpenAppRecord(new OpenAppRecordParams(String.valueOf(id)).getMap())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                : HttpManager.getInstance()
                        .createService(AuxiliaryApi.class)
                        .getAuxiliaryData(new BaseParam().getMap())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .flatMap(new Function<AuxiliaryData, ObservableSource<ResponseBody>>() {
                            @Override
                            public ObservableSource<ResponseBody> apply(AuxiliaryData response) throws Exception {
                                if (response == null) {
                                    // A source that completes without emitting ends the chain with
                                    // no record posted and no device number saved.
                                    return Observer::onComplete;
                                }
                                // Saving the id before posting means later calls take the direct
                                // branch, even if this post fails.
                                SpUtils.putInt(context, "KEY_DEVICE_NO", response.getId());
                                return HttpManager.getInstance()
                                        .createService(AuxiliaryApi.class)
                                        .addOpenAppRecord(new OpenAppRecordParams(String.valueOf(response.getId())).getMap())
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io());
                            }
                        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.bind(mView))
                .subscribe(new Observer<ResponseBody>() {
                    // Every callback is empty, so success or failure of the statistic is not shown
                    // anywhere.
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseBody response) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 关注点赞
     */
    private void getPraisedCollectedNews(CommonParams params) {
        // The reply has no branch in handleSuccessReply.
        request(params, GetPraisedCollectedNewsLogic.class);
    }

    private void getPraisedAttentionStraitCircle() {
        // Results are observed on the io scheduler, so the database writes in onNext stay off the
        // main thread.
        HttpManager.getInstance().createService(PraiseAttentionApi.class)
                .getPraisesAndAttention(new BaseParam().getMap())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(LifecycleBinder.bind(mView))
                .subscribe(new Observer<PraisesAndAttentionResponse>() {
                    @Override
                    public void onNext(@NonNull PraisesAndAttentionResponse response) {
                        if (response.isSuccess()) {
                            // On success, the flag is set and both tables are wiped and rebuilt
                            // from the reply. Each list's ids are tagged with the fixed type
                            // number in its constructor call, so one table holds content and
                            // comment praises and the other holds user and topic follows.
                            localDataManager.markLoaded("STRAIT_CIRCLE_PRAISED_AND_FOLLOWED");
                            AppDataBase.getInstance(context).praiseDao().deleteAll();
                            AppDataBase.getInstance(context).attentionDao().deleteAll();
                            List<PraiseItem> praised = new ArrayList<>();
                            List<AttentionItem> followed = new ArrayList<>();
                            List<String> praiseContent = response.getPraiseContentList();
                            List<String> attentionUser = response.getAttentionUserList();
                            List<String> attentionTopic = response.getAttentionTopicList();
                            List<String> commentContent = response.getPraiseCommentList();
                            if (praiseContent != null) {
                                for (String item : praiseContent) {
                                    praised.add(new PraiseItem(3, item));
                                }
                            }
                            if (commentContent != null) {
                                for (String item : commentContent) {
                                    praised.add(new PraiseItem(4, item));
                                }
                            }

                            if (attentionUser != null) {
                                for (String item : attentionUser) {
                                    followed.add(new AttentionItem(1, item));
                                }
                            }
                            if (attentionTopic != null) {
                                for (String item : attentionTopic) {
                                    followed.add(new AttentionItem(2, item));
                                }
                            }

                            AppDataBase.getInstance(context).praiseDao().insertAll(praised);
                            AppDataBase.getInstance(context).attentionDao().insertAll(followed);

                            // The event is posted after both inserts, so subscribers read the
                            // rebuilt tables. On failure or error, the tables and the flag stay as
                            // they were, and a later userLocalData call tries again.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshPraiseAttentionEvent());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {

                    }
                });
    }
}
