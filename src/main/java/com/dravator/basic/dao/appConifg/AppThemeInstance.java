/*
 * Holds the app-wide theme, display-mode and site settings that the rest of the app reads through
 * one lazily created singleton. On construction it loads the persisted mode record and picks a
 * theme from SpUtils storage. That theme is either a pending download whose icon files are all on
 * disk, the last applied theme, or the bundled asset. Mode checks such as isModeOne re-evaluate
 * the stored time window on every call. Colour getters combine the theme's colour code with the
 * red-mode flag and AppConstants.configThemes. Selected fields travel through a Parcel, written
 * and read in one fixed order.
 */
package com.dravator.basic.dao.appConifg;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.model.response.appService.AppConfigBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.ChannelSubscribeFont;
import com.dravator.basic.dao.model.response.main.AppMicroData;
import com.dravator.basic.dao.model.response.main.AppStyleData;
import com.dravator.basic.dao.model.response.main.ChannelJson;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;

import json.JsonParser;

import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.util.List;

import com.blankj.utilcode.util.ResourceUtils;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ColorUtils2;
import app.util2.Logger;
import app.util2.ManifestKeys;
import app.util2.SpUtils;
import app.util2.StatusBarManager;

import app.api.AppConstants;

/**
 * Most theme getters dereference mAppTheme without a null check, so they require initAppTheme or
 * setAppTheme to have produced a theme first.
 */
public class AppThemeInstance implements Parcelable {
    public static final String APP_MODE = "app_mode";
    /**
     * Storage key for the JSON of the last ExpandInfoResponse; updateModeInfo writes it and
     * loadModeInfo reads it back into modeInfo.
     */
    public static final String APP_MODE_LAST = "app_mode_last";
    /**
     * Storage key for a pending theme JSON; initAppTheme applies it only once all of its icon
     * files exist, then blanks it.
     */
    public static final String APP_THEME = "APP_THEME";
    /**
     * Storage key for the JSON of the theme last applied, used when no complete pending theme is
     * available.
     */
    public static final String APP_THEME_LAST = "APP_THEME_LAST";
    /**
     * Stored app version code; initAppTheme blanks both theme keys whenever it differs from the
     * installed version.
     */
    private static final String APP_VERSION_CODE = "app_version_code";
    private static final String TAG = "AppThemeInstance";
    /**
     * Bundled asset read only when neither theme key holds a value.
     */
    private static final String CONFIG_ASSET_PATH = "apptpl.json";

    /**
     * Static, so every instance, including ones rebuilt from a Parcel, shares the context set by
     * the no-argument constructor; all SpUtils calls go through it.
     */
    private static Context mContext;
    public boolean isAppModeNetworkDone;
    private BehaviorSubject<Boolean> isAppModeNetworkDoneSub = BehaviorSubject.create();

    /**
     * In-memory copy of the persisted mode record, replaced wholesale by loadModeInfo.
     */
    private ExpandInfoResponse modeInfo;
    /**
     * Values compared with the dark mode that resolveMode returns; resolveMode yields 0 when no
     * mode applies.
     */
    public static final int SOLEMN_MODE = 1;

    public static final int FESTIVE_MODE = 2;

    public static final int SOLEMN_HOME_MODE = 3;


    private int payAbility;
    private int isAndriodStoreCheck;
    private List<String> openMarket;

    public int getReporterCardStyle() {
        return reporterCardStyle;
    }

    public void setReporterCardStyle(int reporterCardStyle) {
        this.reporterCardStyle = reporterCardStyle;
    }

    private int reporterCardStyle;

    /**
     * An expiring record (isExpire 1) counts only inside its inclusive start/end window; a
     * non-expiring one (0) always counts; any other isExpire value or a null record gives 0.
     * Example: start 1000, end 2000, now 2500 with isExpire 1 returns 0, while now 2000 returns
     * the record's dark mode.
     */
    public int resolveMode(ExpandInfoResponse expandInfoResponse) {
        int darkMode = 0;
        if (expandInfoResponse != null) {
            if (expandInfoResponse.getIsExpire() == 1) {
                long nowTim = System.currentTimeMillis();
                long startTim = expandInfoResponse.getStartTime();
                long endTim = expandInfoResponse.getEndTime();
                if (nowTim >= startTim && nowTim <= endTim) {
                    darkMode = expandInfoResponse.getDarkMode();
                }
            } else if (expandInfoResponse.getIsExpire() == 0) {
                darkMode = expandInfoResponse.getDarkMode();
            }
        }
        return darkMode;
    }

