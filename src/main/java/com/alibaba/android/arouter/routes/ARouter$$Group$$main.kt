package com.alibaba.android.arouter.routes

import com.dravator.basic.main.shortvideo.ShortVideoSingleDetailActivity
import com.dravator.basic.main.fragment.VerticalShortVideoFragment
import com.dravator.basic.main.shortvideo.ShortVideoListFragment
import com.dravator.basic.main.shortvideo.ShortVideoFullscreenFragment
import com.dravator.basic.main.shortvideo.ShortVideoDetailActivity
import com.dravator.basic.main.fragment.NewsShortVideoFragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.main.activity.AlreadyPraiseVideoActivity
import com.dravator.basic.main.activity.BasicFunctionsActivity
import com.dravator.basic.main.activity.ElderEditionMainActivity
import com.dravator.basic.main.activity.MainActivity
import com.dravator.basic.main.activity.MessageActivity
import com.dravator.basic.main.activity.MsgActionActivity
import com.dravator.basic.main.activity.MsgKefuActivity
import com.dravator.basic.main.activity.MsgNoticeActivity
import com.dravator.basic.main.activity.NewsActivity
import com.dravator.basic.main.activity.ReadNewsActivity
import com.dravator.basic.main.activity.SelectChannelActivity
import com.dravator.basic.main.activity.SelectLocationActivity
import com.dravator.basic.main.activity.ServiceActivity
import com.dravator.basic.main.activity.ServiceManageActivity
import com.dravator.basic.main.activity.ServiceThemeMoreActivity
import com.dravator.basic.main.activity.StyleCardMoreActivity
import com.dravator.basic.main.activity.SubstationActivity
import com.dravator.basic.main.activity.SubstationDetailActivity
import com.dravator.basic.main.fragment.ChildChannelFragment
import com.dravator.basic.main.fragment.EmptyChannelFragment
import com.dravator.basic.main.fragment.HomeFragment
import com.dravator.basic.main.fragment.JobFragment
import com.dravator.basic.main.fragment.LinkChannelFragment
import com.dravator.basic.main.fragment.LivelihoodTrainFragment
import com.dravator.basic.main.fragment.MainFragment
import com.dravator.basic.main.fragment.ReadNewsFragment
import com.dravator.basic.main.fragment.SmallWishFragment
import com.dravator.basic.main.fragment.SmartCommunityFragment
import com.dravator.basic.main.fragment.UrlFragment
import com.dravator.basic.main.guide.GuideActivity
import com.dravator.basic.main.guide.SplashActivity
import com.dravator.basic.main.guide.TbsReaderActivity
import com.dravator.basic.main.guide.UrlActivity
import com.dravator.basic.main.shortvideo.ShortVideoChannelHomeActivity
import app.message.ui.HomeMsgFragment
import app.message.ui.LeaderHomeNthhFragment
import app.message.ui.LeaderNewsContentFragment
import app.message.ui.MsgActionFragment
import app.message.ui.MsgCommentFragment
import app.message.ui.MsgConsultingFragment
import app.message.ui.MsgFansFragment
import app.message.ui.MsgGreenCoinFragment
import app.message.ui.MsgLikeFragment
import app.message.ui.MsgLogisticsFragment
import app.message.ui.MsgMediaFragment
import app.message.ui.MsgNewsPushFragment
import app.message.ui.MsgSubscribeFragment
import app.message.ui.MsgUpdateFragment
import app.message.ui.NewsActivityFragment
import app.message.ui.NewsHotTopicFragment
import app.message.ui.PlantLeaseFragment
import app.message.ui.ServiceThemeFragment
import app.message.ui.ServiceOtherLinkFragment
import com.dravator.basic.main.activity.FlyCardActivity
import com.dravator.basic.main.fragment.ServiceContentFragment
import com.dravator.basic.main.fragment.ServiceListFragment
import app.message.ui.GovernmentServiceFragment
import app.message.ui.LJServiceListFragment
import app.message.ui.NewsJobFragment
import app.message.ui.NewsLiveShowFragment
import app.message.ui.ServiceRecommendFragment
import app.message.ui.SjServiceFragment
import app.message.ui.SubstationDetailFragment
import app.message.ui.SubstationFragment
import com.dravator.basic.main.activity.ClassifySearchActivity
import com.dravator.basic.main.activity.HotSearchActivity
import com.dravator.basic.main.activity.LeaderDetailActivity
import com.dravator.basic.main.activity.LeaderListActivity
import com.dravator.basic.main.activity.LeaderMoreActivity
import com.dravator.basic.main.activity.LocalSearchActivity
import com.dravator.basic.main.activity.NewSearchActivity
import com.dravator.basic.main.activity.SearchActivity
import com.dravator.basic.main.activity.SmartRobotActivity
import com.dravator.basic.main.fragment.LeaderListFragment
import com.dravator.basic.main.fragment.LeaderListNthhFragment
import com.dravator.basic.main.fragment.LeaderParentFragment
import com.dravator.basic.main.fragment.MainCQLJFragment
import com.dravator.basic.main.fragment.MainCanKaoFragment
import com.dravator.basic.main.fragment.MainEerDuoSiFragment
import app.message.ui.LeaderHomeFragment
import com.dravator.basic.main.activity.LiveReportActivity

