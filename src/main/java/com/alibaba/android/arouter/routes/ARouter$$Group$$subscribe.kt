package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.subscribe.activity.InputQuestionActivity
import com.dravator.basic.subscribe.activity.MCommentsActivity
import com.dravator.basic.subscribe.activity.MCommentsDetailActivity
import com.dravator.basic.subscribe.activity.MediaChooseActivity
import com.dravator.basic.subscribe.activity.MediaDetailActivity
import com.dravator.basic.subscribe.activity.MediaFollowActivity
import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity
import com.dravator.basic.subscribe.activity.MediaVerticalVideoActivity
import com.dravator.basic.subscribe.activity.MediaVideoDetailActivity
import com.dravator.basic.subscribe.activity.MyPaiListActivity
import com.dravator.basic.subscribe.activity.NewsRecommendListActivity
import com.dravator.basic.subscribe.activity.PaiPreviewActivity
import com.dravator.basic.subscribe.activity.PaiPublishActivity
import com.dravator.basic.subscribe.activity.PaiSearchSearchActivity
import com.dravator.basic.subscribe.activity.PrivateLettersDetailActivity
import com.dravator.basic.subscribe.activity.QuestionDetailActivity
import com.dravator.basic.subscribe.activity.ReplyQuestionActivity
import com.dravator.basic.subscribe.activity.SendAndReplyMsgActivity
import com.dravator.basic.subscribe.activity.ShortVideoCommitActivity
import com.dravator.basic.subscribe.activity.StyleCardMediaActivity
import com.dravator.basic.subscribe.activity.SubsSearchActivity
import com.dravator.basic.subscribe.activity.SubscribeMoreActivity
import com.dravator.basic.subscribe.fragment.GuiYangPlusFragment
import com.dravator.basic.subscribe.fragment.JiaXiuMediaFragment
import com.dravator.basic.subscribe.fragment.JiaXiuMediaNewsFragment
import com.dravator.basic.subscribe.fragment.MediaFragment
import com.dravator.basic.subscribe.fragment.MediaLiveListFragment
import com.dravator.basic.subscribe.fragment.MediaNewsDetailFragment
import com.dravator.basic.subscribe.fragment.PaiFragment
import com.dravator.basic.subscribe.fragment.PaiSearchFragment
import com.dravator.basic.subscribe.fragment.QueryQuestionByMediaFragment
import com.dravator.basic.subscribe.fragment.RecommendListFragment
import com.dravator.basic.subscribe.fragment.ServicePrivateLettersFragment
import com.dravator.basic.subscribe.fragment.SpecialListFragment
import com.dravator.basic.subscribe.fragment.SubcribeMeidaFragment
import com.dravator.basic.subscribe.fragment.SubscribeFragment
import com.dravator.basic.subscribe.fragment.SubscribeListFragment
import com.dravator.basic.subscribe.fragment.SubscribeNewsFragment
import com.dravator.basic.subscribe.fragment.SubscribeSearchFragment
import com.dravator.basic.subscribe.fragment.XCLiveFragment
import pn.MediaFragmentFactory

