/*
 * Picks the Fragment for a channel or a message category: each page is built from a RouterHelper
 * route path plus a Bundle of extras, and what navigation returns is cast to a Fragment.
 * createChannelFragment first asks createAliasFragment, which tests the channel's alias (and one
 * longCode marker) in a fixed order and gives null when nothing matches. Only then does it switch
 * on sourceType, where the inner, other and topic types nest further checks on recommend,
 * channelType, isShowSub and sub-channel style. getChannelPostcard and createRftFragment are
 * shared helpers that choose a route from the channel index or the theme's radio style.
 * AppThemeInstance, FeatureSwitch and FeatureFlags are read at call time, so one channel can open
 * different pages under different settings.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.dravator.basic.core.widget.TestFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.msg.MsgListType;

import app.channel.FeatureFlags;
import app.channel.FeatureSwitch;

import app.util2.CountFormatter;

import app.router.RouterHelper;

import app.news.list.SubscribeBaseFragment;

/**
 * @描述 工厂类-创建栏目对应的Fragment
 */
public class ChannelRouter {

    /**
     * 创建栏目对应的Fragment
     *
     * @param channelBean 栏目信息
     * @return Fragment
     */
    public static Fragment createChannelFragment(Context context, ChannelBean channelBean) {
        //1.创建别名对应的Fragment
        Fragment aliasFragment = ChannelRouter.createAliasFragment(context, channelBean);
        // Alias matches take priority over sourceType, so a known alias overrides whatever the
        // type would pick.
        if (aliasFragment != null) {
            // The alias fragment goes back as it is, so nothing from the sourceType rules below,
            // including the unsupport placeholder, applies to an alias channel.
            return aliasFragment;
        }

        //2.创建类型对应的Fragment
        Fragment fragment = null;
        // A new bundle, separate from the one createAliasFragment built, so extras put here reach
        // only the sourceType routes.
        Bundle bundle = new Bundle();
        // Each case below adds its extras to this same bundle before it calls navigation(), so a
        // new extra must be put ahead of the call that uses it.
        bundle.putParcelable("channel", channelBean);
        String sourceType = channelBean.getSourceType();
        // A switch on a null String throws NullPointerException, so null is mapped to "" and an
        // empty type lands in the default branch.
        if (sourceType == null) {
            sourceType = "";
        }
        switch (sourceType) {
            case "wish":
                // wish, mp and livehood cast the result to SubscribeBaseFragment, so their routes
                // must yield that subclass or the cast throws ClassCastException here; a null
                // result still passes the cast.
                fragment = (SubscribeBaseFragment) RouterHelper.getInstance().build("/main/SmallWishFragment").with(bundle).navigation();
                break;
            case "mp":
                fragment = (SubscribeBaseFragment) RouterHelper.getInstance().build("/subscribe/mediaFragment").with(bundle).navigation();
                break;
            case "rft":
                // rftType 3 and 4 send different "type" values. Any other rftType gets a
                // placeholder showing the source type.
                if (channelBean.getRftType() == 3) {
                    // type 1 is put before the style check, so both radio pages receive it.
                    bundle.putInt("type", 1);
                    if (FeatureSwitch.isEedsRadioStyle() || FeatureSwitch.isEedsCompatRadioStyle()) {
                        fragment = (Fragment) RouterHelper.getInstance().build("/rft/rftEEDSFragment").with(bundle).navigation();
                    } else {
                        fragment = (Fragment) RouterHelper.getInstance().build("/rft/rftFragment").with(bundle).navigation();
                    }
                } else if (channelBean.getRftType() == 4) {
                    // rftType 4 puts type 2 and leaves the page to the theme's radioChannelStyle2
                    // in createRftFragment, while rftType 3 reads the FeatureSwitch flags instead.
                    bundle.putInt("type", 2);
                    fragment = createRftFragment(bundle);
                } else {
                    // The label here is the plain sourceType, "rft", not the unsupport text used
                    // when a route gives null.
                    fragment = TestFragment.newInstance(sourceType, null);
                }
                break;
            // The braces scope linkUrl to this case; without them the linkUrl declared in the
            // channelType 5 branch below would clash with it in the same switch.
            case "link": {//URL栏目
                // The flag test is a plain substring match, so a URL holding "xhOpenNewWindow=10"
                // also contains the flag and gets the empty channel page.
                String linkUrl = channelBean.getLinkUrl();
                // Links flagged with xhOpenNewWindow=1 get the empty channel page instead of an
                // embedded web page. An empty URL is embedded.
                if (!TextUtils.isEmpty(linkUrl) && linkUrl.contains("xhOpenNewWindow=1")) {
                    fragment = (Fragment) RouterHelper.getInstance().build("/main/EmptyChannelFragment").with(bundle).navigation();
                } else {
                    // WebBean gets kind 3, the channel name and the URL as read, so a null or
                    // empty URL is passed on unchanged.
                    bundle.putParcelable("web_bean", new WebBean(3, channelBean.getName(), linkUrl));
                    bundle.putBoolean("SHOW_LEFT_BACK", true);
                    fragment = (Fragment) RouterHelper.getInstance().build("/main/LinkChannelFragment").with(bundle).navigation();
                }
                break;
            }
            case "inner":
            case "other":
            case "topic":
                // The three types share this branch and read the same fields; they differ only in
                // the "other" test further down.
                if (channelBean.isOpenRecommend()) {
                    fragment = (Fragment) RouterHelper.getInstance().build("/news/fragment/RecommendNewsFragment").with(bundle).navigation();
                } else if (channelBean.getChannelType() == 3) {//竖版视频
                    fragment = (Fragment) RouterHelper.getInstance().build("/main/VerticalShortVideoFragment").with(bundle).navigation();
                } else {
                    // An "other" channel never shows sub-channels, whatever isShowSub says.
                    // Recommend and vertical-video checks above still win first.
                    if (channelBean.getIsShowSub() == 0 || TextUtils.equals(channelBean.getSourceType(), "other")) {//不需要显示子栏目
                        if (channelBean.getChannelType() == 2) {//原生栏目
                            fragment = (Fragment) RouterHelper.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
                        } else if (channelBean.getChannelType() == 4) {//原生栏目
                            // channelType 4 reuses the news list but marks it with channel_type
                            // 106.
                            bundle.putInt("channel_type", 106);
                            fragment = (Fragment) RouterHelper.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
                        } else if (channelBean.getChannelType() == 5) {//URL栏目
                            // Same xhOpenNewWindow rule as the link source type, written out again
                            // for channelType 5, so a change to one must be copied to the other.
                            String linkUrl = channelBean.getLinkUrl();
                            boolean opensNewWindow = !TextUtils.isEmpty(linkUrl) && linkUrl.contains("xhOpenNewWindow=1");
                            if (opensNewWindow) {
                                fragment = (Fragment) RouterHelper.getInstance().build("/main/EmptyChannelFragment").with(bundle).navigation();
                            } else {
                                bundle.putParcelable("web_bean", new WebBean(3, channelBean.getName(), linkUrl));
                                bundle.putBoolean("SHOW_LEFT_BACK", true);
                                fragment = (Fragment) RouterHelper.getInstance().build("/main/LinkChannelFragment").with(bundle).navigation();
                            }
                        } else {//专题页面
                            // The "zhuanti" alias test applies only when channelType is not 2, 4
                            // or 5.
                            String alias = channelBean.getAlias();
                            // alias is null-checked here because a channel with no alias reaches
                            // this point after createAliasFragment returned null.
                            if (alias != null && alias.contains("zhuanti")) {
                                fragment = (Fragment) RouterHelper.getInstance().build("/news/topicListFragment").with(bundle).navigation();
                            } else {
                                // getChannelPostcard gives the first-page route to the channel at
                                // index 0 and the news list to any other index; the bundle is
                                // added here.
                                fragment = (Fragment) getChannelPostcard(channelBean).with(bundle).navigation();
                            }
                        }
                    } else {//需要显示子栏目
                        // Sub-channel styles 1 and 3 get the child-channel tab page. Other styles
                        // use the plain channel page.
                        if (channelBean.getSubChannelShowStyle() == 1 ||
                                channelBean.getSubChannelShowStyle() == 3) {
                            fragment = (Fragment) RouterHelper.getInstance().build("/main/fragment/ChildChannelFragment").with(bundle).navigation();
                        } else {
                            // Sub-channel styles other than 1 and 3, such as 0 or 2, fall back to
                            // the same index-based route as a channel without sub-channels.
                            fragment = (Fragment) getChannelPostcard(channelBean).with(bundle).navigation();
                        }
                    }
                }
                break;
            case "party":
                fragment = (Fragment) RouterHelper.getInstance().build("/new/PartyFragment").with(bundle).navigation();
                break;
            case "livehood":
                fragment = (SubscribeBaseFragment) RouterHelper.getInstance().build("/main/LivelihoodTrainFragment").with(bundle).navigation();
                break;
            case "live":
                fragment = (Fragment) RouterHelper.getInstance().build("/news/fragment/liveFragment").with(bundle).navigation();
                break;
            case "newlive":
                fragment = (Fragment) RouterHelper.getInstance().build("/news/fragment/liveNewFragment").with(bundle).navigation();
                break;
            case "paipai":
            case "mppp":
                // paipai and mppp share one route and both put type 210.
                bundle.putInt("type", 210);
                fragment = (Fragment) RouterHelper.getInstance().build("/subscribe/PaiFragment").with(bundle).navigation();
                break;
            case "bbs":
            case "channel_bbs":
                // community_type false tells this topic page apart from the community case below,
                // which puts true.
                bundle.putBoolean("community_type", false);
                // Theme value tfs1 chooses the topic layout: 0 gives the first style, anything
                // else the second.
                if (AppThemeInstance.getInstance().getTfs1() == 0) {
                    // Example: tfs1 0 opens InteractionTopicFragment; 1 or any other value opens
                    // InteractionTopicStyle2Fragment.
                    fragment = (Fragment) RouterHelper.getInstance().build("/topics/InteractionTopicFragment")
                            .with(bundle).navigation();
                } else {
                    fragment = (Fragment) RouterHelper.getInstance().build("/topics/InteractionTopicStyle2Fragment")
                            .with(bundle).navigation();
                }
                break;
            case "showlive":
                break;
            case "community":
                bundle.putBoolean("community_type", true);
                fragment = (Fragment) RouterHelper.getInstance().build("/community/fragment/community").with(bundle).navigation();
                break;
            case "lighthouse":
                fragment = (Fragment) RouterHelper.getInstance().build("/me/videoListFragment").with(bundle).navigation();
                break;
            default:
                // An unknown type, or an empty one from a null sourceType, gets a placeholder
                // labelled with that raw type.
                fragment = TestFragment.newInstance(sourceType, null);
                break;
        }
        // Navigation can yield null, and "showlive" always leaves fragment null, so the caller
        // never gets null here. It gets a placeholder labelled like "unsupport showlive".
        return fragment == null ? TestFragment.newInstance(String.format("%s %s", "unsupport", sourceType), null) : fragment;
    }

