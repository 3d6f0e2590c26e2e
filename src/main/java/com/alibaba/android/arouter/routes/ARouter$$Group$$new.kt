package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

/**
 * Registers the routes of the "new" group.
 */

class `ARouter$$Group$$new` : IRouteGroup {

    override fun loadInto(list : MutableMap<String, RouteMeta>?) {
        if(list == null) return


    }
}
