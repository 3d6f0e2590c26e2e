/*
 * Registers one PROVIDER route into the caller's map, linking a service path to an implementation
 * class, and does nothing when the map is null.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import net.dravator.onelogin.OneLoginServiceImpl

/**
 * Registers the routes of the "onelogin" group.
 */

class `ARouter$$Group$$onelogin` : IRouteGroup {

    override fun loadInto(list : MutableMap<String, RouteMeta>?) {
        if(list == null) return

        // The path names "OneLoginService" but the target class is OneLoginServiceImpl, so lookups
        // must use the path, not the class name. The meta stores
        // "/onelogin/service/oneloginservice" and has no parameter map.
        var meta : RouteMeta = RouteMeta.build(RouteType.PROVIDER, OneLoginServiceImpl::class.java,"/onelogin/service/OneLoginService".lowercase(),"onelogin", null,-1, Integer.MIN_VALUE)
        list.put("/onelogin/service/OneLoginService", meta)

    }
}
