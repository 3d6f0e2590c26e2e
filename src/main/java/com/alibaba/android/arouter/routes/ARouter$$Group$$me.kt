/*
 * Registers the routes of the ARouter group "me". One loadInto call fills the caller's map with
 * RouteMeta entries, each keyed by a path string and pointing at an activity or fragment class.
 * The class keeps no state, and every call writes the same entries again, replacing any values
 * already stored under those keys. Each entry is built with RouteMeta.build from several values: a
 * route type, the destination class, a lowercase copy of the key as the path, and the group name
 * "me". It also takes an optional map of parameter names to integer codes, a priority of -1 and an
 * extra value of Int.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import app.mynews.MyNewsFragment
import app.mynews.MyVideoFragment
import com.dravator.basic.me.activity.AboutUsActivity
import com.dravator.basic.me.activity.AbroadRealNameStatusActivity
import com.dravator.basic.me.activity.BindOrModifyPhoneActivity
import com.dravator.basic.me.activity.BindingCottageActivity
import com.dravator.basic.me.activity.BindingStreetActivity
import com.dravator.basic.me.activity.BroadcastSettingActivity
import com.dravator.basic.me.activity.BurstListActivity
import com.dravator.basic.me.activity.ECardOpenBindActivity
import com.dravator.basic.me.activity.ExaminationActivity
import com.dravator.basic.me.activity.FeedBackActivity
import com.dravator.basic.me.activity.FindPwdActivity
import com.dravator.basic.me.activity.FontSizeSettingActivity
import com.dravator.basic.me.activity.HistoryActivity
import com.dravator.basic.me.activity.LeaveMessageActivity
import com.dravator.basic.me.activity.LoginByPhoneActivity
import com.dravator.basic.me.activity.MeActivity
import com.dravator.basic.me.activity.ModifyInfoActivity
import com.dravator.basic.me.activity.ModifyPwdActivity
import com.dravator.basic.me.activity.MyCollectActivity
import com.dravator.basic.me.activity.MyMsgMergeActivity
import com.dravator.basic.me.activity.MyPrizeActivity
import com.dravator.basic.me.activity.PersonFollowActivity
import com.dravator.basic.me.activity.PersonHomeActivity
import com.dravator.basic.me.activity.RegisterByPhoneActivity
import com.dravator.basic.me.activity.ServicePoliticActivity
import com.dravator.basic.me.activity.SetPassActivity
import com.dravator.basic.me.activity.SettingActivity
import com.dravator.basic.me.activity.SettingUserInfoActivity
import com.dravator.basic.me.activity.SmartCanteenSuccessActivity
import com.dravator.basic.me.activity.WalletFailPayActivity
import com.dravator.basic.me.activity.WalletSuccessPayActivity
import com.dravator.basic.me.fragment.CollectionFragment
import com.dravator.basic.me.fragment.CollectionMediaFragment
import com.dravator.basic.me.fragment.IntegralDaysTaskFragment
import com.dravator.basic.me.fragment.IntegralFragment
import com.dravator.basic.me.fragment.LeaveMessageFragment
import com.dravator.basic.me.fragment.MediaCommentFragment
import com.dravator.basic.me.fragment.MeFragment
import com.dravator.basic.me.fragment.NewsCommentFragment
import com.dravator.basic.me.shot.VideoListFragment
import app.mynews.LiveAppointmentFragment
import app.mynews.LiveNewAppointmentFragment
import com.dravator.basic.me.activity.AbroadRealNameActivity
import com.dravator.basic.me.activity.AccessControlActivity
import com.dravator.basic.me.activity.BrandListOpenActivity
import com.dravator.basic.me.activity.CanteenQrPaymentActivity
import com.dravator.basic.me.activity.ECardOpenActivity
import com.dravator.basic.me.activity.LiveAppointmentActivity
import com.dravator.basic.me.activity.PerfectRealNameActivity
import com.dravator.basic.me.activity.PerfectRealNameSuccessActivity
import com.dravator.basic.me.activity.SmartCanteenActivity
import com.dravator.basic.me.activity.WalletActivity
import com.dravator.basic.me.activity.WalletPayActivity
import com.dravator.basic.me.activity.account.AccountSettingActivity
import com.dravator.basic.me.activity.account.CashExpendListActivity
import com.dravator.basic.me.activity.account.ConsumptionDetailActivity
import com.dravator.basic.me.activity.account.DrawDetailActivity
import com.dravator.basic.me.activity.account.DrawListActivity
import com.dravator.basic.me.activity.account.DrawSuccessActivity
import com.dravator.basic.me.activity.account.DrawTypeActivity
import com.dravator.basic.me.activity.account.GoldDetailListActivity
import com.dravator.basic.me.activity.account.MyAccountActivity
import com.dravator.basic.me.activity.account.PresentListActivity
import com.dravator.basic.me.activity.account.RewardCashListActivity
import com.dravator.basic.me.activity.account.RewardGoldListActivity
import com.dravator.basic.me.activity.AppThemeActivity
import com.dravator.basic.me.activity.BindWechatActivity
import com.dravator.basic.me.activity.DefaultChannelActivity
import com.dravator.basic.me.activity.DefaultChannelActivity_1
import com.dravator.basic.me.activity.ExaminationListActivity
import com.dravator.basic.me.activity.PunchTheClockActivity
import com.dravator.basic.me.fragment.ExaminationListFragment

/**
 * The class has no fields, so instances are interchangeable and loadInto can be called any number
 * of times with the same outcome; ARouter reaches it only through the IRouteGroup interface.
 */