    /**
     * 根据别名创建Fragment
     *
     * @param channelBean 栏目信息
     * @return Fragment
     */
    public static Fragment createAliasFragment(Context context, ChannelBean channelBean) {
        // A new bundle separate from createChannelFragment's, so extras set here reach only the
        // alias routes.
        Bundle bundle = new Bundle();
        // The channel goes under "channel" for every route here except "xwlb".
        bundle.putParcelable("channel", channelBean);
        String alias = channelBean.getAlias();
        // longCode is read once for the street rule below, which runs after the quanmeifenzhan
        // test, so a channel with that alias and the marker gets SubstationFragment.
        String longCode = channelBean.getLongCode();
        // Tests run top to bottom and the first match returns, so an alias meeting two rules
        // always gets the earlier one.
        if ("flycard".equals(alias)) {//飞卡
            return (Fragment) RouterHelper.getInstance().build("/main/EmptyChannelFragment").with(bundle).navigation();
        } else if ("touzi".equals(alias)) {
            // touzi, rencai and shequ all open the plain news list with only the channel in the
            // bundle.
            return (Fragment) RouterHelper.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
        } else if ("rencai".equals(alias)) {
            return (Fragment) RouterHelper.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
        } else if ("shequ".equals(alias)) {
            return (Fragment) RouterHelper.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
        } else if ("policy".equals(alias)) {
            return (Fragment) RouterHelper.getInstance().build("/news/fragment/GAffairsNewsFragment").with(bundle).navigation();
        } else if ("xinhua_gyqmp".equals(alias)) {
            return (Fragment) RouterHelper.getInstance().build("/gyqmp/fragment/GyQmpPoliticsMainFragment").with(bundle).navigation();
        } else if ("quanmeifenzhan".equals(alias)) {
            // quanmeifenzhan also passes the channel thumb and its own alias as channelCode.
            bundle.putString("photo_detail_imgsrc", channelBean.getThumb());
            bundle.putString("channelCode", alias);
            return (Fragment) RouterHelper.getInstance().build("/main/SubstationFragment").with(bundle).navigation();
        } else if (!TextUtils.isEmpty(longCode) && longCode.contains("CHANNEL_CODE_USER_BOUND_STREET")) {
            return (Fragment) RouterHelper.getInstance().build("/main/SubstationDetailFragment").with(bundle).navigation();
        } else if ("xinhua_24_1_temp".equals(alias)) {
            return (Fragment) RouterHelper.getInstance().build("/news/fragment/TwentyFourHoursFragment").with(bundle).navigation();
        } else if ("xinhua_hutu_1_temp".equals(alias)) {
            return (Fragment) RouterHelper.getInstance().build("/news/fragment/HuTuNewsFragment").with(bundle).navigation();
        } else if ("tuijiannewnative".equals(alias) || "tuijian4native".equals(alias) || "tuijian5native".equals(alias)) {//原生推荐栏目
            // Three recommend aliases share one route and the same bundle; no extra tells them
            // apart.
            return (Fragment) RouterHelper.getInstance().build("/news/TuijianFragment").with(bundle).navigation();

        } else if ("activity4".equals(alias) || "activity5".equals(alias)) {//原生活动栏目
            return (Fragment) RouterHelper.getInstance().build("/main/NewsActivityFragment").with(bundle).navigation();
        } else if ("findwork".equals(alias) || "findJobs".equals(alias)) {//原生招聘栏目
            return (Fragment) RouterHelper.getInstance().build("/main/NewsJobFragment").with(bundle).navigation();
        } else if ("zuchangfang".equals(alias) || "rentHouse".equals(alias)) {//原生厂房租赁栏目
            return (Fragment) RouterHelper.getInstance().build("/main/PlantLeaseFragment").with(bundle).navigation();
        } else if ("hotTopic".equals(alias)) {//原生 话题 栏目
            return (Fragment) RouterHelper.getInstance().build("/main/NewsHotTopicFragment").with(bundle).navigation();
        } else if ("liveShow".equals(alias)) {//原生 演出 栏目
            return (Fragment) RouterHelper.getInstance().build("/main/NewsLiveShowFragment").with(bundle).navigation();

        } else if ("xwlb".equals(alias)) {
            // This route gets a fixed channel id instead of the channel bundle, so channel fields
            // are not passed on.
            return (Fragment) RouterHelper.getInstance().build("/rft/RftProgramVodListFragment")
                    .withString("channelId", "b08c352003ed4b4e8a99c198650e8137")
                    .withInt("RTFType", 1)
                    .withBoolean("showSelect", false).navigation();
        } else if ("zzgy_askgovernment".equals(alias)) {//问政
            return (Fragment) RouterHelper.getInstance().build("/news/fragment/ZZGYAskPoliticsFragment").with(bundle).navigation();
        } else if ("mmpoliticalleader".equals(alias)) {
            // leaderStyle2 is read on each call: 4 opens the Nthh list, any other value the parent
            // page.
            if (AppThemeInstance.getInstance().getLeaderStyle2() == 4) {
                return (Fragment) RouterHelper.getInstance().build("/main/LeaderListNthhFragment").with(bundle).navigation();
            } else {
                return (Fragment) RouterHelper.getInstance().build("/main/LeaderParentFragment").with(bundle).navigation();
            }
        } else if ("cloudapplicationsmartcommunity".equals(alias)) {//智慧社区
            return (Fragment) RouterHelper.getInstance().build("/main/SmartCommunityFragment").with(bundle).navigation();
        } else if ("cloudapplicationjob".equals(alias)) {//智慧就业
            return (Fragment) RouterHelper.getInstance().build("/main/JobFragment").with(bundle).navigation();

        } else if ("cankaodygz".equals(alias)) {
            return (Fragment) RouterHelper.getInstance().build("/news/fragment/FirstFocusFragment").with(bundle).navigation();

        } else if ("local_eerduosi".equals(alias) || "local".equals(alias)) {//本地
            return (Fragment) RouterHelper.getInstance().build("/news/fragment/LocalFragment").with(bundle).navigation();
        } else if (!TextUtils.isEmpty(alias) && alias.contains("smallvideo_fullscreen")) {//短视频全屏隐藏左上角
            // An exact "smallvideo_fullscreen" alias asks flag 0. Any longer alias containing it
            // asks flag 1.
            bundle.putBoolean("showChannelHomeBtn", FeatureFlags.isFeatureVisible(TextUtils.equals(alias, "smallvideo_fullscreen") ? 0 : 1));
            // The contains test comes before the dzbl test, so an alias like
            // "dzbl_smallvideo_fullscreen" opens this page rather than a custom ratio page.
            return (Fragment) RouterHelper.getInstance().build("/main/ShortVideoFullscreenFragment")
                    .with(bundle).navigation();
        } else if (!TextUtils.isEmpty(alias) && alias.startsWith("dzbl")) {//自定义比例新闻 dzbl_宽_高
            // Example: "dzbl_16_9" splits to [dzbl, 16, 9] and gives ratio "16:9". Parts after the
            // third are ignored.
            String[] split = alias.split("_");
            // An alias with fewer than three parts, such as "dzbl_16" or plain "dzbl", skips to
            // null.
            if (split.length > 2) {
                String first = split[1];
                String second = split[2];
                // A non-numeric, zero or missing width or height falls through to null, leaving
                // the choice to sourceType.
                if (CountFormatter.isNumeric(first) && CountFormatter.isNumeric(second)
                        && Long.parseLong(first) > 0 && Long.parseLong(second) > 0) {
                    // The parts go in as written, not the parsed numbers, so the page receives the
                    // alias text between the colon.
                    bundle.putString("custom_ratio", first + ":" + second);
                    return (Fragment) RouterHelper.getInstance().build("/news/fragment/CustomRatioNewsFragment").with(bundle).navigation();
                }
            }
        }
        // Null means no alias or longCode rule matched, and the caller then uses sourceType.
        return null;
    }


