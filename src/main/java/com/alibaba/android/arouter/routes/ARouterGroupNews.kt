/*
 * Registers the route table of the "news" group by writing one RouteMeta per path into a map the
 * caller passes in. Each entry pairs a path key with a route type (ACTIVITY or FRAGMENT), the
 * target class, the lowercased path, the group name, an optional map of extra keys to type codes,
 * and two constant trailing arguments. loadInto keeps no state and reads nothing but its argument,
 * so the whole table is rebuilt on each call. Several classes are reachable through more than one
 * key, and some keys do not match their class names, so a path must be looked up here, not
 * inferred from a class.
 */
package com.alibaba.android.arouter.routes

import news.fragment.ZzgyAskPoliticsFragment
import news.fragment.LocalFragment
import news.fragment.GAffairsNewsFragment
import news.fragment.FirstNewsFragment
import news.fragment.FirstFocusFragment
import news.fragment.CustomRatioNewsFragment
import com.dravator.basic.news.activity.InteractNewsActivity
import news.fragment.TuijianFragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.news.activity.LiveNewOnListActivity
import com.dravator.basic.news.activity.LiveNewPreviewActivity
import com.dravator.basic.news.activity.LiveOnListActivity
import com.dravator.basic.news.activity.LivePreviewActivity
import com.dravator.basic.news.activity.OtherSitePayActivity
import com.dravator.basic.news.activity.ScanNewsActivity
import com.dravator.basic.news.activity.TwentyFourHoursActivity
import com.dravator.basic.news.detail.AudioDetailActivity
import com.dravator.basic.news.detail.JiaXiuGuiYangHotDetailActivity
import com.dravator.basic.news.detail.VoteDetailActivity
import com.dravator.basic.news.fragment.NonPublicFragment
import com.dravator.basic.news.fragment.PhotoDetailFragment
import com.dravator.basic.news.fragment.TopicDetailWithChannelFragment
import com.dravator.basic.news.fragment.VoteDetailFragment
import news.fragment.LabelSelectFragment
import news.fragment.HuTuNewsFragment
import news.fragment.LabelNewsFragment
import news.fragment.NewsFragment
import news.fragment.TwentyFourHoursFragment
import com.dravator.basic.news.detail.NewsCommentDetailActivity
import com.dravator.basic.news.detail.NewsCommentsActivity
import com.dravator.basic.news.detail.NewsDetailActivity
import com.dravator.basic.news.detail.PhotoDetailActivity
import com.dravator.basic.news.detail.TopicChannelListActivity
import com.dravator.basic.news.detail.VideoSingleActivity
import com.dravator.basic.news.fragment.NewsDetailFragment
import com.dravator.basic.news.fragment.WebLiveDetailFragment
import com.dravator.basic.news.live.LiveActivity
import com.dravator.basic.news.Topic.TopicFragment
import com.dravator.basic.news.activity.LiveSlowActivity
import com.dravator.basic.news.activity.NewsChannelActivity
import com.dravator.basic.news.detail.NewsFlashActivity
import com.dravator.basic.news.detail.NewsFlashMoreActivity
import com.dravator.basic.news.fragment.TopicChannelListFragment
import com.dravator.basic.news.fragment.TopicDetailWithoutChannelFragment
import com.dravator.basic.news.detail.VideoDetailActivity
import com.dravator.basic.news.detail.TopicDetailBActivity
import com.dravator.basic.news.activity.LiveSlowNewActivity
import news.fragment.LiveNewSearchFragment
import news.fragment.LiveNewOnListFragment
import news.fragment.LiveOnListFragment
import news.fragment.LiveNewAppointFragment
import news.fragment.LiveAppointFragment
import com.dravator.basic.news.fragment.RecommendNewsFragment
import com.dravator.basic.news.fragment.ShieldFragment
import com.dravator.basic.news.detail.VideoListDarkActivity
import com.dravator.basic.news.fragment.EntryDetailFragment
import com.dravator.basic.news.fragment.TopicBWithoutChannelFragment
import com.dravator.basic.news.video.VideoListFragment
import topic.TopicListFragment
import com.dravator.basic.news.activity.SeePublishActivity

/**
 * Has no fields, so instances are interchangeable. Calling loadInto twice on one map leaves the
 * same keys with equivalent values, because each put replaces the entry stored under that key.
 */
