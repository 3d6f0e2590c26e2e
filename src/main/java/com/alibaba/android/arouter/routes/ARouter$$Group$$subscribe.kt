/*
 * Registers every route in the "subscribe" group with ARouter by filling a map that the router
 * passes in, keyed by route path. Each entry pairs a path string with RouteMeta built from a route
 * kind (activity or fragment), a destination class, a lowercased copy of the path, the group name,
 * an optional map of named parameters, and two fixed trailing numbers. The router calls loadInto
 * with its own map and then looks routes up by the exact key strings written here, so those
 * strings are the contract callers depend on.
 */
package com.alibaba.android.arouter.routes

import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity
import com.dravator.basic.subscribe.activity.MediaVerticalVideoActivity
import com.dravator.basic.subscribe.activity.ReplyQuestionActivity
import com.dravator.basic.subscribe.activity.MediaVideoDetailActivity
import com.dravator.basic.subscribe.fragment.JiaXiuMediaFragment
import com.dravator.basic.subscribe.fragment.JiaXiuMediaNewsFragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.subscribe.activity.InputQuestionActivity
import com.dravator.basic.subscribe.activity.MediaDetailActivity
import com.dravator.basic.subscribe.activity.MediaFollowActivity
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity
import com.dravator.basic.subscribe.activity.MyPaiListActivity
import com.dravator.basic.subscribe.activity.NewsRecommendListActivity
import com.dravator.basic.subscribe.activity.PrivateLettersDetailActivity
import com.dravator.basic.subscribe.activity.QuestionDetailActivity
import com.dravator.basic.subscribe.activity.SendAndReplyMsgActivity
import com.dravator.basic.subscribe.activity.StyleCardMediaActivity
import com.dravator.basic.subscribe.activity.SubscribeMoreActivity
import com.dravator.basic.subscribe.fragment.MediaFragment
import com.dravator.basic.subscribe.fragment.MediaLiveListFragment
import com.dravator.basic.subscribe.fragment.MediaNewsDetailFragment
import com.dravator.basic.subscribe.fragment.PaiFragment
import com.dravator.basic.subscribe.fragment.QueryQuestionByMediaFragment
import com.dravator.basic.subscribe.fragment.ServicePrivateLettersFragment
import com.dravator.basic.subscribe.fragment.SubscribeFragment
import com.dravator.basic.subscribe.fragment.SubscribeNewsFragment
import com.dravator.basic.subscribe.fragment.SubscribeSearchFragment
import com.dravator.basic.subscribe.fragment.XCLiveFragment
import pn.MediaFragmentFactory

/**
 * The backticked name keeps the literal dollar signs, so the class name follows ARouter's
 * generated group naming of prefix plus group name, and it should not be renamed independently of
 * the "subscribe" group string used in every entry.
 */
