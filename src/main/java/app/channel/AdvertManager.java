/*
 * Selects which configured ad to show in each app placement and reports shows and clicks.
 * requestVersion compares a remote version descriptor with the stored version, then either
 * downloads the full advert config or reuses the cached copy, keeps it in response and persists it
 * through SpUtils. Each placement getter finds its space code with findAdvertSpace and filters ads
 * by channel tag and current time in selectByChannelStation. rotateByStation then picks one ad per
 * station, advancing per-station counters held in showSortCache. A separate splash path caches one
 * AdItem from requestSplashScreen and serves it only inside its own time window.
 */
package app.channel;

import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.model.params.advert.AdvertRecordParam;
import com.dravator.basic.dao.model.response.ad.AdItem;
import com.dravator.basic.dao.model.response.ad.AdListRes;
import com.dravator.basic.dao.model.response.ad.AdvListRes;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.advert.AdvertChannelBean;
import com.dravator.basic.dao.model.response.advert.AdvertFileBean;
import com.dravator.basic.dao.model.response.advert.AdvertResponse;
import com.dravator.basic.dao.model.response.advert.AdvertSpaceBean;
import com.dravator.basic.dao.model.response.advert.AdvertTimeBean;
import com.dravator.basic.dao.model.response.advert.AdvertVersionResponse;
import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;