class `ARouter$$Group$$news` : IRouteGroup {
  /**
   * Fills atlas in place and returns nothing. Keys that this group does not write are left as they
   * are. A key the map already holds is overwritten by this group's entry.
   */
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // A null map is accepted quietly: the method returns before any put, so nothing is registered
    // and no exception is thrown.
    if (atlas == null) {
      return
    }
    // The map key is the path lookups match against, so callers must use its exact case. The third
    // argument is that path lowercased, and "news" must stay equal to the key's first segment. The
    // last two arguments, -1 and Integer.MIN_VALUE, are the same on every entry in this group.
    // A null extras map declares no extras for injection on this route. The target still receives
    // whatever the caller puts in the bundle.
    atlas["/news/AudioDetail"] = RouteMeta.build(RouteType.ACTIVITY, AudioDetailActivity::class.java,
        "/news/audiodetail", "news", null, -1, Integer.MIN_VALUE)
    // Declares one extra, "styleCardBean", with the same type code it has in the NewsFlashActivity
    // and NewsFlashMoreActivity entries.
    atlas["/news/JiaXiuGuiYangHotDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        JiaXiuGuiYangHotDetailActivity::class.java, "/news/jiaxiuguiyanghotdetailactivity", "news",
        hashMapOf("styleCardBean" to 10), -1, Integer.MIN_VALUE)
    // This is the only key for LabelSelectFragment, and its lowercased path is
    // "/news/labeleerduosifragment". A lookup built from the class name finds nothing.
    atlas["/news/LabelEerDuoSiFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        LabelSelectFragment::class.java, "/news/labeleerduosifragment", "news", null, -1,
        Integer.MIN_VALUE)
    // The extras map lists the keys the router may inject into the target. If "otherSite" or
    // "type" is renamed in the fragment, this map must change with it, or that value is no longer
    // injected on this route.
    atlas["/news/NonPublicFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        NonPublicFragment::class.java, "/news/nonpublicfragment", "news", hashMapOf("otherSite" to
        8, "type" to 3), -1, Integer.MIN_VALUE)
    // The key is spelled "OherSitePayActivity" while the class is OtherSitePayActivity. Callers
    // must use the key's spelling, and its lowercased form is "/news/ohersitepayactivity".
    atlas["/news/OherSitePayActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        OtherSitePayActivity::class.java, "/news/ohersitepayactivity", "news", null, -1,
        Integer.MIN_VALUE)
    // A FRAGMENT route gives the caller a fragment instance to place itself. Unlike an ACTIVITY
    // route, it does not start a screen on its own.
    atlas["/news/PhotoDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        PhotoDetailFragment::class.java, "/news/photodetailfragment", "news", null, -1,
        Integer.MIN_VALUE)
    // These four topic fragment routes, through TopicDetailWithoutChannelFragment, declare an
    // identical extras map; the "B" paths open the same two fragments as the others.
    atlas["/news/TopicBChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        TopicDetailWithChannelFragment::class.java, "/news/topicbchannelfragment", "news",
        hashMapOf("topicDetailJsonResponse" to 10, "channelName" to 8, "topicDetail" to 10,
        "channelId" to 8), -1, Integer.MIN_VALUE)
    // TopicDetailWithChannelFragment is also registered under "/news/TopicBChannelFragment". Both
    // extras maps have to be edited together, or injection into this fragment would depend on
    // which path the caller used.
    atlas["/news/TopicDetailWithChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        TopicDetailWithChannelFragment::class.java, "/news/topicdetailwithchannelfragment", "news",
        hashMapOf("topicDetailJsonResponse" to 10, "channelName" to 8, "topicDetail" to 10,
        "channelId" to 8), -1, Integer.MIN_VALUE)
    // This fragment route declares no extras. The separate "/news/voteDetail" activity route
    // declares webUrl, contentId and contentType.
    atlas["/news/VoteDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        VoteDetailFragment::class.java, "/news/votedetailfragment", "news", null, -1,
        Integer.MIN_VALUE)
    // Keys under "/news/activity/" have three segments, but the group stays "news" because only
    // the first segment decides the group.
    atlas["/news/activity/LiveNewOnListActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        LiveNewOnListActivity::class.java, "/news/activity/livenewonlistactivity", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/activity/LiveNewPreviewActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        LiveNewPreviewActivity::class.java, "/news/activity/livenewpreviewactivity", "news", null,
        -1, Integer.MIN_VALUE)
    // LiveOnListActivity and LiveNewOnListActivity each have their own key. The fragments with
    // matching names are registered further down under "/news/fragment/".
    atlas["/news/activity/LiveOnListActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        LiveOnListActivity::class.java, "/news/activity/liveonlistactivity", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/activity/LivePreviewActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        LivePreviewActivity::class.java, "/news/activity/livepreviewactivity", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/activity/ScanNewsActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        ScanNewsActivity::class.java, "/news/activity/scannewsactivity", "news", null, -1,
        Integer.MIN_VALUE)
    // The activity and the fragment for TwentyFourHours differ only in the middle segment of the
    // key, "activity" versus "fragment", and they resolve to different classes.
    atlas["/news/activity/TwentyFourHoursActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        TwentyFourHoursActivity::class.java, "/news/activity/twentyfourhoursactivity", "news", null,
        -1, Integer.MIN_VALUE)
    atlas["/news/fragment/TwentyFourHoursFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        TwentyFourHoursFragment::class.java, "/news/fragment/twentyfourhoursfragment", "news", null,
        -1, Integer.MIN_VALUE)
    // "/news/changeChannel" opens the channel editor, NewsChannelActivity.
    atlas["/news/changeChannel"] = RouteMeta.build(RouteType.ACTIVITY, NewsChannelActivity::class.java,
        "/news/changechannel", "news", null, -1, Integer.MIN_VALUE)
    // The fragment routes from here through ZZGYAskPoliticsFragment declare no extras, so anything
    // the target needs arrives only through the bundle the caller builds.
    atlas["/news/fragment/CustomRatioNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        CustomRatioNewsFragment::class.java, "/news/fragment/customrationewsfragment", "news", null,
        -1, Integer.MIN_VALUE)
    atlas["/news/fragment/FirstFocusFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        FirstFocusFragment::class.java, "/news/fragment/firstfocusfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/FirstNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        FirstNewsFragment::class.java, "/news/fragment/firstnewsfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/GAffairsNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        GAffairsNewsFragment::class.java, "/news/fragment/gaffairsnewsfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/HuTuNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        HuTuNewsFragment::class.java, "/news/fragment/hutunewsfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/LabelNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        LabelNewsFragment::class.java, "/news/fragment/labelnewsfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/LocalFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        LocalFragment::class.java, "/news/fragment/localfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/NewsFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        NewsFragment::class.java, "/news/fragment/newsfragment", "news", null, -1, Integer.MIN_VALUE)
    // The key has "ZZGY" in capitals while the class is named "Zzgy". Lowercasing gives the same
    // path either way, but the key itself must be matched with this exact case.
    atlas["/news/fragment/ZZGYAskPoliticsFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        ZzgyAskPoliticsFragment::class.java, "/news/fragment/zzgyaskpoliticsfragment", "news", null,
        -1, Integer.MIN_VALUE)
    // Uses the same type codes as the webDetail and videoDetail entries: contentId has code 8 and
    // contentType has code 3 in all three.
    atlas["/news/voteDetail"] = RouteMeta.build(RouteType.ACTIVITY, VoteDetailActivity::class.java,
        "/news/votedetail", "news", hashMapOf("webUrl" to 8, "contentId" to 8, "contentType" to
        3), -1, Integer.MIN_VALUE)
    // The extras are contentId, channelName, contentType and channelId. The liveDetail entry
    // repeats the three that are not contentType, each with the same code 8.
    atlas["/news/webDetail"] = RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity::class.java,
        "/news/webdetail", "news", hashMapOf("contentId" to 8, "channelName" to 8, "contentType" to
        3, "channelId" to 8), -1, Integer.MIN_VALUE)
    // The fragment declares no extras, although the "/news/webDetail" activity route declares
    // four.
    atlas["/news/NewsDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        NewsDetailFragment::class.java, "/news/newsdetailfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/NewsCommentsActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        NewsCommentsActivity::class.java, "/news/newscommentsactivity", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/NewsCommentDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        NewsCommentDetailActivity::class.java, "/news/newscommentdetailactivity", "news", null, -1,
        Integer.MIN_VALUE)
    // This entry has five extras. "isBottomNumShow" carries code 0, which in this group appears
    // elsewhere only on "showSmall" in the videoSingleDetail entry.
    atlas["/news/photoDetail"] = RouteMeta.build(RouteType.ACTIVITY, PhotoDetailActivity::class.java,
        "/news/photodetail", "news", hashMapOf("mPhotoType" to 3, "mArticleId" to 8, "picString" to
        8, "photo_index" to 3, "isBottomNumShow" to 0), -1, Integer.MIN_VALUE)
    // The key "videoSingleDetail" leads to VideoSingleActivity, while "/news/videoDetail" leads to
    // VideoDetailActivity. They are separate targets with different extras.
    atlas["/news/videoSingleDetail"] = RouteMeta.build(RouteType.ACTIVITY,
        VideoSingleActivity::class.java, "/news/videosingledetail", "news", hashMapOf("videoUrl" to
        8, "videoImg" to 8, "showSmall" to 0), -1, Integer.MIN_VALUE)
    // "topicBean" has code 10 here and in the topicChannelListFragment entry, so the activity and
    // the fragment declare that key the same way.
    atlas["/news/topicChannelList"] = RouteMeta.build(RouteType.ACTIVITY,
        TopicChannelListActivity::class.java, "/news/topicchannellist", "news", hashMapOf(
        "topicBean" to 10), -1, Integer.MIN_VALUE)
    atlas["/news/WebLiveDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        WebLiveDetailFragment::class.java, "/news/weblivedetailfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/activity/InteractNewsActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        InteractNewsActivity::class.java, "/news/activity/interactnewsactivity", "news", null, -1,
        Integer.MIN_VALUE)
    // This entry adds "detailJsonPath" and "liveState" to the contentId, channel name and channel
    // id keys. TopicDetailBActivity declares detailJsonPath with the same code 8.
    atlas["/news/liveDetail"] = RouteMeta.build(RouteType.ACTIVITY, LiveActivity::class.java,
        "/news/livedetail", "news", hashMapOf("detailJsonPath" to 8, "contentId" to 8,
        "channelName" to 8, "channelId" to 8, "liveState" to 3), -1, Integer.MIN_VALUE)
    // Declares only "searchKey", the same single extra and code as the "/news/videoFragment"
    // entry.
    atlas["/news/topicFragment"] = RouteMeta.build(RouteType.FRAGMENT, TopicFragment::class.java,
        "/news/topicfragment", "news", hashMapOf("searchKey" to 8), -1, Integer.MIN_VALUE)
    // Takes the same channelName and channelId keys as the topic detail fragments, but uses
    // topicBean instead of the topicDetail pair.
    atlas["/news/topicChannelListFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        TopicChannelListFragment::class.java, "/news/topicchannellistfragment", "news",
        hashMapOf("topicBean" to 10, "channelName" to 8, "channelId" to 8), -1, Integer.MIN_VALUE)
    // This map is identical to those of the two keys for TopicDetailWithChannelFragment and to
    // TopicBWithoutChannelFragment's. A change to one of these four maps usually needs the same
    // change in the other three.
    atlas["/news/TopicDetailWithoutChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        TopicDetailWithoutChannelFragment::class.java,
        "/news/topicdetailwithoutchannelfragment", "news", hashMapOf("topicDetailJsonResponse" to
        10, "channelName" to 8, "topicDetail" to 10, "channelId" to 8), -1, Integer.MIN_VALUE)
    // The key's case matters: it must be "/news/TuijianFragment", although the lowercased path is
    // "/news/tuijianfragment".
    atlas["/news/TuijianFragment"] = RouteMeta.build(RouteType.FRAGMENT, TuijianFragment::class.java,
        "/news/tuijianfragment", "news", null, -1, Integer.MIN_VALUE)
    // LiveSlowActivity and LiveSlowNewActivity are registered under separate keys and declare no
    // extras.
    atlas["/news/activity/LiveSlowActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        LiveSlowActivity::class.java, "/news/activity/liveslowactivity", "news", null, -1,
        Integer.MIN_VALUE)
    // NewsFlashActivity and NewsFlashMoreActivity declare identical extras, styleCardBean and
    // contentId. Keep the two maps aligned if either activity's keys change.
    atlas["/news/NewsFlashActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        NewsFlashActivity::class.java, "/news/newsflashactivity", "news", hashMapOf(
        "styleCardBean" to 10, "contentId" to 8), -1, Integer.MIN_VALUE)
    atlas["/news/NewsFlashMoreActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        NewsFlashMoreActivity::class.java, "/news/newsflashmoreactivity", "news", hashMapOf(
        "styleCardBean" to 10, "contentId" to 8), -1, Integer.MIN_VALUE)
    // Declares only contentId and contentType, the two keys shared with voteDetail and webDetail.
    atlas["/news/videoDetail"] = RouteMeta.build(RouteType.ACTIVITY, VideoDetailActivity::class.java,
        "/news/videodetail", "news", hashMapOf("contentId" to 8, "contentType" to 3), -1,
        Integer.MIN_VALUE)
    // This is the largest extras map in the group, with seven keys. "isChild" is its only key with
    // code 3, and the other six have code 8.
    atlas["/news/TopicDetailBActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        TopicDetailBActivity::class.java, "/news/topicdetailbactivity", "news",
        hashMapOf("detailJsonPath" to 8, "contentId" to 8, "channelName" to 8, "title" to 8,
        "isChild" to 3, "url" to 8, "channelId" to 8), -1, Integer.MIN_VALUE)
    // LiveNewSearchFragment is also reachable through "/news/liveFragment", so both entries must
    // change together if the fragment starts taking extras.
    atlas["/news/LiveNewSearchFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        LiveNewSearchFragment::class.java, "/news/livenewsearchfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/activity/LiveSlowNewActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        LiveSlowNewActivity::class.java, "/news/activity/liveslownewactivity", "news", null, -1,
        Integer.MIN_VALUE)
    // Like the live list activities, the two live list fragments declare no extras.
    atlas["/news/fragment/LiveNewOnListFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        LiveNewOnListFragment::class.java, "/news/fragment/livenewonlistfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/LiveOnListFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        LiveOnListFragment::class.java, "/news/fragment/liveonlistfragment", "news", null, -1,
        Integer.MIN_VALUE)
    // Do not confuse this path with "/news/liveFragment". They are separate keys for
    // different classes: LiveAppointFragment here, LiveFragment there.
    atlas["/news/fragment/liveFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        LiveAppointFragment::class.java, "/news/fragment/livefragment", "news", null, -1,
        Integer.MIN_VALUE)
    // The search results of the live tool type (SearchActivity): the live search page.
    atlas["/news/liveFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        LiveNewSearchFragment::class.java, "/news/livefragment", "news", null, -1,
        Integer.MIN_VALUE)
    // The key says "liveNewFragment", but the target is LiveNewAppointFragment.
    atlas["/news/fragment/liveNewFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        LiveNewAppointFragment::class.java, "/news/fragment/livenewfragment", "news", null, -1,
        Integer.MIN_VALUE)
    // Both ShieldFragment and the next entry, RecommendNewsFragment, are registered without
    // extras.
    atlas["/news/ShieldFragment"] = RouteMeta.build(RouteType.FRAGMENT, ShieldFragment::class.java,
        "/news/shieldfragment", "news", null, -1, Integer.MIN_VALUE)
    atlas["/news/fragment/RecommendNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        RecommendNewsFragment::class.java, "/news/fragment/recommendnewsfragment", "news", null, -1,
        Integer.MIN_VALUE)
    // The fragment routes for EntryDetailFragment, VideoListDark and topicListFragment declare no
    // extras, so they rely on whatever the caller puts in the bundle.
    atlas["/news/EntryDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        EntryDetailFragment::class.java, "/news/entrydetailfragment", "news", null, -1,
        Integer.MIN_VALUE)
    // This is the fourth entry that repeats the topicDetailJsonResponse, channelName, topicDetail
    // and channelId map.
    atlas["/news/TopicBWithoutChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        TopicBWithoutChannelFragment::class.java, "/news/topicbwithoutchannelfragment", "news",
        hashMapOf("topicDetailJsonResponse" to 10, "channelName" to 8, "topicDetail" to 10,
        "channelId" to 8), -1, Integer.MIN_VALUE)
    // This is an ACTIVITY route, although the key drops the "Activity" suffix of its class name.
    atlas["/news/VideoListDark"] = RouteMeta.build(RouteType.ACTIVITY,
        VideoListDarkActivity::class.java, "/news/videolistdark", "news", null, -1,
        Integer.MIN_VALUE)
    // TopicListFragment comes from the "topic" package, not from either news fragment package, but
    // it is still registered under the "news" group.
    atlas["/news/topicListFragment"] = RouteMeta.build(RouteType.FRAGMENT, TopicListFragment::class.java,
        "/news/topiclistfragment", "news", null, -1, Integer.MIN_VALUE)
    // "searchKey" is the only extra declared here, so the caller must supply it under that exact
    // key for the router to inject it.
    atlas["/news/videoFragment"] = RouteMeta.build(RouteType.FRAGMENT, VideoListFragment::class.java,
        "/news/videofragment", "news", hashMapOf("searchKey" to 8), -1, Integer.MIN_VALUE)
    // This path also differs from its class. Callers must use this exact spelling to reach
    // LabelSelectFragment.
    // The path names KanjianPublishActivity, but callers reach SeePublishActivity through it.
    atlas["/news/KanjianPublishActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        SeePublishActivity::class.java, "/news/kanjianpublishactivity", "news", null, -1,
        Integer.MIN_VALUE)
  }
}