class `ARouter$$Group$$me` : IRouteGroup {
    /**
     * Writes into map with plain assignment, so an entry already stored under the same key is
     * replaced, and entries under other keys are left untouched. Keys keep their mixed case, while
     * the path stored inside each RouteMeta is lowercase. With a case-sensitive map such as
     * HashMap, a caller must look up "/me/AboutUsActivity", not "/me/aboutusactivity", to find the
     * first entry.
     */
    override fun loadInto(map: MutableMap<String, RouteMeta>?) {
        // A null map means there is nowhere to register, so the method returns without adding
        // anything and without throwing; the caller gets no signal that nothing was loaded.
        if (map == null) {
            return
        }

        // Route type shared by every activity entry below; fragment entries use type2, declared
        // further down. Each entry picks type or type2 by its class, not by its path segment, so
        // the key alone does not tell which kind of route it is.
        val type = RouteType.ACTIVITY
        // Shape of the plain entries: no parameter map (null), priority -1 and extra
        // Int.MIN_VALUE. For this key the stored path becomes "/me/aboutusactivity" and the group
        // "me", the same word as the first segment of the key.
        map["/me/AboutUsActivity"] = RouteMeta.build(
            type,
            AboutUsActivity::class.java,
            "/me/aboutusactivity",
            "me",
            null, -1, Int.MIN_VALUE
        )
        // Every entry repeats this shape. A new route copied from one of them needs a key starting
        // with "/me/", the lowercase form of that key as the path, the literal group "me", and
        // type or type2 matching the class.
        map["/me/BroadcastSettingActivity"] =
            RouteMeta.build(
                type,
                BroadcastSettingActivity::class.java,
                "/me/broadcastsettingactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/FeedBackActivity"] =
            RouteMeta.build(
                type,
                FeedBackActivity::class.java,
                "/me/feedbackactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/FindPwdActivity"] =
            RouteMeta.build(
                type,
                FindPwdActivity::class.java,
                "/me/findpwdactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/FontSizeSettingActivity"] =
            RouteMeta.build(
                type,
                FontSizeSettingActivity::class.java,
                "/me/fontsizesettingactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/HistoryActivity"] =
            RouteMeta.build(
                type,
                HistoryActivity::class.java,
                "/me/historyactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        // Route type for every fragment entry. A lookup that finds one of these RouteMeta objects
        // gets a fragment class rather than an activity class, and whatever navigates with it has
        // to expect that.
        val type2 = RouteType.FRAGMENT
        // First fragment entry. It sits directly under "/me/", while most later fragments sit
        // under "/me/activity/" or "/me/fragment/", so the path prefix does not reliably indicate
        // the route type.
        map["/me/IntegralDaysTaskFragment"] =
            RouteMeta.build(
                type2,
                IntegralDaysTaskFragment::class.java,
                "/me/integraldaystaskfragment",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/LeaveMessageActivity"] =
            RouteMeta.build(
                type,
                LeaveMessageActivity::class.java,
                "/me/leavemessageactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/ModifyInfoActivity"] =
            RouteMeta.build(
                type,
                ModifyInfoActivity::class.java,
                "/me/modifyinfoactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/ModifyPwdActivity"] =
            RouteMeta.build(
                type,
                ModifyPwdActivity::class.java,
                "/me/modifypwdactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/MyCollectActivity"] =
            RouteMeta.build(
                type,
                MyCollectActivity::class.java,
                "/me/mycollectactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/MyMsgMergeActivity"] =
            RouteMeta.build(
                type,
                MyMsgMergeActivity::class.java,
                "/me/mymsgmergeactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/PersonFollowActivity"] =
            RouteMeta.build(
                type,
                PersonFollowActivity::class.java,
                "/me/personfollowactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/PersonHomeActivity"] =
            RouteMeta.build(
                type,
                PersonHomeActivity::class.java,
                "/me/personhomeactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/RegisterByPhoneActivity"] =
            RouteMeta.build(
                type,
                RegisterByPhoneActivity::class.java,
                "/me/registerbyphoneactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/SetPassActivity"] =
            RouteMeta.build(
                type,
                SetPassActivity::class.java,
                "/me/setpassactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        // Keys under "/me/activity/" start here. The extra segment exists only in the key and the
        // lowercase path; the group argument stays the literal "me".
        map["/me/activity/AbroadRealNameStatusActivity"] =
            RouteMeta.build(
                type,
                AbroadRealNameStatusActivity::class.java,
                "/me/activity/abroadrealnamestatusactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/BindingCottageActivity"] =
            RouteMeta.build(
                type,
                BindingCottageActivity::class.java,
                "/me/activity/bindingcottageactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/BindingStreetActivity"] =
            RouteMeta.build(
                type,
                BindingStreetActivity::class.java,
                "/me/activity/bindingstreetactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        // Although this key lies under "/me/activity/", the entry is a fragment route built with
        // type2 and CollectionFragment. The same holds for every fragment class registered under
        // this prefix below.
        map["/me/activity/CollectionFragment"] =
            RouteMeta.build(
                type2,
                CollectionFragment::class.java,
                "/me/activity/collectionfragment",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/CollectionMediaFragment"] =
            RouteMeta.build(
                type2,
                CollectionMediaFragment::class.java,
                "/me/activity/collectionmediafragment",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/ECardOpenBindActivity"] =
            RouteMeta.build(
                type,
                ECardOpenBindActivity::class.java,
                "/me/activity/ecardopenbindactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/ExaminationActivity"] =
            RouteMeta.build(
                type,
                ExaminationActivity::class.java,
                "/me/activity/examinationactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/IntegralFragment"] =
            RouteMeta.build(
                type2,
                IntegralFragment::class.java,
                "/me/activity/integralfragment",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/LeaveMessageFragment"] =
            RouteMeta.build(
                type2,
                LeaveMessageFragment::class.java,
                "/me/activity/leavemessagefragment",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/MediaCommentFragment"] =
            RouteMeta.build(
                type2,
                MediaCommentFragment::class.java,
                "/me/activity/mediacommentfragment",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/MyPrizeActivity"] =
            RouteMeta.build(
                type,
                MyPrizeActivity::class.java,
                "/me/activity/myprizeactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/NewsCommentFragment"] =
            RouteMeta.build(
                type2,
                NewsCommentFragment::class.java,
                "/me/activity/newscommentfragment",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/ServicePoliticActivity"] =
            RouteMeta.build(
                type,
                ServicePoliticActivity::class.java,
                "/me/activity/servicepoliticactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/SettingActivity"] =
            RouteMeta.build(
                type,
                SettingActivity::class.java,
                "/me/activity/settingactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/SettingUserInfoActivity"] =
            RouteMeta.build(
                type,
                SettingUserInfoActivity::class.java,
                "/me/activity/settinguserinfoactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/SmartCanteenSuccessActivity"] =
            RouteMeta.build(
                type,
                SmartCanteenSuccessActivity::class.java,
                "/me/activity/smartcanteensuccessactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/WalletFailPayActivity"] =
            RouteMeta.build(
                type,
                WalletFailPayActivity::class.java,
                "/me/activity/walletfailpayactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/WalletSuccessPayActivity"] =
            RouteMeta.build(
                type,
                WalletSuccessPayActivity::class.java,
                "/me/activity/walletsuccesspayactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        // The key does not follow the class name: "/me/bindPhone" leads to
        // BindOrModifyPhoneActivity, so a key derived from the class name would not find this
        // route.
        map["/me/bindPhone"] =
            RouteMeta.build(
                type,
                BindOrModifyPhoneActivity::class.java,
                "/me/bindphone",
                "me",
                null, -1, Int.MIN_VALUE
            )
        // "burstActivity" opens BurstListActivity.
        map["/me/burstActivity"] =
            RouteMeta.build(
                type,
                BurstListActivity::class.java,
                "/me/burstactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        // MyNewsFragment and MyVideoFragment are imported from app.mynews, yet they land in the
        // "me" group because their keys start with "/me/" and their group argument is "me".
        map["/me/fragment/MyNewsFragment"] =
            RouteMeta.build(
                type2,
                MyNewsFragment::class.java,
                "/me/fragment/mynewsfragment",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/fragment/MyVideoFragment"] =
            RouteMeta.build(
                type2,
                MyVideoFragment::class.java,
                "/me/fragment/myvideofragment",
                "me",
                null, -1, Int.MIN_VALUE
            )
        // Unlike the entries above, this one carries a parameter map with two names, "BIND_PHONE"
        // and "ONE_LOGIN", both with code 0. A lookup of "/me/loginByPhone" returns a RouteMeta
        // with destination LoginByPhoneActivity, path "/me/loginbyphone", group "me" and a map
        // holding these two names. A new HashMap is built on each call, so no two entries share
        // one parameter map.
        map["/me/loginByPhone"] = RouteMeta.build(
            type,
            LoginByPhoneActivity::class.java,
            "/me/loginbyphone",
            "me",
            hashMapOf(
                "BIND_PHONE" to 0,
                "ONE_LOGIN" to 0
            ),
            -1,
            Int.MIN_VALUE
        )
        map["/me/meActivity"] =
            RouteMeta.build(
                type,
                MeActivity::class.java,
                "/me/meactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        // The key "/me/meStyleHZFragment" leads to MeFragment, and no other entry here points at
        // MeFragment, so callers must use this exact key to reach it.
        map["/me/meStyleHZFragment"] =
            RouteMeta.build(
                type2,
                MeFragment::class.java,
                "/me/mestylehzfragment",
                "me",
                null, -1, Int.MIN_VALUE
            )
        // A fragment route that still carries a parameter map: the single name "channel" is
        // recorded with code 10, so parameter maps are not limited to activity entries.
        map["/me/videoListFragment"] = RouteMeta.build(
            type2,
            VideoListFragment::class.java,
            "/me/videolistfragment",
            "me",
            hashMapOf("channel" to 10),
            -1,
            Int.MIN_VALUE
        )
        // Lookup is by key alone, so the order of these assignments has no effect on which
        // RouteMeta a path resolves to.
        map["/me/activity/AbroadRealNameActivity"] =
            RouteMeta.build(
                type,
                AbroadRealNameActivity::class.java,
                "/me/activity/abroadrealnameactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/AccessControlActivity"] =
            RouteMeta.build(
                type,
                AccessControlActivity::class.java,
                "/me/activity/accesscontrolactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/BrandListOpenActivity"] =
            RouteMeta.build(
                type,
                BrandListOpenActivity::class.java,
                "/me/activity/brandlistopenactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/CanteenQrPaymentActivity"] =
            RouteMeta.build(
                type,
                CanteenQrPaymentActivity::class.java,
                "/me/activity/canteenqrpaymentactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/ECardOpenActivity"] =
            RouteMeta.build(
                type,
                ECardOpenActivity::class.java,
                "/me/activity/ecardopenactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/LiveAppointmentActivity"] =
            RouteMeta.build(
                type,
                LiveAppointmentActivity::class.java,
                "/me/activity/liveappointmentactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/PerfectRealNameActivity"] =
            RouteMeta.build(
                type,
                PerfectRealNameActivity::class.java,
                "/me/activity/perfectrealnameactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/PerfectRealNameSuccessActivity"] =
            RouteMeta.build(
                type,
                PerfectRealNameSuccessActivity::class.java,
                "/me/activity/perfectrealnamesuccessactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/SmartCanteenActivity"] =
            RouteMeta.build(
                type,
                SmartCanteenActivity::class.java,
                "/me/activity/smartcanteenactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/WalletActivity"] =
            RouteMeta.build(
                type,
                WalletActivity::class.java,
                "/me/activity/walletactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/WalletPayActivity"] =
            RouteMeta.build(
                type,
                WalletPayActivity::class.java,
                "/me/activity/walletpayactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        // The "/me/activity/account/" keys add one more segment, yet the group argument is still
        // the literal "me". The first two account entries carry no parameter map, unlike most of
        // those that follow.
        map["/me/activity/account/AccountSettingActivity"] =
            RouteMeta.build(
                type,
                AccountSettingActivity::class.java,
                "/me/activity/account/accountsettingactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/account/CashExpendListActivity"] =
            RouteMeta.build(
                type,
                CashExpendListActivity::class.java,
                "/me/activity/account/cashexpendlistactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        // The name "detailBean" is recorded here with code 11, while PresentListActivity below
        // records the same name with code 10. Codes are stored per entry, so one name can carry
        // different codes on different routes.
        map["/me/activity/account/ConsumptionDetailActivity"] = RouteMeta.build(
            type,
            ConsumptionDetailActivity::class.java,
            "/me/activity/account/consumptiondetailactivity",
            "me",
            hashMapOf("detailBean" to 11),
            -1,
            Int.MIN_VALUE
        )
        // Three parameters: "drawTarget" and "drawType" share code 3, and "payConfig" has code 10.
        // DrawListActivity, DrawSuccessActivity and DrawTypeActivity below record "payConfig" and
        // "drawType" with the same codes, so renaming one of those parameters or changing its code
        // may need the same edit in all four entries.
        map["/me/activity/account/DrawDetailActivity"] = RouteMeta.build(
            type,
            DrawDetailActivity::class.java,
            "/me/activity/account/drawdetailactivity",
            "me",
            hashMapOf(
                "drawTarget" to 3,
                "payConfig" to 10,
                "drawType" to 3
            ),
            -1,
            Int.MIN_VALUE
        )
        // Besides "payConfig" and "drawType", this entry records "userAccount" with code 10.
        // RewardCashListActivity and RewardGoldListActivity further down record the same name with
        // the same code.
        map["/me/activity/account/DrawListActivity"] = RouteMeta.build(
            type,
            DrawListActivity::class.java,
            "/me/activity/account/drawlistactivity",
            "me",
            hashMapOf(
                "payConfig" to 10,
                "userAccount" to 10,
                "drawType" to 3
            ),
            -1,
            Int.MIN_VALUE
        )
        // This entry has the widest parameter map in the group, at five names. "drawCount" is the
        // only name in this file recorded with code 7, and "drawRadio" shares code 3 with
        // "drawTarget" and "drawType".
        map["/me/activity/account/DrawSuccessActivity"] = RouteMeta.build(
            type,
            DrawSuccessActivity::class.java,
            "/me/activity/account/drawsuccessactivity",
            "me",
            hashMapOf(
                "drawTarget" to 3,
                "payConfig" to 10,
                "drawType" to 3,
                "drawRadio" to 3,
                "drawCount" to 7
            ),
            -1,
            Int.MIN_VALUE
        )
        map["/me/activity/account/DrawTypeActivity"] = RouteMeta.build(
            type,
            DrawTypeActivity::class.java,
            "/me/activity/account/drawtypeactivity",
            "me",
            hashMapOf(
                "payConfig" to 10,
                "drawType" to 3
            ),
            -1,
            Int.MIN_VALUE
        )
        map["/me/activity/account/GoldDetailListActivity"] =
            RouteMeta.build(
                type,
                GoldDetailListActivity::class.java,
                "/me/activity/account/golddetaillistactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        // "displayBottom" is recorded with code 0, the same code the "/me/loginByPhone" entry
        // gives both of its names.
        map["/me/activity/account/MyAccountActivity"] = RouteMeta.build(
            type,
            MyAccountActivity::class.java,
            "/me/activity/account/myaccountactivity",
            "me",
            hashMapOf("displayBottom" to 0),
            -1,
            Int.MIN_VALUE
        )
        // Same parameter name as the ConsumptionDetailActivity entry above but with code 10, so
        // the two routes describe "detailBean" differently.
        map["/me/activity/account/PresentListActivity"] = RouteMeta.build(
            type,
            PresentListActivity::class.java,
            "/me/activity/account/presentlistactivity",
            "me",
            hashMapOf("detailBean" to 10),
            -1,
            Int.MIN_VALUE
        )
        // This entry and the next record an identical parameter map, one name "userAccount" with
        // code 10, each built as its own HashMap.
        map["/me/activity/account/RewardCashListActivity"] =
            RouteMeta.build(
                type,
                RewardCashListActivity::class.java,
                "/me/activity/account/rewardcashlistactivity",
                "me",
                hashMapOf("userAccount" to 10),
                -1,
                Int.MIN_VALUE
            )
        map["/me/activity/account/RewardGoldListActivity"] =
            RouteMeta.build(
                type,
                RewardGoldListActivity::class.java,
                "/me/activity/account/rewardgoldlistactivity",
                "me",
                hashMapOf("userAccount" to 10),
                -1,
                Int.MIN_VALUE
            )
        // These four fragment classes come from the app.mynews package rather than
        // com.dravator.basic.me. They are still registered under "me" because the group follows
        // the path, not the package.
        map["/me/fragment/LiveAppointmentFragment"] =
            RouteMeta.build(
                type2,
                LiveAppointmentFragment::class.java,
                "/me/fragment/liveappointmentfragment",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/fragment/LiveNewAppointmentFragment"] =
            RouteMeta.build(
                type2,
                LiveNewAppointmentFragment::class.java,
                "/me/fragment/livenewappointmentfragment",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/AppThemeActivity"] =
            RouteMeta.build(
                type,
                AppThemeActivity::class.java,
                "/me/activity/appthemeactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/BindWechatActivity"] =
            RouteMeta.build(
                type,
                BindWechatActivity::class.java,
                "/me/activity/bindwechatactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        map["/me/activity/DefaultChannelActivity"] =
            RouteMeta.build(
                type,
                DefaultChannelActivity::class.java,
                "/me/activity/defaultchannelactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
        // The key ends in "DefaultChannelActivity1" with no underscore, while the class is
        // DefaultChannelActivity_1, so a key built from the class name with the underscore would
        // not match. The path is the lowercase key "/me/activity/defaultchannelactivity1".
        map["/me/activity/DefaultChannelActivity1"] =
            RouteMeta.build(
                type,
                DefaultChannelActivity_1::class.java,
                "/me/activity/defaultchannelactivity1",
                "me",
                null, -1, Int.MIN_VALUE
            )
        // This entry and the next build their parameter map with mapOf instead of hashMapOf.
        // RouteMeta.build accepts any Map, so both forms are taken, and each records "type" with
        // code 3.
        map["/me/activity/ExaminationListActivity"] =
            RouteMeta.build(
                type,
                ExaminationListActivity::class.java,
                "/me/activity/examinationlistactivity",
                "me",
                mapOf("type" to 3), -1, Int.MIN_VALUE
            )
        // A fragment route under "/me/activity/" whose parameter name and code match
        // ExaminationListActivity above; the two keys differ only in their last word, and type2
        // marks this one as a fragment.
        map["/me/activity/ExaminationListFragment"] =
            RouteMeta.build(
                type2,
                ExaminationListFragment::class.java,
                "/me/activity/examinationlistfragment",
                "me",
                mapOf("type" to 3), -1, Int.MIN_VALUE
            )
        // Last entry. After it the method returns with no result, and the caller's map now holds
        // every route written above for the "me" group.
        map["/me/activity/PunchTheClockActivity"] =
            RouteMeta.build(
                type,
                PunchTheClockActivity::class.java,
                "/me/activity/punchtheclockactivity",
                "me",
                null, -1, Int.MIN_VALUE
            )
    }
}
