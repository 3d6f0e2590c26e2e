/*
 * Registers a single FRAGMENT route, "/new/PartyFragment", into the caller's map, and registers
 * nothing when that map is null.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.news.fragment.PartyFragment

/**
 * Registers the routes of the "new" group.
 */

class `ARouter$$Group$$new` : IRouteGroup {

    override fun loadInto(list : MutableMap<String, RouteMeta>?) {
        if(list == null) return

        // This is the only route here with a parameter map, holding one entry, "channel" to 10.
        // The stored path is lowercased to "/new/partyfragment", while the key keeps its capitals.
        var meta : RouteMeta = RouteMeta.build(RouteType.FRAGMENT, PartyFragment::class.java,"/new/PartyFragment".lowercase(),"new", hashMapOf("channel" to 10),-1, Integer.MIN_VALUE)
        list.put("/new/PartyFragment", meta)

    }
}