/**
 * Registers the routes of the "main" group.
 */
class `ARouter$$Group$$main` : IRouteGroup {
    /**
     * Fills the shared route table with every path of the "main" group. Each entry's key is the
     * path callers navigate by. The third argument repeats that path in lower case, and the fourth
     * names the group, which matches the first segment of every key. The last two arguments, -1
     * and Int.MIN_VALUE, are the Route annotation's defaults for priority and extras, so no route
     * here sets either. Assigning a key that already exists replaces the earlier entry, so each
     * key below must stay unique.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null table registers nothing and returns without error.
        atlas ?: return
        atlas["/main/AlreadyPraiseVideoActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, AlreadyPraiseVideoActivity::class.java, "/main/alreadypraisevideoactivity", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/BasicFunctionsActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, BasicFunctionsActivity::class.java, "/main/basicfunctionsactivity", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/ElderEditionMainActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, ElderEditionMainActivity::class.java, "/main/eldereditionmainactivity", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/EmptyChannelFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, EmptyChannelFragment::class.java, "/main/emptychannelfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/GuideActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, GuideActivity::class.java, "/main/guideactivity", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/HomeFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, HomeFragment::class.java, "/main/homefragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/HomeMsgFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, HomeMsgFragment::class.java, "/main/homemsgfragment", "main", null, -1, Int.MIN_VALUE)
        // "channel" is declared as Parcelable (10). The same declaration is repeated on
        // LivelihoodTrainFragment, ShortVideoFullscreenFragment, SmallWishFragment,
        // SmartCommunityFragment, ChildChannelFragment and NewsActivity.
        atlas["/main/JobFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            JobFragment::class.java,
            "/main/jobfragment",
            "main",
            hashMapOf(
                "channel" to 10
            ),
            -1,
            Int.MIN_VALUE
        )
        atlas["/main/LeaderHomeNthhFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, LeaderHomeNthhFragment::class.java, "/main/leaderhomenthhfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/LeaderNewsContentFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, LeaderNewsContentFragment::class.java, "/main/leadernewscontentfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/LinkChannelFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, LinkChannelFragment::class.java, "/main/linkchannelfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/LivelihoodTrainFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            LivelihoodTrainFragment::class.java,
            "/main/livelihoodtrainfragment",
            "main",
            hashMapOf(
                "channel" to 10
            ),
            -1,
            Int.MIN_VALUE
        )
        atlas["/main/MainFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, MainFragment::class.java, "/main/mainfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/MessageActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, MessageActivity::class.java, "/main/messageactivity", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/MsgActionActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, MsgActionActivity::class.java, "/main/msgactionactivity", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/MsgActionFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, MsgActionFragment::class.java, "/main/msgactionfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/MsgCommentFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, MsgCommentFragment::class.java, "/main/msgcommentfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/MsgConsultingFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, MsgConsultingFragment::class.java, "/main/msgconsultingfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/MsgFansFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, MsgFansFragment::class.java, "/main/msgfansfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/MsgGreenCoinFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, MsgGreenCoinFragment::class.java, "/main/msggreencoinfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/MsgKefuActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, MsgKefuActivity::class.java, "/main/msgkefuactivity", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/MsgLikeFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, MsgLikeFragment::class.java, "/main/msglikefragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/MsgLogisticsFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, MsgLogisticsFragment::class.java, "/main/msglogisticsfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/MsgMediaFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, MsgMediaFragment::class.java, "/main/msgmediafragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/MsgNewsPushFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, MsgNewsPushFragment::class.java, "/main/msgnewspushfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/MsgNoticeActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, MsgNoticeActivity::class.java, "/main/msgnoticeactivity", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/MsgSubscribeFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, MsgSubscribeFragment::class.java, "/main/msgsubscribefragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/MsgUpdateFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, MsgUpdateFragment::class.java, "/main/msgupdatefragment", "main", null, -1, Int.MIN_VALUE)
        // "channel" is Parcelable (10), while channelName, channelId and channelCode are Strings
        // (8).
        atlas["/main/NewsActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            NewsActivity::class.java,
            "/main/newsactivity",
            "main",
            hashMapOf(
                "channel" to 10,
                "channelName" to 8,
                "channelId" to 8,
                "channelCode" to 8
            ),
            -1,
            Int.MIN_VALUE
        )
        atlas["/main/NewsActivityFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, NewsActivityFragment::class.java, "/main/newsactivityfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/NewsHotTopicFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, NewsHotTopicFragment::class.java, "/main/newshottopicfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/NewsShortVideoFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, NewsShortVideoFragment::class.java, "/main/newsshortvideofragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/PlantLeaseFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, PlantLeaseFragment::class.java, "/main/plantleasefragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/ServiceManageActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, ServiceManageActivity::class.java, "/main/servicemanageactivity", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/ServiceThemeFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, ServiceThemeFragment::class.java, "/main/servicethemefragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/ShortVideoChannelHomeActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, ShortVideoChannelHomeActivity::class.java, "/main/shortvideochannelhomeactivity", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/ShortVideoDetailActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, ShortVideoDetailActivity::class.java, "/main/shortvideodetailactivity", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/ShortVideoFullscreenFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            ShortVideoFullscreenFragment::class.java,
            "/main/shortvideofullscreenfragment",
            "main",
            hashMapOf(
                "channel" to 10
            ),
            -1,
            Int.MIN_VALUE
        )
        atlas["/main/ShortVideoListFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, ShortVideoListFragment::class.java, "/main/shortvideolistfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/SmallWishFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            SmallWishFragment::class.java,
            "/main/smallwishfragment",
            "main",
            hashMapOf(
                "channel" to 10
            ),
            -1,
            Int.MIN_VALUE
        )
        atlas["/main/SmartCommunityFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            SmartCommunityFragment::class.java,
            "/main/smartcommunityfragment",
            "main",
            hashMapOf(
                "channel" to 10
            ),
            -1,
            Int.MIN_VALUE
        )
        atlas["/main/SplashActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, SplashActivity::class.java, "/main/splashactivity", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/SubstationActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, SubstationActivity::class.java, "/main/substationactivity", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/SubstationDetailActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, SubstationDetailActivity::class.java, "/main/substationdetailactivity", "main", null, -1, Int.MIN_VALUE)
        // The key ends in "url" rather than the name of its class, TbsReaderActivity. Its only
        // parameter, officeUrl, is read as a String.
        atlas["/main/TbsReaderurl"] = RouteMeta.build(
            RouteType.ACTIVITY,
            TbsReaderActivity::class.java,
            "/main/tbsreaderurl",
            "main",
            hashMapOf(
                "officeUrl" to 8
            ),
            -1,
            Int.MIN_VALUE
        )
        atlas["/main/UrlFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, UrlFragment::class.java, "/main/urlfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/VerticalShortVideoFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, VerticalShortVideoFragment::class.java, "/main/verticalshortvideofragment", "main", null, -1, Int.MIN_VALUE)
        // Keys with an extra "activity" or "fragment" segment still belong to the "main" group,
        // because the group is taken from the first segment only.
        // newsItemBean is declared as Parcelable (10), like styleCardBean on
        // /main/styleCardMoreActivity.
        atlas["/main/activity/ServiceActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            ServiceActivity::class.java,
            "/main/activity/serviceactivity",
            "main",
            hashMapOf(
                "newsItemBean" to 10
            ),
            -1,
            Int.MIN_VALUE
        )
        // This route is registered as a FRAGMENT even though its path has an "activity" segment.
        // The RouteType, not the path, decides how the route is opened.
        atlas["/main/activity/ServiceOtherLinkFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, ServiceOtherLinkFragment::class.java, "/main/activity/serviceotherlinkfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/activity/ServiceThemeMoreActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, ServiceThemeMoreActivity::class.java, "/main/activity/servicethememoreactivity", "main", null, -1, Int.MIN_VALUE)
        // epaperActivity opens ReadNewsActivity, and /main/paperFragment further down opens
        // ReadNewsFragment. Lookups use the key exactly as written here, mixed case included; the
        // lower-case path argument is not what the table is keyed on.
        atlas["/main/epaperActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, ReadNewsActivity::class.java, "/main/epaperactivity", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/fragment/ChildChannelFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            ChildChannelFragment::class.java,
            "/main/fragment/childchannelfragment",
            "main",
            hashMapOf(
                "channel" to 10
            ),
            -1,
            Int.MIN_VALUE
        )
        // "/main/main" opens MainActivity. Nothing in the path names the class, so this key has to
        // be used exactly as written.
        atlas["/main/main"] =
            RouteMeta.build(RouteType.ACTIVITY, MainActivity::class.java, "/main/main", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/paperFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, ReadNewsFragment::class.java, "/main/paperfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/selectChannelActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, SelectChannelActivity::class.java, "/main/selectchannelactivity", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/selectLocationActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, SelectLocationActivity::class.java, "/main/selectlocationactivity", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/shortVideoSingleDetail"] = RouteMeta.build(
            RouteType.ACTIVITY,
            ShortVideoSingleDetailActivity::class.java,
            "/main/shortvideosingledetail",
            "main",
            hashMapOf(
                "contentId" to 8,
                "contentType" to 3
            ),
            -1,
            Int.MIN_VALUE
        )
        atlas["/main/styleCardMoreActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            StyleCardMoreActivity::class.java,
            "/main/stylecardmoreactivity",
            "main",
            hashMapOf(
                "styleCardBean" to 10
            ),
            -1,
            Int.MIN_VALUE
        )
        // This is the only route that mixes three type codes. getHtmlTitle is a boolean (0),
        // web_url and title are Strings (8), and webBean and page_info are Parcelable (10).
        atlas["/main/url"] = RouteMeta.build(
            RouteType.ACTIVITY,
            UrlActivity::class.java,
            "/main/url",
            "main",
            hashMapOf(
                "getHtmlTitle" to 0,
                "web_url" to 8,
                "webBean" to 10,
                "page_info" to 10,
                "title" to 8
            ),
            -1,
            Int.MIN_VALUE
        )
        atlas["/main/FlyCardActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, FlyCardActivity::class.java, "/main/flycardactivity", "main", null, -1, Int.MIN_VALUE)
        // In every param map, the key is the name of an injected field or extra, and the number is
        // ARouter's TypeKind ordinal: 0 is boolean, 3 is int, 8 is String and 10 is Parcelable.
        // Here "tabName" is read as a String. If a field's type changes, its code here has to
        // change with it.
        atlas["/main/GovernmentServiceFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            GovernmentServiceFragment::class.java,
            "/main/governmentservicefragment",
            "main",
            hashMapOf(
                "tabName" to 8
            ),
            -1,
            Int.MIN_VALUE
        )
        // This declares the same two String parameters, tabName and serviceTitle, as
        // /main/serviceListFragment.
        atlas["/main/LJServiceListFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            LJServiceListFragment::class.java,
            "/main/ljservicelistfragment",
            "main",
            hashMapOf(
                "tabName" to 8,
                "serviceTitle" to 8
            ),
            -1,
            Int.MIN_VALUE
        )
        atlas["/main/NewsJobFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, NewsJobFragment::class.java, "/main/newsjobfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/NewsLiveShowFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, NewsLiveShowFragment::class.java, "/main/newsliveshowfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/ServiceContentFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, ServiceContentFragment::class.java, "/main/servicecontentfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/ServiceRecommendFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, ServiceRecommendFragment::class.java, "/main/servicerecommendfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/SjServiceFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            SjServiceFragment::class.java,
            "/main/sjservicefragment",
            "main",
            hashMapOf(
                "tabName" to 8
            ),
            -1,
            Int.MIN_VALUE
        )
        atlas["/main/SubstationDetailFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, SubstationDetailFragment::class.java, "/main/substationdetailfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/SubstationFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, SubstationFragment::class.java, "/main/substationfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/serviceListFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            ServiceListFragment::class.java,
            "/main/servicelistfragment",
            "main",
            hashMapOf(
                "tabName" to 8,
                "serviceTitle" to 8
            ),
            -1,
            Int.MIN_VALUE
        )
        // The key says GovernmentServiceSearchActivity but the target is LocalSearchActivity.
        // Callers reach it only through this key, so renaming the class leaves callers unaffected,
        // while changing the key breaks every caller that uses it.
        atlas["/main/GovernmentServiceSearchActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, LocalSearchActivity::class.java, "/main/governmentservicesearchactivity", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/HotSearchActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            HotSearchActivity::class.java,
            "/main/hotsearchactivity",
            "main",
            hashMapOf(
                "search_key" to 8,
                "searchType" to 3
            ),
            -1,
            Int.MIN_VALUE
        )
        atlas["/main/LeaderDetailActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, LeaderDetailActivity::class.java, "/main/leaderdetailactivity", "main", null, -1, Int.MIN_VALUE)
        // The Leader keys do not follow their class names. /main/LeaderFragment opens
        // LeaderParentFragment, /main/LeaderParentFragment opens LeaderHomeFragment,
        // /main/LeaderListNthhFragment opens LeaderListFragment, and /main/LeaderListNthh2Fragment
        // opens LeaderListNthhFragment. A key that matches a class name does not mean it opens
        // that class.
        atlas["/main/LeaderFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, LeaderParentFragment::class.java, "/main/leaderfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/LeaderListActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, LeaderListActivity::class.java, "/main/leaderlistactivity", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/LeaderListNthh2Fragment"] =
            RouteMeta.build(RouteType.FRAGMENT, LeaderListNthhFragment::class.java, "/main/leaderlistnthh2fragment", "main", null, -1, Int.MIN_VALUE)
        // This key names LeaderListNthhFragment, but it opens LeaderListFragment.
        // LeaderListNthhFragment itself is reached through the "Nthh2" key above.
        atlas["/main/LeaderListNthhFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, LeaderListFragment::class.java, "/main/leaderlistnthhfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/LeaderMoreActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, LeaderMoreActivity::class.java, "/main/leadermoreactivity", "main", null, -1, Int.MIN_VALUE)
        // This key names LeaderParentFragment, but it opens LeaderHomeFragment.
        atlas["/main/LeaderParentFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, LeaderHomeFragment::class.java, "/main/leaderparentfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/MainCQLJFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, MainCQLJFragment::class.java, "/main/maincqljfragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/MainCanKaoFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, MainCanKaoFragment::class.java, "/main/maincankaofragment", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/MainEerDuoSiFragment"] =
            RouteMeta.build(RouteType.FRAGMENT, MainEerDuoSiFragment::class.java, "/main/maineerduosifragment", "main", null, -1, Int.MIN_VALUE)
        // This declares the same five parameters with the same types as /main/searchActivity.
        // "is_home_news" is a boolean (0), "type" is an int (3), and "search_key", "toolType" and
        // "channelId" are Strings (8). Extras built for one of the two activities therefore match
        // the declared types of the other.
        atlas["/main/NewSearchActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            NewSearchActivity::class.java,
            "/main/newsearchactivity",
            "main",
            hashMapOf(
                "search_key" to 8,
                "is_home_news" to 0,
                "type" to 3,
                "toolType" to 8,
                "channelId" to 8
            ),
            -1,
            Int.MIN_VALUE
        )
        atlas["/main/SmartRobotActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, SmartRobotActivity::class.java, "/main/smartrobotactivity", "main", null, -1, Int.MIN_VALUE)
        // ljSearchActivity opens ClassifySearchActivity. Its two parameters, search_key and
        // toolType, are both Strings, a subset of the ones declared for /main/searchActivity.
        atlas["/main/ljSearchActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            ClassifySearchActivity::class.java,
            "/main/ljsearchactivity",
            "main",
            hashMapOf(
                "search_key" to 8,
                "toolType" to 8
            ),
            -1,
            Int.MIN_VALUE
        )
        // This must keep the same parameter types as /main/NewSearchActivity for extras to be
        // passable to either route.
        atlas["/main/searchActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            SearchActivity::class.java,
            "/main/searchactivity",
            "main",
            hashMapOf(
                "search_key" to 8,
                "is_home_news" to 0,
                "type" to 3,
                "toolType" to 8,
                "channelId" to 8
            ),
            -1,
            Int.MIN_VALUE
        )
        // contentId, title and mediaId are declared as Strings, while contentType is an int.
        // /main/shortVideoSingleDetail declares contentId and contentType with these same types.
        atlas["/main/LiveReportActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            LiveReportActivity::class.java,
            "/main/livereportactivity",
            "main",
            hashMapOf(
                "contentId" to 8,
                "title" to 8,
                "mediaId" to 8,
                "contentType" to 3
            ),
            -1,
            Int.MIN_VALUE
        )
    }
}