class `ARouter$$Group$$subscribe` : IRouteGroup {
    /**
     * Writes all twenty-eight routes into the caller's map in one pass and returns nothing; the
     * map is owned by the caller and is only added to, never cleared.
     */
    override fun loadInto(atlas: MutableMap<String?, RouteMeta?>?) {
        // When atlas is null the safe call skips the block, so no routes are registered and no
        // error is raised.
        atlas?.apply {
            // The key keeps its mixed case while the third argument is the same path lowercased,
            // for example "/subscribe/InputQuestionActivity" becomes
            // "/subscribe/inputquestionactivity"; lookups against this map are case-sensitive, so
            // callers must use the key spelling exactly. The last two arguments, -1 and
            // -2147483648 (Int.MIN_VALUE), are the same on every entry.
            put("/subscribe/InputQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, InputQuestionActivity::class.java, "/subscribe/inputquestionactivity", "subscribe", null, -1, -2147483648))
            // The parameter map ties each extra's name to a numeric code; entries with no
            // parameters pass null instead of an empty map.
            put("/subscribe/MediaDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MediaDetailActivity::class.java, "/subscribe/mediadetailactivity", "subscribe", mapOf("sourceType" to 3, "mediaId" to 8), -1, -2147483648))
            // The key says MediaLiveNewsListFragment but the destination is MediaLiveListFragment,
            // so renaming either the class or the path does not update the other.
            put("/subscribe/MediaLiveNewsListFragment", RouteMeta.build(RouteType.FRAGMENT, MediaLiveListFragment::class.java, "/subscribe/medialivenewslistfragment", "subscribe", mapOf("searchKey" to 8, "mChannelCode" to 8), -1, -2147483648))
            put("/subscribe/MediaShortVideoListActivity", RouteMeta.build(RouteType.ACTIVITY, MediaShortVideoListActivity::class.java, "/subscribe/mediashortvideolistactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/MyPaiListActivity", RouteMeta.build(RouteType.ACTIVITY, MyPaiListActivity::class.java, "/subscribe/mypailistactivity", "subscribe", null, -1, -2147483648))
            // "channel" carries the same code here as on the mediaFragment route, and "searchKey"
            // matches across its two routes, so a shared parameter name keeps one code throughout
            // this group.
            put("/subscribe/PaiFragment", RouteMeta.build(RouteType.FRAGMENT, PaiFragment::class.java, "/subscribe/paifragment", "subscribe", mapOf("channel" to 10), -1, -2147483648))
            put("/subscribe/PrivateLettersDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PrivateLettersDetailActivity::class.java, "/subscribe/privatelettersdetailactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/QuestionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionDetailActivity::class.java, "/subscribe/questiondetailactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/SendAndReplyMsgActivity", RouteMeta.build(RouteType.ACTIVITY, SendAndReplyMsgActivity::class.java, "/subscribe/sendandreplymsgactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/StyleCardMediaActivity", RouteMeta.build(RouteType.ACTIVITY, StyleCardMediaActivity::class.java, "/subscribe/stylecardmediaactivity", "subscribe", mapOf("styleCardId" to 8), -1, -2147483648))
            put("/subscribe/XCLiveFragment", RouteMeta.build(RouteType.FRAGMENT, XCLiveFragment::class.java, "/subscribe/xclivefragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/MediaNewsDetailFragment", RouteMeta.build(RouteType.FRAGMENT, MediaNewsDetailFragment::class.java, "/subscribe/fragment/medianewsdetailfragment", "subscribe", null, -1, -2147483648))
            // The destination here is MediaFragmentFactory from the pn package rather than a class
            // from the subscribe fragment package, so this route depends on that import staying
            // valid.
            put("/subscribe/fragment/MediaNewsListFragment", RouteMeta.build(RouteType.FRAGMENT, MediaFragmentFactory::class.java, "/subscribe/fragment/medianewslistfragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/QueryQuestionByMediaFragment", RouteMeta.build(RouteType.FRAGMENT, QueryQuestionByMediaFragment::class.java, "/subscribe/fragment/queryquestionbymediafragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/SubscribeNewsFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeNewsFragment::class.java, "/subscribe/fragment/subscribenewsfragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/ServicePrivateLettersFragment", RouteMeta.build(RouteType.FRAGMENT, ServicePrivateLettersFragment::class.java, "/subscribe/fragment/serviceprivatelettersfragment", "subscribe", null, -1, -2147483648))
            // This key starts with a lowercase letter after the group prefix, unlike most keys
            // above, so "/subscribe/MediaFragment" would not match it.
            put("/subscribe/mediaFragment", RouteMeta.build(RouteType.FRAGMENT, MediaFragment::class.java, "/subscribe/mediafragment", "subscribe", mapOf("channel" to 10, "type" to 3), -1, -2147483648))
            put("/subscribe/mediaFollowActivity", RouteMeta.build(RouteType.ACTIVITY, MediaFollowActivity::class.java, "/subscribe/mediafollowactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/subscribeFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeFragment::class.java, "/subscribe/subscribefragment", "subscribe", mapOf("type" to 3), -1, -2147483648))
            put("/subscribe/subscribeMoreActivity", RouteMeta.build(RouteType.ACTIVITY, SubscribeMoreActivity::class.java, "/subscribe/subscribemoreactivity", "subscribe", mapOf("channelCode" to 8), -1, -2147483648))
            // Because put replaces any earlier value for the same key, adding a second entry with
            // an existing path would silently override the first registration rather than fail.
            put("/subscribe/subscribeSearchFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeSearchFragment::class.java, "/subscribe/subscribesearchfragment", "subscribe", mapOf("searchKey" to 8), -1, -2147483648))
            put("/subscribe/MediaVerticalVideoActivity", RouteMeta.build(RouteType.ACTIVITY, MediaVerticalVideoActivity::class.java, "/subscribe/mediaverticalvideoactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/ReplyQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, ReplyQuestionActivity::class.java, "/subscribe/replyquestionactivity", "subscribe", null, -1, -2147483648))
            // The path names a content detail screen while the destination is
            // MediaNewsDetailActivity, so callers reach this activity only through this key.
            put("/subscribe/contentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MediaNewsDetailActivity::class.java, "/subscribe/contentdetailactivity", "subscribe", null, -1, -2147483648))
            // Two parameters are declared here, and they are given different codes,
            // "live_media_bean" and "cId", so each name keeps its own entry in the parameter map.
            put("/subscribe/videoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MediaVideoDetailActivity::class.java, "/subscribe/videodetailactivity", "subscribe", mapOf("live_media_bean" to 10, "cId" to 8), -1, -2147483648))
            put("/subscribe/JiaXiuMediaFragment", RouteMeta.build(RouteType.FRAGMENT, JiaXiuMediaFragment::class.java, "/subscribe/jiaxiumediafragment", "subscribe", mapOf("code" to 8), -1, -2147483648))
            // Shares the "code" parameter and its code with the JiaXiuMediaFragment route above
            // and adds "type", which uses the same code as "type" on the mediaFragment and
            // subscribeFragment routes.
            put("/subscribe/fragment/JiaXiuMediaNewsFragment", RouteMeta.build(RouteType.FRAGMENT, JiaXiuMediaNewsFragment::class.java, "/subscribe/fragment/jiaxiumedianewsfragment", "subscribe", mapOf("code" to 8, "type" to 3), -1, -2147483648))
            // The final entry maps a recommend-list path to NewsRecommendListActivity with two
            // named parameters; ordering of these put calls has no effect on lookup because each
            // key is distinct.
            put("/subscribe/webDetailRecommendList", RouteMeta.build(RouteType.ACTIVITY, NewsRecommendListActivity::class.java, "/subscribe/webdetailrecommendlist", "subscribe", mapOf("result" to 10, "contentId" to 8), -1, -2147483648))
        }
    }
}