    /**
     * Re-evaluated against the clock on each call, so a window opening or closing takes effect
     * without reloading modeInfo.
     */
    public int getCurrentMode() {
        return resolveMode(modeInfo);
    }

    /**
     * Only the value 1 turns the flag on; any other value turns it off. The flag is static, so the
     * change applies to every instance.
     */
    public void setServerAdMode(int mode) {
        isServerAdMode = mode == 1;
    }

    public boolean isServerAdMode() {
        return isServerAdMode;
    }

    public boolean isModeOne() {
        return SOLEMN_MODE == getCurrentMode();
    }

    public boolean isModeTwo() {
        return FESTIVE_MODE == getCurrentMode();
    }

    public boolean isModeThree() {
        return SOLEMN_HOME_MODE == getCurrentMode();
    }

    public boolean isModeOneOrTwo() {
        return isModeOne() || isModeTwo();
    }

    /**
     * No stored JSON gives a default ExpandInfoResponse; otherwise modeInfo is whatever JsonParser
     * returns for the stored string.
     */
    public void loadModeInfo() {
        String modeStr = SpUtils.getString(mContext, APP_MODE_LAST);
        if (TextUtils.isEmpty(modeStr)) {
            modeInfo = new ExpandInfoResponse();
        } else {
            modeInfo = JsonParser.fromJson(modeStr, ExpandInfoResponse.class);
        }
    }

    /**
     * Writes the new record when nothing is stored, or when the stored one parses to a non-null
     * object that differs by equals. A null argument writes nothing, but the reload at the end
     * still runs, so modeInfo always mirrors storage afterwards.
     */
    public void updateModeInfo(ExpandInfoResponse expandInfoResponse) {
        if (expandInfoResponse != null) {
            String modeStr = SpUtils.getString(mContext, APP_MODE_LAST);
            if (TextUtils.isEmpty(modeStr)) {
                SpUtils.putString(mContext, AppThemeInstance.APP_MODE_LAST, JsonParser.toJson(expandInfoResponse));
            } else {
                ExpandInfoResponse expandInfoResponseOld = JsonParser.fromJson(modeStr, ExpandInfoResponse.class);
                if (expandInfoResponseOld != null && !expandInfoResponse.equals(expandInfoResponseOld)) {
                    SpUtils.putString(mContext, AppThemeInstance.APP_MODE_LAST, JsonParser.toJson(expandInfoResponse));
                }
            }
        }
        //写入内存
        loadModeInfo();
    }

    /**
     * Reset to true by initAppTheme; only the bundled-asset branch sets it to false.
     */
    private boolean hasUpdated = true;


    public int getPayAbility() {
        return payAbility;
    }

    public void setPayAbility(int payAbility) {
        this.payAbility = payAbility;
    }


    /**
     * Combines the theme's base URL with its site id, so a theme must already be loaded.
     */
    public String getSafeCenterUrl() {
        return getAppTheme().getBaseUrl() + "/html/safeCenter/safeCenter.html?sid=" + getInstance().getAppTheme().getSiteId();
    }

    private AppTheme mAppTheme;

    private String privacyStatementUrl;

    /**
     * Null or unchanged values are ignored; otherwise the URL is persisted and cached. init
     * reloads this value from storage on construction.
     */
    public void setPrivacyStatementUrl(String privacyStatementUrl) {
        if (null != privacyStatementUrl && !privacyStatementUrl.equals(this.privacyStatementUrl)) {
            SpUtils.putString(mContext, PRIVACY_STATEMENT_URL, privacyStatementUrl);
            this.privacyStatementUrl = privacyStatementUrl;
        }
    }
    public static final String PRIVACY_STATEMENT_URL = "PRIVACY_STATEMENT_URL";
    private String agreementUrl;

    /**
     * Theme colour codes returned by getThemeColorMode and tested by isBlueTheme, isWhiteTheme and
     * getNonBlueThemeFlag.
     */
    public static final int RED_WHITE = 4;