    /**
     * 创建消息对应的Fragment
     *
     * @param messageInfo 消息信息
     * @return Fragment
     */
    public static Fragment createMessageFragment(MsgListType.ChildMessage messageInfo) {
        // Every branch assigns fragment, so the return below always has a definite value, null
        // included.
        Fragment fragment;
        // Every known type passes the same two extras. Only the route differs.
        switch (messageInfo.getShowType()) {
            case 1:
                //新闻推送
                fragment = (Fragment) RouterHelper.getInstance().build("/main/MsgNewsPushFragment")
                        .withInt("messageTypeId", messageInfo.getMessageTypeId())
                        .withString("messageTypeName", messageInfo.getName())
                        .navigation();
                break;
            case 2:
                //活动信息
                fragment = (Fragment) RouterHelper.getInstance().build("/main/MsgActionFragment")
                        .withInt("messageTypeId", messageInfo.getMessageTypeId())
                        .withString("messageTypeName", messageInfo.getName())
                        .navigation();
                break;
            case 3:
                //应用更新
                fragment = (Fragment) RouterHelper.getInstance().build("/main/MsgUpdateFragment")
                        .withInt("messageTypeId", messageInfo.getMessageTypeId())
                        .withString("messageTypeName", messageInfo.getName())
                        .navigation();
                break;
            case 4:
                //业务咨询
                fragment = (Fragment) RouterHelper.getInstance().build("/main/MsgConsultingFragment")
                        .withInt("messageTypeId", messageInfo.getMessageTypeId())
                        .withString("messageTypeName", messageInfo.getName())
                        .navigation();
                break;
            case 5:
                //物流推送
                fragment = (Fragment) RouterHelper.getInstance().build("/main/MsgLogisticsFragment")
                        .withInt("messageTypeId", messageInfo.getMessageTypeId())
                        .withString("messageTypeName", messageInfo.getName())
                        .navigation();
                break;
            case 6://绿币信息
                fragment = (Fragment) RouterHelper.getInstance().build("/main/MsgGreenCoinFragment")
                        .withInt("messageTypeId", messageInfo.getMessageTypeId())
                        .withString("messageTypeName", messageInfo.getName())
                        .navigation();
                break;
            case 7:
                //新增粉丝通知
                fragment = (Fragment) RouterHelper.getInstance().build("/main/MsgFansFragment")
                        .withInt("messageTypeId", messageInfo.getMessageTypeId())
                        .withString("messageTypeName", messageInfo.getName())
                        .navigation();
                break;
            default:
                // An unknown showType returns null, unlike channel creation, so the caller must
                // handle a missing fragment.
                fragment = null;
        }
        return fragment;
    }

