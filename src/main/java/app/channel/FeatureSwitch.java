package app.channel;

import android.database.DatabaseUtils;

import com.dravator.basic.dao.db.AppDataBase;

import app.user.UserManager;
import app.util2.AppUtils;

/**
 * Features and styles that differ between the editions (tenants) of the app, with the values of
 * this edition. The edition flags of the other tenants (Nthh, GuiYang, Eeds, Aiyw, Zssm, Zj media
 * centre, Cqlj, the Strait edition) are off; the features of this edition are on.
 */
public final class FeatureSwitch {

    private FeatureSwitch() {
    }

    /** The main switch of this edition: request signing and the third-party SDKs, its own styles. */
    public static boolean isEnabled() {
        return true;
    }

    // Editions of other tenants

    public static boolean isNthh() {
        return false;
    }

    public static boolean isGuiYang() {
        return false;
    }

    public static boolean isEeds() {
        return false;
    }

    public static boolean isAiyw() {
        return false;
    }

    public static boolean isZssm() {
        return false;
    }

    public static boolean isZjMediaCenter() {
        return false;
    }

    public static boolean isCqljStyle() {
        return false;
    }

    public static boolean isStraitEdition() {
        return false;
    }

    public static boolean isCustomEdition() {
        return false;
    }

    public static boolean isEedsRadioStyle() {
        return false;
    }

    public static boolean isEedsCompatRadioStyle() {
        return false;
    }

    // Features of this edition

    public static boolean isActivityEnabled() {
        return true;
    }

    public static boolean isLivingEnabled() {
        return true;
    }

    public static boolean isVisitRecordEnabled() {
        return true;
    }

    public static boolean isShareIntegralEnabled() {
        return true;
    }

    /** The login page reads this as the switch that hides the WeChat/QQ/Weibo buttons, as isThirdLoginHidden. */
    public static boolean isThirdLoginEnabled() {
        return isThirdLoginHidden();
    }

    public static boolean isThirdLoginHidden() {
        return false;
    }

    public static boolean isLogoutEnabled() {
        return true;
    }

    public static boolean isLogoutHidden() {
        return false;
    }

    public static boolean isFollowButtonVisible() {
        return true;
    }

    public static boolean isBindingStreetEnabled() {
        return true;
    }

    public static boolean isBindPhoneDisabled() {
        return false;
    }

    /** Passwords go out AES-encrypted (register, login, set and find password alike). */
    public static boolean isEncryptEnabled() {
        return true;
    }

    public static boolean isAesPasswordEnabled() {
        return true;
    }

    public static boolean isPassCheckEnabled() {
        return false;
    }

    public static boolean isPassportEnabled() {
        return false;
    }

    public static boolean isMergeDisabled() {
        return false;
    }

    public static boolean isRecommendSwitchHidden() {
        return false;
    }

    public static boolean isHorVideoEnabled() {
        return true;
    }

    /**
     * The radio/TV edition, whose channel pages open a tapped item in the dark video list: off here
     * (NewsFragment serves the native channels, channelType 2, whose taps open the news).
     */
    public static boolean isRadioTvEnabled() {
        return false;
    }

    public static boolean isShowTime() {
        return true;
    }

    public static boolean isUploadEnabled() {
        return true;
    }

    public static boolean isReporterUploadEnabled() {
        return true;
    }

    public static boolean isLeaderTitleEnabled() {
        return true;
    }

    public static boolean isStrictStatusBarParam() {
        return false;
    }

    public static boolean allowStickyWithoutChannel() {
        return false;
    }

    public static boolean hideLiveInMarket() {
        return false;
    }

    public static boolean isExtendedServiceLimit() {
        return false;
    }

    public static boolean isEmptyShareSummary() {
        return false;
    }

    public static boolean isFixedPosterStyle() {
        return false;
    }

    public static boolean isFixedPosterTenant() {
        return false;
    }

    public static boolean isHideAuthor() {
        return false;
    }

    public static boolean isListMetaHidden() {
        return false;
    }

    public static boolean isAlternateVideoStyle() {
        return false;
    }

    public static boolean isBottomBarStyle() {
        return false;
    }

    public static boolean isThemeBackgroundEnabled() {
        return false;
    }

    public static boolean isTopicBackgroundOnly() {
        return false;
    }

    public static boolean isTopicBannerStyle() {
        return false;
    }

    public static boolean isTopicIconEnabled() {
        return false;
    }

    public static boolean isCarouselColorFixed() {
        return false;
    }

    public static boolean useAltLiveHeader() {
        return false;
    }

    public static boolean useAlternateSkin() {
        return false;
    }

    public static boolean useBlackSelectedTab() {
        return false;
    }

    public static boolean useThemedRefreshHeader() {
        return false;
    }

    public static boolean useLocalIntegral() {
        return false;
    }

    // Home page sections of other editions

    public static boolean hasChannelListByCode() {
        return false;
    }

    public static boolean hasColoredCarousel() {
        return false;
    }

    public static boolean hasCommonServices() {
        return false;
    }

    public static boolean hasLeaderSpecial() {
        return false;
    }

    public static boolean hasServiceHeader() {
        return false;
    }

    public static boolean hasTodayNews() {
        return false;
    }

    // The service hall: this edition uses the default one

    public static boolean useSjService() {
        return false;
    }

    public static boolean useGovernmentService() {
        return false;
    }

    public static boolean useLjService() {
        return false;
    }

    /** The detail screen of a radio or TV programme (rftType 1 TV, 2 radio). */
    public static String getRftPath(int rftType) {
        return "/rft/RftVodDetailActivity";
    }

    // The user's state the media update count depends on

    /** A user is signed in. */
    public static boolean isLoggedIn() {
        return UserManager.getInstance().isLogin();
    }

    /** The user follows media accounts (the local follow table holds some). */
    public static boolean isSubscribed() {
        return DatabaseUtils.queryNumEntries(AppDataBase.getInstance(AppUtils.getAppContext()).getReadableDatabase(), "media_follow") > 0;
    }
}