import app.api.AdApi;
import app.api.AppConstants;
import app.util2.AppUtils;
import json.JsonParser;
import app.network.HttpManager;
import app.service.AdvertService;
import app.util2.FileUrlUtils;
import app.util2.SpUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdvertManager {

    /**
     * In-memory advert config. It stays null until requestVersion delivers a response or
     * findAdvertSpace loads the cached one, and every placement getter reads from it.
     */
    public AdvertResponse response;

    /**
     * cacheAdvList and cacheResponse both write under responseKey. readAdvListRes and readResponse
     * therefore both parse whichever of them wrote last. cacheSplashItem and readSplashItem use
     * splashKey.
     */
    public final String versionKey = "KEY_ADVERT_VERSION";
    public final String responseKey = "KEY_ADVERT_RESPONSE";
    public final String splashKey = "KEY_ADVERT_SPLASH_ITEM";
    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    public static AdvertManager instance;
    /**
     * Rotation counters keyed "spaceCode-tag-station", each holding the next index to show as a
     * decimal string. The map is loaded lazily from storage under showSortKey and written back
     * whole on every save.
     */
    public Map<String,String> showSortCache;
    public final String showSortKey = "KEY_ADVERT_SHOW_SORT";
    public Disposable disposable;


    /**
     * Creates the instance only when none exists yet, so every later call returns the same object
     * and shares its cache fields.
     */
    public static AdvertManager getInstance() {
        if (instance == null) {
            synchronized (AdvertManager.class) {
                instance = new AdvertManager();
            }
        }
        return instance;
    }


    public void refreshSplash() {
        requestSplashScreen();
    }

    /**
     * Returns null when nothing is cached, including after requestSplashScreen cached null for an
     * empty reply, or when the current time falls outside the item's startTime/endTime window.
     */
    public AdItem getValidSplashItem() {
        AdItem adItem = readSplashItem();
        if (adItem != null) {
            boolean withinPeriod = isWithinPeriod(adItem.startTime, adItem.endTime);
            if (withinPeriod) {
                return adItem;
            }
        }
        return null;
    }

    /**
     * An empty bound counts as open. Both bounds are exclusive because Date.after and Date.before
     * are strict, so a moment exactly equal to start or end fails.
     */
    public final boolean isWithinPeriod(String startTime, String endTime) {
        boolean isAfterStart = true;
        boolean isBeforeEnd = true;

        Date current = new Date();

        // A new formatter is built on each call. It parses in the device's default time zone, so
        // both strings are read as local time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (!TextUtils.isEmpty(startTime)) {
                Date startDate = simpleDateFormat.parse(startTime);
                isAfterStart = current.after(startDate);
            }

            if (!TextUtils.isEmpty(endTime)) {
                Date endDate = simpleDateFormat.parse(endTime);
                isBeforeEnd = current.before(endDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure in either bound forces the whole result to false, even if the start
            // check had already passed.
            isBeforeEnd = false;
        }
        return isAfterStart && isBeforeEnd;
    }

    /**
     * Builds the splash result from the OPEN_SCREEN space using only ads valid right now. It
     * returns null when the space is missing or no ad is valid at this moment.
     */
    public SplashADResult buildSplashAd() {
        AdvertSpaceBean advertSpaceBean = findAdvertSpace("OPEN_SCREEN");
        if (advertSpaceBean == null) {
            return null;
        }
        List<AdvertBean> advertBeans = new ArrayList<>();
        for (AdvertBean advertBean : advertSpaceBean.getAdvertList()) {
            if (isValidNow(advertBean)) {
                advertBeans.add(advertBean);
            }
        }
        if (advertBeans.isEmpty()) {
            return null;
        }
        SplashADResult splashADResult = new SplashADResult();
        splashADResult.setSupportSkip(advertSpaceBean.isSupportSkip());
        List<SplashADBean> videoDataList = new ArrayList<>();
        for (AdvertBean ad : advertBeans) {
            SplashADBean videoData = new SplashADBean();
            videoData.setAdvertBean(ad);
            videoData.setHoldTime(advertSpaceBean.getDisplayDuration());
            videoData.setUrl(ad.getAdvertUrl());
            // Only video ads enter this list, and their path is the video URL rather than a
            // picture.
            if (ad.isVideo()) {
                videoData.setPath(ad.getVideoUrl());
                videoDataList.add(videoData);
            }
        }
        // If any valid ad is a video, only the video ads are returned, in config order, with no
        // sorting and no cap, and picList stays unset.
        if (!videoDataList.isEmpty()) {
            splashADResult.setVideoList(videoDataList);
            return splashADResult;
        }
        // 没有视频时展示图片，按照排序升序
        Collections.sort(advertBeans, (left, right) -> compareBySort(left, right));
        //创建一个LinkedHashMap，它按插入的顺序存储键值对
        Map<Integer, AdvertBean> linkedHashMap = new LinkedHashMap<>();
        // Because the list is already sorted, a repeated sort value keeps its first slot, but the
        // later ad replaces the earlier one. Example: A(sort 2), B(1), C(2) sort stably to B, A,
        // C, which gives the map {1: B, 2: C}, so A is dropped.
        for (AdvertBean ad : advertBeans) {
            linkedHashMap.put(ad.getSort(), ad);
        }

        List<SplashADBean> splashADBeans = new ArrayList<>();
        for (Map.Entry<Integer, AdvertBean> entry : linkedHashMap.entrySet()) {
            SplashADBean splashADBean = new SplashADBean();
            AdvertBean bean = entry.getValue();
            splashADBean.setAdvertBean(bean);
            splashADBean.setHoldTime(advertSpaceBean.getDisplayDuration());
            splashADBean.setUrl(bean.getAdvertUrl());
            List<AdvertFileBean> picList = bean.getPicList();
            // An ad without pictures is still added, only with its path left unset.
            if (picList != null && !picList.isEmpty()) {
                splashADBean.setPath(picList.get(0).getUrl());
            }
            splashADBeans.add(splashADBean);
        }


        // Keeps at most the six entries with the lowest sort values. subList returns a view backed
        // by splashADBeans.
        if (splashADBeans.size() > 6) {
            splashADResult.setPicList(splashADBeans.subList(0, 6));
        } else {
            splashADResult.setPicList(splashADBeans);
        }

        return splashADResult;

    }

    /**
     * Orders ads by ascending sort value, for example sort 1 against sort 3 gives -2, so the first
     * ad comes before the second.
     */
    public static int compareBySort(AdvertBean first, AdvertBean second) {
        return first.getSort() - second.getSort();
    }

    /**
     * Picks the POP_UP ad for the channel tag and uses its first picture as the eject image. Each
     * call advances the rotation counters through selectByChannelStation and sends a show record,
     * whether or not the caller displays the result.
     */
    public PopDataBean getPopupAd(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        AdvertSpaceBean advertSpaceBean = findAdvertSpace("POP_UP");
        if (advertSpaceBean == null) {
            return null;
        }
        List<AdvertBean> advertBeanList = selectByChannelStation("POP_UP", tag, advertSpaceBean.getAdvertList());
        if (advertBeanList == null || advertBeanList.isEmpty()) {
            return null;
        }
        // Only the first entry is used, which is the pick for the station first met while scanning
        // the space's advert list.
        AdvertBean data = advertBeanList.get(0);
        PopDataBean floatDataBean = new PopDataBean();
        floatDataBean.setShowType(1);
        floatDataBean.setAdvertBean(data);
        floatDataBean.setOutUrl(data.getAdvertUrl());
        floatDataBean.setTitle(data.getTitle());
        List<AdvertFileBean> picList = data.getPicList();
        if(picList!=null&&!picList.isEmpty()){
            floatDataBean.setEjectUrl(picList.get(0).getUrl());
        }
        recordShow(data);
        return floatDataBean;
    }


    /**
     * Same selection as getPopupAd, but for VIDEO_START. The space-level display duration and skip
     * setting are copied onto the returned bean, which is the same object held inside response.
     */
    public AdvertBean getVideoStartAd(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        AdvertSpaceBean advertSpaceBean = findAdvertSpace("VIDEO_START");
        if (advertSpaceBean == null) {
            return null;
        }
        List<AdvertBean> advertBeanList = selectByChannelStation("VIDEO_START", tag, advertSpaceBean.getAdvertList());
        if (advertBeanList == null || advertBeanList.isEmpty()) {
            return null;
        }
        AdvertBean data = advertBeanList.get(0);
        data.setDisplayDuration(advertSpaceBean.getDisplayDuration());
        data.setWhetherSetSkip(advertSpaceBean.getWhetherSetSkip());
        //记录展示
        recordShow(data);
        return data;
    }



    /**
     * Same selection as getVideoStartAd, but for the VIDEO_SUSPEND space. It also writes the
     * duration and skip setting onto the shared bean and records a show.
     */
    public AdvertBean getVideoSuspendAd(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        AdvertSpaceBean advertSpaceBean = findAdvertSpace("VIDEO_SUSPEND");
        if (advertSpaceBean == null) {
            return null;
        }
        List<AdvertBean> advertBeanList = selectByChannelStation("VIDEO_SUSPEND", tag, advertSpaceBean.getAdvertList());
        if (advertBeanList == null || advertBeanList.isEmpty()) {
            return null;
        }
        AdvertBean data = advertBeanList.get(0);
        data.setDisplayDuration(advertSpaceBean.getDisplayDuration());
        data.setWhetherSetSkip(advertSpaceBean.getWhetherSetSkip());
        //记录展示
        recordShow(data);
        return data;
    }


    /**
     * Same selection as getPopupAd for the FLOAT space, but the first picture becomes the float
     * image and showType is left unset.
     */
    public PopDataBean getFloatAd(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        AdvertSpaceBean advertSpaceBean = findAdvertSpace("FLOAT");
        if (advertSpaceBean == null) {
            return null;
        }
        List<AdvertBean> advertBeanList = selectByChannelStation("FLOAT", tag, advertSpaceBean.getAdvertList());
        if (advertBeanList == null || advertBeanList.isEmpty()) {
            return null;
        }
        PopDataBean floatDataBean = new PopDataBean();
        AdvertBean data = advertBeanList.get(0);
        floatDataBean.setAdvertBean(data);
        floatDataBean.setOutUrl(data.getAdvertUrl());
        floatDataBean.setTitle(data.getTitle());
        List<AdvertFileBean> picList = data.getPicList();
        if(picList!=null&&!picList.isEmpty()){
            floatDataBean.setFloatUrl(picList.get(0).getUrl());
        }

        //记录展示
        recordShow(data);
        return floatDataBean;
    }

    /**
     * Selects the CONTENT_DETAIL_PAGE ad and returns the bean directly. Rotation counters still
     * advance, but this getter does not call recordShow.
     */
    public AdvertBean getContentDetailAd(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        AdvertSpaceBean advertSpaceBean = findAdvertSpace("CONTENT_DETAIL_PAGE");
        if (advertSpaceBean == null) {
            return null;
        }
        List<AdvertBean> advertBeanList = selectByChannelStation("CONTENT_DETAIL_PAGE", tag, advertSpaceBean.getAdvertList());
        if (advertBeanList == null || advertBeanList.isEmpty()) {
            return null;
        }
        return advertBeanList.get(0);
    }

    /**
     * Turns every selected ad, one per station, into a list item and does not record shows. The id
     * is prefixed with "ad-" and the position is the station minus one, so station 3 becomes
     * position 2.
     */
    public List<NewsItemBean> getContentListAds(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        AdvertSpaceBean advertSpaceBean = findAdvertSpace("CONTENT_LIST_PAGE");
        if (advertSpaceBean == null) {
            return null;
        }
        List<AdvertBean> advertBeanList = selectByChannelStation("CONTENT_LIST_PAGE", tag, advertSpaceBean.getAdvertList());
        if (advertBeanList == null || advertBeanList.isEmpty()) {
            return null;
        }
        List<NewsItemBean> newsItemBeans = new ArrayList<>();
        for (AdvertBean ad : advertBeanList) {
            NewsItemBean newsItemBean = new NewsItemBean();
            newsItemBean.setId("ad-" + ad.getId());
            newsItemBean.setAdvertBean(ad);
            newsItemBean.setContentType(40000);
            newsItemBean.setPosition(ad.getChannelStation() - 1);
            newsItemBeans.add(newsItemBean);
        }
        return newsItemBeans;
    }


    /**
     * Fetches the SplashScreen stream ads on the io scheduler and handles the reply on the main
     * thread. The first ad of the first group is cached; an empty reply or empty list caches null
     * instead. Errors are ignored, so the previously cached item stays in place.
     */
    public final void requestSplashScreen() {
        HttpManager.getInstance().createService(AdApi.class)
                .getStreamAdByPosition("SplashScreen")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse3<List<AdListRes>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse3<List<AdListRes>> response) {
                        if (response != null && response.data != null && response.data.size() > 0) {
                            if (response.data.get(0).adList != null && response.data.get(0).adList.size() > 0) {
                                cacheSplashItem(response.data.get(0).adList.get(0));
                            } else {
                                cacheSplashItem(null);
                            }
                        } else {
                            cacheSplashItem(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Stores the item as JSON under splashKey. For a non-null item it also starts downloading
     * adImage1 into AppConstants.adDirPath.
     */
    public final void cacheSplashItem(AdItem adListRes) {
        SpUtils.putString(AppUtils.getAppContext(), splashKey, JsonParser.toJson(adListRes));
        if (adListRes != null) {
            FileUrlUtils.getInstance().download(adListRes.getAdImage1(), AppConstants.adDirPath, null);
        }
    }

    /**
     * Also starts downloading the response's cover image into AppConstants.adDirPath when the
     * response is not null.
     */
    public final void cacheAdvList(AdvListRes response) {
        SpUtils.putString(AppUtils.getAppContext(), responseKey, JsonParser.toJson(response));
        if (response != null) {
            FileUrlUtils.getInstance().download(response.cover, AppConstants.adDirPath, null);
        }
    }

    /**
     * An empty stored string yields null; otherwise the stored JSON is parsed back into an AdItem.
     */
    public final AdItem readSplashItem() {
        String json = SpUtils.getString(AppUtils.getAppContext(), splashKey, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonParser.fromJson(json, AdItem.class);
    }

    public final AdvListRes readAdvListRes() {
        String json = SpUtils.getString(AppUtils.getAppContext(), responseKey, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonParser.fromJson(json, AdvListRes.class);
    }



    //app坐标常驻置顶 》同位置同频道新老客户数组 》 单新客户轮播新-旧-新-旧-新
    public final List<AdvertBean> selectByChannelStation(String spaceCode, String tag, List<AdvertBean> advertList) {
        // Keeps each ad that lists the tag among its channels and is valid now. From the matching
        // channel it copies sort, station and priority onto the ad bean itself, so a bean carries
        // the values of the last channel it was selected for. Returns null for an empty input or
        // tag, otherwise the rotateByStation result, which may be an empty list.
        if (advertList != null && !advertList.isEmpty()) {
            if (TextUtils.isEmpty(tag)) {
                return null;
            }
            List<AdvertBean> adverts = new ArrayList<>();
            for (AdvertBean advertBean : advertList) {
                List<AdvertChannelBean> channelList = advertBean.getChannelList();
                if (channelList != null && !channelList.isEmpty()) {
                    for (AdvertChannelBean bean : channelList) {
                        if (TextUtils.equals(tag, bean.getChannelId())) {
                            if(isValidNow(advertBean)){
                                advertBean.setSort(bean.getSort());
                                advertBean.setChannelStation(bean.getChannelStation());
                                advertBean.setPriority(bean.getPriority());
                                adverts.add(advertBean);
                            }
                            // Only the first channel entry matching the tag is considered per ad.
                            // An ad that is not valid now is skipped without checking its other
                            // channels.
                            break;
                        }
                    }
                }
            }
            return rotateByStation(spaceCode, tag, adverts);
        }
        return null;
    }

    /**
     * Groups ads by station in order of first appearance, and insertSorted orders each group. A
     * multi-ad station shows the entry at its stored counter and then saves that index plus one.
     * Example with a group of three ads: with no counter it shows index 0 and saves 1, then shows
     * 1 and saves 2, then shows 2 and saves 3. Next, 3 is not below the group size of 3, so it
     * shows index 0 again and saves 1.
     */
    public final List<AdvertBean> rotateByStation(String spaceCode, String tag, List<AdvertBean> adverts) {
        if (adverts != null && !adverts.isEmpty()) {
            Map<Integer, List<AdvertBean>> linkedHashMap = new LinkedHashMap<>();
            for (AdvertBean advertBean : adverts) {
                int position = advertBean.getChannelStation();
                List<AdvertBean> beans = linkedHashMap.get(position);
                beans = insertSorted(advertBean, beans);
                linkedHashMap.put(position, beans);
            }


            List<AdvertBean> result = new ArrayList<>();
            for (Map.Entry<Integer, List<AdvertBean>> entry : linkedHashMap.entrySet()) {
                List<AdvertBean> beans = entry.getValue();
                // A station with a single ad shows it without reading or writing its counter.
                if (beans.size() == 1) {
                    result.add(beans.get(0));
                } else {
                    //取对应槽位的值
                    Integer station = entry.getKey();
                    //key tag station
                    int showSortIndex = getShowSortIndex(spaceCode, tag, station);
                    //显示下标
                    int showIndex;
                    // A counter past the end of the group wraps to 0, which also covers a group
                    // that shrank after a config change.
                    if (showSortIndex < beans.size()) {
                        showIndex = showSortIndex;
                    } else {
                        showIndex = 0;
                    }
                    AdvertBean showData = beans.get(showIndex);
                    result.add(showData);
                    saveShowSort(spaceCode, tag, station, showIndex + 1);
                }
            }
            return result;
        }
        return adverts;
    }

    /**
     * Keeps a per-station list sorted by ascending sort value, with at most one ad per value. A
     * priority ad replaces the whole list, and once a priority ad stands alone, non-priority ads
     * are dropped, so a priority ad is always the only entry. Example: with [sort 1, sort 4],
     * adding sort 3 inserts it at index 1, giving [1, 3, 4]; adding another sort 3 then replaces
     * that entry.
     */
    public final List<AdvertBean> insertSorted(AdvertBean obj, List<AdvertBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.isEmpty()) {
            list.add(obj);
            return list;
        } else {
            //优先级最高
            if (obj.isPriority()) {
                list.clear();
                list.add(obj);
                return list;
            } else {
                if (list.size() == 1 && list.get(0).isPriority()) {
                    return list;
                }
                int target = obj.getSort();
                int index = -1;
                int insertIndex = -1;
                // 相同排序替换，否则插到第一个更大排序之前
                for (int i = 0; i < list.size(); i++) {
                    int value = list.get(i).getSort();
                    if (value == target) {
                        index = i;
                        break;
                    }
                    if (value > target) {
                        insertIndex = i;
                        break;
                    }
                }
                if (index != -1) {
                    list.set(index, obj);
                } else if (insertIndex != -1) {
                    list.add(insertIndex, obj);
                } else {
                    list.add(obj);
                }
                return list;
            }


        }
    }

    /**
     * An ad with no time windows is never valid. Otherwise it is valid when any one of its windows
     * contains the current moment.
     */
    public final boolean isValidNow(AdvertBean advertBean) {
        if (advertBean == null) {
            return false;
        }
        List<AdvertTimeBean> validTimeList = advertBean.getValidTimeList();
        if (validTimeList == null || validTimeList.isEmpty()) {
            return false;
        }
        for (AdvertTimeBean bean : validTimeList) {
            if (isTimeInRange(bean)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the same rules as isWithinPeriod to one window: empty bounds are open, bounds are
     * exclusive, and a parse failure gives false.
     */
    public final boolean isTimeInRange(AdvertTimeBean bean) {
        if (bean == null) {
            return false;
        }
        String start = bean.getStartTime();
        String end = bean.getEndTime();
        boolean isAfterStart = true;
        boolean isBeforeEnd = true;

        Date current = new Date();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (!TextUtils.isEmpty(start)) {
                Date startDate = simpleDateFormat.parse(start);
                isAfterStart = current.after(startDate);
            }

            if (!TextUtils.isEmpty(end)) {
                Date endDate = simpleDateFormat.parse(end);
                isBeforeEnd = current.before(endDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            isBeforeEnd = false;
        }
        return isAfterStart && isBeforeEnd;
    }


    /**
     * Fetches the version descriptor, and loadAdvertResponse then emits either a freshly
     * downloaded config or the cached one. The work runs on the io scheduler and the result is
     * handled on the main thread. Errors are only printed, and response keeps its previous value.
     */
    public final void requestVersion(){
        String versionUrl = "https://cms.example/json/advert/version.advertjson";
        HttpManager.getInstance().createService(AdvertService.class)
                .getAdvertVersion(versionUrl+timeQuery())
                .flatMap(versionResponse -> loadAdvertResponse(versionResponse))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdvertResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AdvertResponse data) {
                        if(data!=null){
                            response = data;
                            // A downloaded response resets the rotation counters and stores its
                            // timestamp as the local version, which the next call compares with
                            // the descriptor's version. A cached response only replaces the
                            // in-memory copy.
                            if(!response.isLocal()) {
                                clearShowSortCache();
                                saveVersion(response.getTimeStamp());
                                // The response is marked local before caching, so when it is later
                                // read back from the cache it skips this branch and does not clear
                                // the counters again.
                                response.setLocal(true);
                                cacheResponse(response);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Downloads the full config when no version is stored, the descriptor is null, or the versions
     * differ. Otherwise it emits the cached response, or completes empty when there is none, in
     * which case onNext never runs.
     */
    private Observable<AdvertResponse> loadAdvertResponse(AdvertVersionResponse versionResponse) throws Exception {
        String localVersion = readVersion();
        boolean isRequest = TextUtils.isEmpty(localVersion)|| versionResponse == null||!TextUtils.equals(localVersion, versionResponse.getVersion());
        if(isRequest){
            return HttpManager.getInstance().createService(AdvertService.class)
                    .getAdvertJson("https://cms.example/json/advert/advert.advertjson"+timeQuery());
        }else {
            AdvertResponse localResponse = readResponse();
            if(localResponse==null){
                return Observable.empty();
            }
            return Observable.just(localResponse);
        }
    }

    public final AdvertResponse readResponse(){
        String json = SpUtils.getString(AppUtils.getAppContext(), responseKey, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonParser.fromJson(json, AdvertResponse.class);
    }

    /**
     * Adds the current time in milliseconds as a query parameter, so every request URL differs
     * from the last one.
     */
    public final String timeQuery(){
        return "?time="+System.currentTimeMillis();
    }

    public final String readVersion(){
        return SpUtils.getString(AppUtils.getAppContext(), versionKey, "");
    }

    public final void saveVersion(String version){
        SpUtils.putString(AppUtils.getAppContext(), versionKey, version);
    }
    public final void cacheResponse(AdvertResponse advertResponse){
        SpUtils.putString(AppUtils.getAppContext(), responseKey, JsonParser.toJson(advertResponse));
    }



    /**
     * Loads response from the cache on first use if requestVersion has not delivered yet. Once
     * response is set it is not re-read here. Returns the first space whose code matches,
     * otherwise null.
     */
    public final AdvertSpaceBean findAdvertSpace(String code){
        if(TextUtils.isEmpty(code)){
            return null;
        }
        if(response==null){
            response = readResponse();
        }
        if(response==null){
            return null;
        }
        List<AdvertSpaceBean> adverts = response.getData();
        if(adverts==null||adverts.isEmpty()){
            return null;
        }
        for(AdvertSpaceBean advert:adverts){
            if(TextUtils.equals(code,advert.getSpaceCode())){
                return advert;
            }
        }
        return null;
    }

    /**
     * Returns the stored counter for the key, for example "POP_UP-12-2", or 0 when it is absent.
     * If storage yields no map, an empty map is started so later calls skip the storage read.
     */
    public final int getShowSortIndex(String spaceCode, String tag, Integer station) {
        if(showSortCache==null){
            showSortCache = SpUtils.getMap(AppUtils.getAppContext(), showSortKey);
        }
        if (showSortCache == null) {
            showSortCache = new LinkedHashMap<>();
            return 0;
        }
        String key = spaceCode+"-"+tag+"-"+station;
        String str = showSortCache.get(key);
        if (!TextUtils.isEmpty(str)) {
            return Integer.parseInt(str);
        }
        return 0;

    }


    /**
     * Updates the in-memory map and writes the whole map back to storage on every call, so
     * counters survive restarts.
     */
    public final void saveShowSort(String spaceCode, String tag, Integer station, int index) {
        if (showSortCache == null) {
            showSortCache = SpUtils.getMap(AppUtils.getAppContext(), showSortKey);
        }
        if (showSortCache == null) {
            showSortCache = new LinkedHashMap<>();
        }
        String key = spaceCode+"-"+tag+"-"+station;
        showSortCache.put(key, String.valueOf(index));
        SpUtils.putMap(AppUtils.getAppContext(), showSortKey, showSortCache);
    }


    /**
     * 记录展示
     */
    public void recordShow(AdvertBean advertBean) {
        // Null beans are ignored; otherwise the ad id and launch id go to recordAdvert.
        if (advertBean == null) {
            return;
        }
        recordAdvert(advertBean.getId(), advertBean.getLaunchId(), 1);
    }

    /**
     * 记录点击
     */
    public void recordClick(AdvertBean advertBean) {
        // Same as recordShow, but it reports the ad with the operate type used for clicks.
        if (advertBean == null) {
            return;
        }
        recordAdvert(advertBean.getId(), advertBean.getLaunchId(), 2);

    }


    /**
     * Sends the record through the param's getMapNotNull map on the io scheduler. The reply and
     * any error are ignored, so a failed record is lost.
     */
    public final void recordAdvert(String advertId, String launchId, int operateType) {
        AdvertRecordParam param=new AdvertRecordParam();
        param.setAdvertId(advertId);
        param.setLaunchId(launchId);
        param.setOperateType(operateType);
        HttpManager.getInstance().createService(AdvertService.class)
                .recordAdvert(param.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object jsonElement) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Empties the in-memory map while keeping the same object, so later lookups use the emptied
     * map instead of reloading from storage.
     */
    public final void clearShowSortCache(){
        if(showSortCache!=null) {
            showSortCache.clear();
        }
        SpUtils.putMap(AppUtils.getAppContext(), showSortKey, null);

    }

}