    /**
     * Only the channel at index 0 gets the first-page layout. The caller attaches the bundle.
     */
    public static Postcard getChannelPostcard(ChannelBean channelBean) {
        // Example: index 0 gives FirstNewsFragment; index 1 or any other value keeps NewsFragment.
        String routPath = "/news/fragment/NewsFragment";
        if (channelBean.getIndex() == 0) {
            routPath = "/news/fragment/FirstNewsFragment";
        }
        // The route comes back without navigation, so the caller can attach its bundle before the
        // fragment is made.
        return RouterHelper.getInstance().build(routPath);
    }

    /**
     * The theme's radioChannelStyle2 chooses the radio page. Values other than 1 to 3 give the
     * default page.
     */
    public static Fragment createRftFragment(Bundle bundle) {

        String routPath = "/rft/rftFragment";
        int radioChannelStyle2 = AppThemeInstance.getInstance().getRadioChannelStyle2();
        // Example: style 2 picks the EEDS page, the same route rftType 3 opens when a radio
        // FeatureSwitch is on.
        switch (radioChannelStyle2) {
            case 1:
                routPath = "/rft/rftListenerRadioFragment";
                break;
            case 2:
                routPath = "/rft/rftEEDSFragment";
                break;
            case 3:
                routPath = "/rft/RtfBroadcastFragment";
                break;
            default:
                routPath = "/rft/rftFragment";

        }


        // The caller's bundle goes to whichever route was chosen; from createChannelFragment it
        // already holds the channel and type 2, and a null result there becomes the unsupport
        // placeholder.
        Fragment navigation = (Fragment) RouterHelper.getInstance().build(routPath)
                .with(bundle).navigation();
        return navigation;
    }
}