class `ARouter$$Group$$subscribe` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String?, RouteMeta?>?) {
        atlas?.apply {
            put("/subscribe/InputQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, InputQuestionActivity::class.java, "/subscribe/inputquestionactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/JiaXiuMediaFragment", RouteMeta.build(RouteType.FRAGMENT, JiaXiuMediaFragment::class.java, "/subscribe/jiaxiumediafragment", "subscribe", mapOf("code" to 8), -1, -2147483648))
            put("/subscribe/MCommentsActivity", RouteMeta.build(RouteType.ACTIVITY, MCommentsActivity::class.java, "/subscribe/mcommentsactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/MCommentsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MCommentsDetailActivity::class.java, "/subscribe/mcommentsdetailactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/MediaChooseActivity", RouteMeta.build(RouteType.ACTIVITY, MediaChooseActivity::class.java, "/subscribe/mediachooseactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/MediaDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MediaDetailActivity::class.java, "/subscribe/mediadetailactivity", "subscribe", mapOf("sourceType" to 3, "mediaId" to 8), -1, -2147483648))
            put("/subscribe/MediaLiveNewsListFragment", RouteMeta.build(RouteType.FRAGMENT, MediaLiveListFragment::class.java, "/subscribe/medialivenewslistfragment", "subscribe", mapOf("searchKey" to 8, "mChannelCode" to 8), -1, -2147483648))
            put("/subscribe/MediaShortVideoListActivity", RouteMeta.build(RouteType.ACTIVITY, MediaShortVideoListActivity::class.java, "/subscribe/mediashortvideolistactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/MediaVerticalVideoActivity", RouteMeta.build(RouteType.ACTIVITY, MediaVerticalVideoActivity::class.java, "/subscribe/mediaverticalvideoactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/MyPaiListActivity", RouteMeta.build(RouteType.ACTIVITY, MyPaiListActivity::class.java, "/subscribe/mypailistactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/PaiFragment", RouteMeta.build(RouteType.FRAGMENT, PaiFragment::class.java, "/subscribe/paifragment", "subscribe", mapOf("channel" to 10), -1, -2147483648))
            put("/subscribe/PaiPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, PaiPreviewActivity::class.java, "/subscribe/paipreviewactivity", "subscribe", mapOf("videoPath" to 8, "coverPath" to 8), -1, -2147483648))
            put("/subscribe/PaiPublishActivity", RouteMeta.build(RouteType.ACTIVITY, PaiPublishActivity::class.java, "/subscribe/paipublishactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/PaiSearchSearchActivity", RouteMeta.build(RouteType.ACTIVITY, PaiSearchSearchActivity::class.java, "/subscribe/paisearchsearchactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/PrivateLettersDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PrivateLettersDetailActivity::class.java, "/subscribe/privatelettersdetailactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/QuestionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionDetailActivity::class.java, "/subscribe/questiondetailactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/ReplyQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, ReplyQuestionActivity::class.java, "/subscribe/replyquestionactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/SendAndReplyMsgActivity", RouteMeta.build(RouteType.ACTIVITY, SendAndReplyMsgActivity::class.java, "/subscribe/sendandreplymsgactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/StyleCardMediaActivity", RouteMeta.build(RouteType.ACTIVITY, StyleCardMediaActivity::class.java, "/subscribe/stylecardmediaactivity", "subscribe", mapOf("styleCardId" to 8), -1, -2147483648))
            put("/subscribe/SubsSearchActivity", RouteMeta.build(RouteType.ACTIVITY, SubsSearchActivity::class.java, "/subscribe/subssearchactivity", "subscribe", mapOf("code" to 8), -1, -2147483648))
            put("/subscribe/XCLiveFragment", RouteMeta.build(RouteType.FRAGMENT, XCLiveFragment::class.java, "/subscribe/xclivefragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/contentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MediaNewsDetailActivity::class.java, "/subscribe/contentdetailactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/GuiYangPlusFragment", RouteMeta.build(RouteType.FRAGMENT, GuiYangPlusFragment::class.java, "/subscribe/fragment/guiyangplusfragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/JiaXiuMediaNewsFragment", RouteMeta.build(RouteType.FRAGMENT, JiaXiuMediaNewsFragment::class.java, "/subscribe/fragment/jiaxiumedianewsfragment", "subscribe", mapOf("code" to 8, "type" to 3), -1, -2147483648))
            put("/subscribe/fragment/MediaNewsDetailFragment", RouteMeta.build(RouteType.FRAGMENT, MediaNewsDetailFragment::class.java, "/subscribe/fragment/medianewsdetailfragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/MediaNewsListFragment", RouteMeta.build(RouteType.FRAGMENT, MediaFragmentFactory::class.java, "/subscribe/fragment/medianewslistfragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/PaiSearchFragment", RouteMeta.build(RouteType.FRAGMENT, PaiSearchFragment::class.java, "/subscribe/fragment/paisearchfragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/QueryQuestionByMediaFragment", RouteMeta.build(RouteType.FRAGMENT, QueryQuestionByMediaFragment::class.java, "/subscribe/fragment/queryquestionbymediafragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/RecommendListFragment", RouteMeta.build(RouteType.FRAGMENT, RecommendListFragment::class.java, "/subscribe/fragment/recommendlistfragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/ServicePrivateLettersFragment", RouteMeta.build(RouteType.FRAGMENT, ServicePrivateLettersFragment::class.java, "/subscribe/fragment/serviceprivatelettersfragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/SpecialListFragment", RouteMeta.build(RouteType.FRAGMENT, SpecialListFragment::class.java, "/subscribe/fragment/speciallistfragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/SubcribeMeidaFragment", RouteMeta.build(RouteType.FRAGMENT, SubcribeMeidaFragment::class.java, "/subscribe/fragment/subcribemeidafragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/SubscribeListFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeListFragment::class.java, "/subscribe/fragment/subscribelistfragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/SubscribeNewsFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeNewsFragment::class.java, "/subscribe/fragment/subscribenewsfragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/mediaFollowActivity", RouteMeta.build(RouteType.ACTIVITY, MediaFollowActivity::class.java, "/subscribe/mediafollowactivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/mediaFragment", RouteMeta.build(RouteType.FRAGMENT, MediaFragment::class.java, "/subscribe/mediafragment", "subscribe", mapOf("channel" to 10, "type" to 3), -1, -2147483648))
            put("/subscribe/shortVideoActivity", RouteMeta.build(RouteType.ACTIVITY, ShortVideoCommitActivity::class.java, "/subscribe/shortvideoactivity", "subscribe", mapOf("bundle" to 10), -1, -2147483648))
            put("/subscribe/subscribeFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeFragment::class.java, "/subscribe/subscribefragment", "subscribe", mapOf("type" to 3), -1, -2147483648))
            put("/subscribe/subscribeMoreActivity", RouteMeta.build(RouteType.ACTIVITY, SubscribeMoreActivity::class.java, "/subscribe/subscribemoreactivity", "subscribe", mapOf("channelCode" to 8), -1, -2147483648))
            put("/subscribe/subscribeSearchFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeSearchFragment::class.java, "/subscribe/subscribesearchfragment", "subscribe", mapOf("searchKey" to 8), -1, -2147483648))
            put("/subscribe/videoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MediaVideoDetailActivity::class.java, "/subscribe/videodetailactivity", "subscribe", mapOf("live_media_bean" to 10, "cId" to 8), -1, -2147483648))
            put("/subscribe/webDetailRecommendList", RouteMeta.build(RouteType.ACTIVITY, NewsRecommendListActivity::class.java, "/subscribe/webdetailrecommendlist", "subscribe", mapOf("result" to 10, "contentId" to 8), -1, -2147483648))
        }
    }
}