    public static final int BLUE_WHITE = 3;

    public static final int RED = 2;

    public static final int BLUE = 1;

    public static final String AGREEMENT_URL = "agreementUrl";

    /**
     * Same rule as setPrivacyStatementUrl, but init does not reload this value from storage; it is
     * set only here or from a Parcel.
     */
    public void setAgreementUrl(String agreementUrl) {
        if (null != agreementUrl && !agreementUrl.equals(this.agreementUrl)) {
            SpUtils.putString(mContext, AGREEMENT_URL, agreementUrl);
            this.agreementUrl = agreementUrl;
        }
    }

    /**
     * Only the value 1 means enabled.
     */
    private int isOpenPaiPai;
    public boolean isOpenPaiPai() {
        return isOpenPaiPai == 1;
    }
    /**
     * Read from storage on every call with a default of false, so there is no cached copy to go
     * stale.
     */
    public boolean isZyModeEnabled() {
        return SpUtils.getBoolean(mContext, "zyMode", false);
    }


    public void setZyMode(boolean isZyMode) {
        SpUtils.putBoolean(mContext, "zyMode", isZyMode);
    }

    /**
     * Static and not written to the Parcel, so all instances share one value.
     */
    public static boolean isServerAdMode;

    /**
     * init runs only when AppUtils supplies a context; otherwise mAppTheme stays null and theme
     * getters cannot be used.
     */
    public AppThemeInstance() {
        mContext = AppUtils.getAppContext();
        if (mContext != null) {
            Logger.log(TAG, "initData ");
            init();
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field. Does not call init or touch mContext. modeInfo, payAbility,
     * openMarket, microAppList, topNewsInfo, floatJsonPath, carouselThemeColor and darkMode keep
     * their defaults.
     */
    public AppThemeInstance(Parcel in) {
        mAppTheme = in.readParcelable(AppTheme.class.getClassLoader());
        hasUpdated = in.readByte() != 0;
        privacyStatementUrl = in.readString();
        agreementUrl = in.readString();
        isOpenPaiPai = in.readInt();
        securityCenter = in.readString();
        siteStaticVersion = in.readLong();
        channelsJson = in.createTypedArrayList(ChannelJson.CREATOR);
        isOpenLive = in.readInt();
        hasSiteInfo = in.readByte() != 0;
        adJsonPath = in.readString();
        versionJsonPath = in.readString();
        ejectJsonPath = in.readString();
        interceptNewsProperty = in.readByte() != 0;
        logo = in.readString();
        description = in.readString();
        lesseeId = in.readString();
        siteInfoId = in.readString();
        siteInfoName = in.readString();
        siteVersion = in.readString();
        isAndriodStoreCheck = in.readInt();
        reporterCardStyle = in.readInt();
    }

    /**
     * Mode data is loaded before the theme. initAppTheme calls BaseApplication.instance(), so the
     * application object must already exist.
     */
    public void init() {
        loadModeInfo();
        initAppTheme();
        privacyStatementUrl = SpUtils.getString(mContext, PRIVACY_STATEMENT_URL);
    }

    public List<String> getOpenMarket() {
        return openMarket;
    }

    public void setOpenMarket(List<String> openMarket) {
        this.openMarket = openMarket;
    }

    /**
     * Standard Parcelable factory that delegates to the Parcel constructor.
     */
    public static final Creator<AppThemeInstance> CREATOR = new Creator<AppThemeInstance>() {
        @Override
        public AppThemeInstance createFromParcel(Parcel in) {
            return new AppThemeInstance(in);
        }

        @Override
        public AppThemeInstance[] newArray(int size) {
            return new AppThemeInstance[size];
        }
    };

    /**
     * Picks the theme in priority order: pending key, then last key, then bundled asset. A
     * complete pending theme is promoted to last and the pending key is blanked. An incomplete
     * pending theme stays stored, so it is retried on the next call. If no source yields a theme,
     * mAppTheme keeps its previous value.
     */
    public final void initAppTheme() {
        // An unset stored code reads as -1, so the first run also clears both keys and records the
        // current version.
        if (SpUtils.getInt(mContext, APP_VERSION_CODE, -1) != DensityUtils.getVersionCode(mContext)) {
            SpUtils.putString(mContext, AppThemeInstance.APP_THEME, "");
            SpUtils.putString(mContext, AppThemeInstance.APP_THEME_LAST, "");
            SpUtils.putInt(mContext, APP_VERSION_CODE, DensityUtils.getVersionCode(mContext));
        }
        String newAppThemeStr = SpUtils.getString(mContext, AppThemeInstance.APP_THEME);
        // Starts as true for each call, so a stored theme always reports updated and only the
        // asset branch below overrides it.
        hasUpdated = true;//固定首次用这个
        if (!TextUtils.isEmpty(newAppThemeStr)) {
            AppTheme newAppTheme = JsonParser.fromJson(newAppThemeStr, AppTheme.class);
            if (newAppTheme != null && newAppTheme.getAttrList() != null) {
                boolean hasCompleteDownload = true;
                // Stops at the first missing file; blank entries are skipped and do not count as
                // missing.
                for (String str : newAppTheme.getAttrList()) {
                    if (TextUtils.isEmpty(str)) {
                        continue;
                    }
                    // Looks in the NavIcon directory for the pending theme's version, since
                    // mAppTheme does not hold that theme yet, and keeps the file-name part that
                    // follows the last slash of the entry.
                    String savePath = String.format("%s%s%s", getNavIconPathForVersion(newAppTheme.getVersion()), File.separator, str.substring(str.lastIndexOf("/")));
                    if (!new File(savePath).exists()) {
                        hasCompleteDownload = false;
                        break;
                    }
                }
                // Promotion clears the pending key and stores the same JSON as last, so later
                // launches load it through the fallback branch.
                if (hasCompleteDownload) {
                    mAppTheme = newAppTheme;
                    SpUtils.putString(mContext, AppThemeInstance.APP_THEME, "");
                    SpUtils.putString(mContext, AppThemeInstance.APP_THEME_LAST, newAppThemeStr);
                    BaseApplication.instance().setRoundImg(isImageRadian());
                    return;
                }else {
                    Logger.log(TAG,"initAppTheme: hasCompleteDownload=false");
                }
            }else {
                Logger.log(TAG,"initAppTheme: newAppThemeStr==null");
            }
        }
        String lastAppTheme = SpUtils.getString(mContext, AppThemeInstance.APP_THEME_LAST);
        if(!TextUtils.isEmpty(lastAppTheme)){
            // If this JSON does not parse, mAppTheme becomes whatever JsonParser returns and the
            // asset is not tried.
            mAppTheme = JsonParser.fromJson(lastAppTheme, AppTheme.class);
            Logger.log(TAG,"initAppTheme: mAppTheme="+mAppTheme);
        }else {
            Logger.log(TAG,"initAppTheme: lastAppTheme="+lastAppTheme);
            String localConfig = ResourceUtils.readAssets2String(CONFIG_ASSET_PATH);
            if (!TextUtils.isEmpty(localConfig)) {
                // Marks the theme as the built-in one; isHasUpdated then reports false.
                hasUpdated = false;
                mAppTheme = JsonParser.fromJson(localConfig, AppTheme.class);
                Logger.log(TAG,"initAppTheme: mAppTheme="+mAppTheme);
            }
        }
        // Pushes the round-image flag to the application for whichever theme was chosen.
        BaseApplication.instance().setRoundImg(isImageRadian());
    }

    /**
     * Only the value 1 means rounded images.
     */
    public boolean isImageRadian() {
        return mAppTheme.getImageRadian() == 1;
    }

    public int getCarouselType() {
        return mAppTheme.getCarouselType();
    }

    public String getVersionJsonPath() {
        return versionJsonPath;
    }

    /**
     * The AppStyleData getters share one pattern: a missing app style is replaced by a default
     * AppStyleData, so they return its default values instead of failing.
     */
    public int getTfs1() {
        AppStyleData appStyle = mAppTheme.getAppStyle();
        if (appStyle == null) {
            appStyle = new AppStyleData();
        }
        return appStyle.getTfs1();
    }
    /**
     * Returns false when the store-check flag is 0. Otherwise the site version must equal the
     * app's version name exactly, and openMarket must contain the manifest channel. Example:
     * siteVersion "2.3.0", app "2.3.0", openMarket ["a","b"], channel "b" gives true; with app
     * "2.3.1" it gives false.
     */
    public boolean isInAndroidMarket(Context context) {
        if (0 == isAndriodStoreCheck) {
            return false;
        }
        boolean inMarket = false;
        String appVersion = AppUtils.getVersionName(context);
        String channel = ManifestKeys.getMetaData("UMENG_CHANNEL");
        // openMarket is not parcelled, so a copy rebuilt from a Parcel returns false here.
        if (TextUtils.equals(siteVersion, appVersion) && null != openMarket) {
            inMarket = openMarket.contains(channel);
        }
        return inMarket;
    }

    /**
     * Mutates the shared theme object, so every reader of getAppTheme sees the new style.
     */
    public void setAppStyle(AppStyleData appStyle) {
        this.mAppTheme.setAppStyle(appStyle);
    }

    public boolean isShowRegion() {
        AppStyleData appStyle = mAppTheme.getAppStyle();
        if (appStyle == null) {
            appStyle = new AppStyleData();
        }
        return appStyle.getShowRegion() == 1;
    }

    public String getThemeColorValue() {
        return mAppTheme.getStyle().getThemeColor().getColor();
    }

    public int getHomeTitleChannelStyle2() {
        AppStyleData appStyle = mAppTheme.getAppStyle();
        if (appStyle == null) {
            appStyle = new AppStyleData();
        }
        return appStyle.getHomeTitleChannelStyle();
    }

    public int getRegionLevel2() {
        AppStyleData appStyle = mAppTheme.getAppStyle();
        if (appStyle == null) {
            appStyle = new AppStyleData();
        }
        return appStyle.getRegionLevel();
    }

    /**
     * Switching on a null String throws NullPointerException, so the theme must carry a colour
     * code. bluecolor and redcolor use the server colour; bluewhitecolor, redwhitecolor and
     * unknown codes use fixed literals. These literals are separate from the ones in
     * getThemeColorHex.
     */
    public int getThemeColorInt() {
        String colorValue = "";
        switch (getAppTheme().getStyle().getThemeColor().getCode()) {
            case "bluecolor":
            case "redcolor":
                colorValue = getThemeColorValue();
                break;
            case "bluewhitecolor":
                colorValue = "#01A6EA";
                break;
            case "redwhitecolor":
            default:
                colorValue = "#F54D42";
        }
        return ColorUtils2.parseColor(colorValue);
    }

    /**
     * Same code mapping as getThemeColorInt but returns the hex string itself.
     */
    public String getThemeColorHex() {
        String colorValue = "";
        switch (getAppTheme().getStyle().getThemeColor().getCode()) {
            case "bluecolor":
            case "redcolor":
                colorValue = getThemeColorValue();
                break;
            case "bluewhitecolor":
                colorValue = "#07C160";
                break;
            case "redwhitecolor":
            default:
                colorValue = "#E02717";
        }
        return colorValue;
    }

    /**
     * Priority: the red-mode flag first, then AppConstants.configThemes, then a fixed hex.
     */
    public String getPrimaryColorHex() {
        //红色模式直接使用红色
        if (isRedMode()) {
            return "#E02717";
        } else if (null != AppConstants.configThemes) {
            return AppConstants.configThemes.themeColor;
        } else {
            return "#07C160";
        }
    }

    public int getRedThemeColor() {
        return ContextCompat.getColor(mContext, R.color.color_theme_red);
    }

    /**
     * Same priority as getPrimaryColorHex, but red and the last fallback come from colour
     * resources. Color.parseColor throws IllegalArgumentException if configThemes.themeColor is
     * not a valid colour string.
     */
    public int getPrimaryColor() {
        if (isRedMode()) {
            return ContextCompat.getColor(mContext, R.color.color_theme_red);
        } else if (null != AppConstants.configThemes) {
            return Color.parseColor(AppConstants.configThemes.themeColor);
        } else {
            return ContextCompat.getColor(mContext, R.color.color_theme_blue);
        }
    }

    public int getPrimaryColorValue() {
        return getPrimaryColor();
    }

    public String getDefaultThemeColor() {
        return getThemeColorHex();
    }

    /**
     * Any code not listed, including redcolor, maps to RED.
     */
    public int getThemeColorMode() {
        switch (mAppTheme.getStyle().getThemeColor().getCode()) {
            case "bluewhitecolor":
                return BLUE_WHITE;
            case "redwhitecolor":
                return RED_WHITE;
            case "bluecolor":
                return BLUE;
            default:
                return RED;
        }
    }

    /**
     * Returns 0 for BLUE and BLUE_WHITE and 1 for every other mode.
     */
    public int getNonBlueThemeFlag() {
        if (getThemeColorMode() == BLUE || getThemeColorMode() == BLUE_WHITE) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Example: filesDir "/data/files" and theme version "12" give "/data/files/NavIcon/12" on
     * Android, where the separator is "/".
     */
    public String getNavIconPath() {
        return String.format("%s%s%s%s%s", AppConstants.filesDir, File.separator, "NavIcon", File.separator, mAppTheme.getVersion());
    }

    public String getNavIconPathForVersion(String version) {
        return String.format("%s%s%s%s%s", AppConstants.filesDir, File.separator, "NavIcon", File.separator, version);
    }

    /**
     * A non-empty news-list match font wins; otherwise the top-nav search font colour is returned,
     * even when it is empty.
     */
    public String getSearchFont() {
        if (!TextUtils.isEmpty(mAppTheme.getStyle().getNewsList().getEsMatchFont())) {
            return mAppTheme.getStyle().getNewsList().getEsMatchFont();
        }
        return mAppTheme.getStyle().getTopNav().getSearchFontColor();
    }

    public String getDetailVoicePlay2() {
        return mAppTheme.getStyle().getRft().getDetailVoicePlay();
    }

    public int getRadioChannelStyle2() {
        AppStyleData appStyle = mAppTheme.getAppStyle();
        if (appStyle == null) {
            appStyle = new AppStyleData();
        }
        return appStyle.getRadioChannelStyle();
    }

    public int getTopicDetailStyle2() {
        AppStyleData appStyle = mAppTheme.getAppStyle();
        if (appStyle == null) {
            appStyle = new AppStyleData();
        }
        return appStyle.getTopicDetailStyle();
    }

    public int getHorizontalVideoChannelStyle2() {
        AppStyleData appStyle = mAppTheme.getAppStyle();
        if (appStyle == null) {
            appStyle = new AppStyleData();
        }
        return appStyle.getHorizontalVideoChannelStyle();
    }

    public int getLeaderStyle2() {
        AppStyleData appStyle = mAppTheme.getAppStyle();
        if (appStyle == null) {
            appStyle = new AppStyleData();
        }
        return appStyle.getLeaderStyle();
    }

    public int getHomePageSpecialCarouselSetting2() {
        AppStyleData appStyle = mAppTheme.getAppStyle();
        if (appStyle == null) {
            appStyle = new AppStyleData();
        }
        return appStyle.getHomePageSpecialCarouselSetting();
    }

    /**
     * Only a stored 1 counts as red mode; the default is 0.
     */
    public boolean isRedMode() {
        return SpUtils.getInt(mContext, "redMode", 0) == 1;
    }

    public void setRedMode(int redMode) {
        SpUtils.putInt(mContext, "redMode", redMode);
    }

    /**
     * Unlike isRedMode, this is also true whenever AppConstants.configThemes is set.
     */
    public boolean isRedModeEnabled() {
        boolean redMode = SpUtils.getInt(mContext, "redMode", 0) == 1;
        return redMode || null != AppConstants.configThemes;
    }

    public void setRedImg(String redImg) {
        SpUtils.putString(mContext, "redImg", redImg);
    }

    /**
     * Same priority as getPrimaryColor: the stored red image (default ""), then the configThemes
     * image, then "".
     */
    public String getHomeTopImg() {
        //红色模式首页头部图单独处理
        if (isRedMode()) {
            return SpUtils.getStringOrDefault(mContext, "redImg", "");
        } else if (null != AppConstants.configThemes) {
            return AppConstants.configThemes.homeTopImg;
        } else {
            return "";
        }
    }

    public boolean isBlueTheme() {
        return getThemeColorMode() == BLUE_WHITE || getThemeColorMode() == BLUE;
    }

    public boolean isWhiteTheme() {
        return getThemeColorMode() == BLUE_WHITE || getThemeColorMode() == RED_WHITE;
    }

    /**
     * An empty or unparsable colour returns 0, which as an Android colour int is fully
     * transparent.
     */
    public int getHomeTitleChannelBackgroundColor() {
        AppStyleData appStyle = mAppTheme.getAppStyle();
        if (appStyle == null) {
            appStyle = new AppStyleData();
        }
        String color = appStyle.getHomeTitleChannelBackground();
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public List<String> getGuidePageImg() {
        return mAppTheme.getGuidePageImg();
    }

    public boolean isOpenGuide() {
        return mAppTheme.getIsOpenGuide() == 1;
    }

    /**
     * Requires the open flag to be exactly the string "1" and a non-null, non-empty channel list.
     */
    public boolean hasTopNews() {
        return topNewsInfo != null && TextUtils.equals(topNewsInfo.getSyIsOpen(), "1") && topNewsInfo.getSyChannel() != null && !topNewsInfo.getSyChannel().isEmpty();
    }

    public AppTheme getAppTheme() {
        return mAppTheme;
    }

    /**
     * Also refreshes the application's round-image flag, so appTheme must not be null.
     */
    public void setAppTheme(AppTheme appTheme) {
        this.mAppTheme = appTheme;
        BaseApplication.instance().setRoundImg(isImageRadian());
    }

    /**
     * The only theme accessor here that tolerates a missing theme, returning null.
     */
    public String getSiteId() {
        if (mAppTheme == null) {
            return null;
        }
        return mAppTheme.getSiteId();
    }

    public PersonalCenterConfig getPersonalCenterConfig() {
        return mAppTheme.getPersonalCenterConfig();
    }

    /**
     * Reads through the singleton rather than this instance, so a Parcel-built copy still returns
     * the singleton's value.
     */
    public ChannelSubscribeFont getChannelSubscribeFont() {
        return getInstance().getAppTheme().getStyle().getChannelSubscribe();
    }

    public TopNewsInfo getTopNewsInfo() {
        return topNewsInfo;
    }

    public void setTopNewsInfo(TopNewsInfo topNewsInfo) {
        this.topNewsInfo = topNewsInfo;
    }

    public boolean isLibraryReady() {
        return StatusBarManager.getInstance().isReady();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor field for field; fields absent here are not restored
     * on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mAppTheme, flags);
        dest.writeByte(hasUpdated ? (byte) 1 : (byte) 0);
        dest.writeString(privacyStatementUrl);
        dest.writeString(agreementUrl);
        dest.writeInt(isOpenPaiPai);
        dest.writeString(securityCenter);
        dest.writeLong(siteStaticVersion);
        dest.writeTypedList(channelsJson);
        dest.writeInt(isOpenLive);
        dest.writeByte(hasSiteInfo ? (byte) 1 : (byte) 0);
        dest.writeString(adJsonPath);
        dest.writeString(versionJsonPath);
        dest.writeString(ejectJsonPath);
        dest.writeByte(interceptNewsProperty ? (byte) 1 : (byte) 0);
        dest.writeString(logo);
        dest.writeString(description);
        dest.writeString(lesseeId);
        dest.writeString(siteInfoId);
        dest.writeString(siteInfoName);
        dest.writeString(siteVersion);
        dest.writeInt(isAndriodStoreCheck);
        dest.writeInt(reporterCardStyle);
    }

    /**
     * The instance is created on the first access to this holder class, so AppUtils.getAppContext()
     * must already return a context by then.
     */
    public static class SingletonHolder {
        /**
         * Public and non-final, so other code can replace the instance that getInstance returns.
         */
        public static AppThemeInstance instance = new AppThemeInstance();

        public static AppThemeInstance getInstance() {
            return instance;
        }
    }

    public static final AppThemeInstance getInstance() {
        return SingletonHolder.getInstance();
    }

    private String securityCenter;
    private long siteStaticVersion;
    private String logo;
    private String description;

    private String carouselThemeColor;
    private String lesseeId;
    private String siteInfoId;
    private String siteInfoName;
    private String siteVersion;

    public void setCarouselThemeColor(String carouselThemeColor) {
        this.carouselThemeColor = carouselThemeColor;
    }

    /**
     * String field separate from the int dark mode that resolveMode derives; getCurrentMode does
     * not consult it.
     */
    public void setDarkMode(String darkMode) {
        this.darkMode = darkMode;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescription() {
        return description;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public String getSiteInfoId() {
        return siteInfoId;
    }

    public String getSiteInfoName() {
        return siteInfoName;
    }

    public String getSiteVersion() {
        return siteVersion;
    }

    /**
     * 0 makes isInAndroidMarket return false without checking versions or channels.
     */
    public void setAndroidStoreCheck(int andriodStoreCheck) {
        this.isAndriodStoreCheck = andriodStoreCheck;
    }

    public void setSiteInfoId(String siteInfoId) {
        this.siteInfoId = siteInfoId;
    }

    public void setSiteInfoName(String siteInfoName) {
        this.siteInfoName = siteInfoName;
    }

    public void setSiteVersion(String siteVersion) {
        this.siteVersion = siteVersion;
    }

    public void setIsOpenPaiPai(int isOpenPaiPai) {
        this.isOpenPaiPai = isOpenPaiPai;
    }

    public long getSiteStaticVersion() {
        return siteStaticVersion;
    }

    public void setSiteStaticVersion(long siteStaticVersion) {
        this.siteStaticVersion = siteStaticVersion;
    }

    /**
     * Not parcelled, so it is null on a copy rebuilt from a Parcel.
     */
    private List<AppMicroData> microAppList;

    public List<AppMicroData> getMicroAppList() {
        return microAppList;
    }

    public void setMicroAppList(List<AppMicroData> microAppList) {
        this.microAppList = microAppList;
    }

    /**
     * Parcelled with writeTypedList and restored with createTypedArrayList through
     * ChannelJson.CREATOR.
     */
    private List<ChannelJson> channelsJson;

    public List<ChannelJson> getChannelsJson() {
        return channelsJson;
    }

    public void setChannelsJson(List<ChannelJson> channelsJson) {
        this.channelsJson = channelsJson;
    }

    private int isOpenLive;

    /** True when the site has live broadcasting switched on. */
    public boolean isLiveOpen() {
        return isOpenLive == 1;
    }

    private boolean hasSiteInfo;


    public void setHasSiteInfo(boolean hasSiteInfo) {
        this.hasSiteInfo = hasSiteInfo;
    }

    public boolean isHasSiteInfo() {
        return hasSiteInfo;
    }


    public String getCarouselThemeColor() {
        return carouselThemeColor;
    }

    private String ejectJsonPath;

    public void setEjectJsonPath(String ejectJsonPath) {
        this.ejectJsonPath = ejectJsonPath;
    }

    public String getEjectJsonPath() {
        return ejectJsonPath;
    }

    private String adJsonPath;

    public String getAdJsonPath() {
        return adJsonPath;
    }

    public void setAdJsonPath(String adJsonPath) {
        this.adJsonPath = adJsonPath;
    }

    private String versionJsonPath;

    public void setVersionJsonPath(String versionJsonPath) {
        this.versionJsonPath = versionJsonPath;
    }

    /**
     * Unlike the ad, version and eject paths, this path is not parcelled.
     */
    private String floatJsonPath;

    public String getFloatJsonPath() {
        return floatJsonPath;
    }

    public void setFloatJsonPath(String floatJsonPath) {
        this.floatJsonPath = floatJsonPath;
    }

    /**
     * False only when initAppTheme fell back to the bundled asset.
     */
    public boolean isHasUpdated() {
        return hasUpdated;
    }

    private boolean interceptNewsProperty;

    public boolean isInterceptNewsProperty() {
        return interceptNewsProperty;
    }

    public void setInterceptNewsProperty(boolean interceptNewsProperty) {
        this.interceptNewsProperty = interceptNewsProperty;
    }

    /**
     * Not parcelled; hasTopNews returns false while it is null.
     */
    private TopNewsInfo topNewsInfo;
    private String darkMode;
    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }
    public String getAgreementUrl() {
        return agreementUrl;
    }
}
