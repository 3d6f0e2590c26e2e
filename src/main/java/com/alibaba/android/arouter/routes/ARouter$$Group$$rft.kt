/*
 * Fills a caller-supplied map with the "rft" group's ten routes: two activities and eight
 * fragments, each keyed by its path exactly as written. loadInto reads no state of its own and
 * returns without effect on a null map. Some keys begin with a capital after "/rft/" and others
 * with a small letter. Because keys are case-sensitive, callers must match each spelling exactly.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.rft.activity.RftVodDetailActivity
import com.dravator.basic.rft.activity.RtfRadioVodDetailActivity
import com.dravator.basic.rft.fragment.RFTFragment
import com.dravator.basic.rft.fragment.RftChatFragment
import com.dravator.basic.rft.fragment.RftProgramVodListFragment
import com.dravator.basic.rft.fragment.RftSearchFragment
import com.dravator.basic.rft.fragment.RftVodListFragment
import rft.RftEEDSFragment
import rft.RftListenerRadioFragment
import rft.RtfBroadcastFragment

/**
 * Registers the routes of the "rft" group.
 */

class `ARouter$$Group$$rft` : IRouteGroup {

    /**
     * Builds each RouteMeta with a lowercased path, a type and an optional parameter map, then
     * puts it under its original-case key.
     */
    override fun loadInto(list : MutableMap<String, RouteMeta>?) {
        if(list == null) return

        // The first five routes carry no parameter map. Parameter maps begin with
        // RtfBroadcastFragment.
        var meta : RouteMeta = RouteMeta.build(RouteType.FRAGMENT, RftChatFragment::class.java,"/rft/RftChatFragment".lowercase(),"rft", null,-1, Integer.MIN_VALUE)
        list.put("/rft/RftChatFragment", meta)
        meta = RouteMeta.build(RouteType.FRAGMENT, RftProgramVodListFragment::class.java,"/rft/RftProgramVodListFragment".lowercase(),"rft", null,-1, Integer.MIN_VALUE)
        list.put("/rft/RftProgramVodListFragment", meta)
        // The class is RtfRadioVodDetailActivity but the path reads "Rft". The key
        // "/rft/RftRadioVodDetailActivity" is the one callers must use.
        meta = RouteMeta.build(RouteType.ACTIVITY, RtfRadioVodDetailActivity::class.java,"/rft/RftRadioVodDetailActivity".lowercase(),"rft", null,-1, Integer.MIN_VALUE)
        list.put("/rft/RftRadioVodDetailActivity", meta)
        meta = RouteMeta.build(RouteType.ACTIVITY, RftVodDetailActivity::class.java,"/rft/RftVodDetailActivity".lowercase(),"rft", null,-1, Integer.MIN_VALUE)
        list.put("/rft/RftVodDetailActivity", meta)
        meta = RouteMeta.build(RouteType.FRAGMENT, RftVodListFragment::class.java,"/rft/RftVodListFragment".lowercase(),"rft", null,-1, Integer.MIN_VALUE)
        list.put("/rft/RftVodListFragment", meta)
        // This route carries one parameter, "channel" to 10. The three routes after it add "type"
        // to 3 to the same channel entry.
        meta = RouteMeta.build(RouteType.FRAGMENT, RtfBroadcastFragment::class.java,"/rft/RtfBroadcastFragment".lowercase(),"rft", hashMapOf("channel" to 10),-1, Integer.MIN_VALUE)
        list.put("/rft/RtfBroadcastFragment", meta)
        // The key starts with a small letter, "/rft/rftEEDSFragment", unlike the class
        // RftEEDSFragment. A lookup with "/rft/RftEEDSFragment" misses.
        meta = RouteMeta.build(RouteType.FRAGMENT, RftEEDSFragment::class.java,"/rft/rftEEDSFragment".lowercase(),"rft", hashMapOf("channel" to 10,"type" to 3),-1, Integer.MIN_VALUE)
        list.put("/rft/rftEEDSFragment", meta)
        meta = RouteMeta.build(RouteType.FRAGMENT, RFTFragment::class.java,"/rft/rftFragment".lowercase(),"rft", hashMapOf("channel" to 10,"type" to 3),-1, Integer.MIN_VALUE)
        list.put("/rft/rftFragment", meta)
        meta = RouteMeta.build(RouteType.FRAGMENT, RftListenerRadioFragment::class.java,"/rft/rftListenerRadioFragment".lowercase(),"rft", hashMapOf("channel" to 10,"type" to 3),-1, Integer.MIN_VALUE)
        list.put("/rft/rftListenerRadioFragment", meta)
        // The key is spelled "/rft/rftSerachFragment" and must be used in exactly that form. Its
        // parameters match the politics search fragment: "searchKey" to 8 and "type" to 3.
        meta = RouteMeta.build(RouteType.FRAGMENT, RftSearchFragment::class.java,"/rft/rftSerachFragment".lowercase(),"rft", hashMapOf("searchKey" to 8,"type" to 3),-1, Integer.MIN_VALUE)
        list.put("/rft/rftSerachFragment", meta)

    }
}
