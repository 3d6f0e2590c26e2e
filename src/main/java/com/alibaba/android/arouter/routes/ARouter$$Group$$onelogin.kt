package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

/**
 * Registers the routes of the "onelogin" group.
 */

class `ARouter$$Group$$onelogin` : IRouteGroup {

    override fun loadInto(list : MutableMap<String, RouteMeta>?) {
        if(list == null) return


    }
}
