package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.module_politics.activity.PoliticAddQaActivity
import com.dravator.module_politics.activity.PoliticsQuestionSearchActivity
import com.dravator.module_politics.fragment.PoliticFragment
import com.dravator.module_politics.fragment.PoliticSearchFragment

/**
 * Registers the routes of the "politics" group.
 */

class `ARouter$$Group$$politics` : IRouteGroup {

    /**
     * Registers each route under its path exactly as written, while the RouteMeta holds the
     * lowercased path. Map keys are case-sensitive, so "/politics/politicFragment" must be
     * looked up with its lowercase p.
     */
    override fun loadInto(list : MutableMap<String, RouteMeta>?) {
        // With a null map the method returns at once and registers nothing.
        if(list == null) return

        var meta : RouteMeta = RouteMeta.build(RouteType.ACTIVITY, PoliticAddQaActivity::class.java,"/politics/PoliticAddQaActivity".lowercase(),"politics", null,-1, Integer.MIN_VALUE)
        list.put("/politics/PoliticAddQaActivity", meta)
        meta = RouteMeta.build(RouteType.ACTIVITY, PoliticsQuestionSearchActivity::class.java,"/politics/PoliticsQuestionSearchActivity".lowercase(),"politics", hashMapOf("type" to 3),-1, Integer.MIN_VALUE)
        list.put("/politics/PoliticsQuestionSearchActivity", meta)
        meta = RouteMeta.build(RouteType.FRAGMENT, PoliticFragment::class.java,"/politics/politicFragment".lowercase(),"politics", hashMapOf("type" to 3),-1, Integer.MIN_VALUE)
        list.put("/politics/politicFragment", meta)
        meta = RouteMeta.build(RouteType.FRAGMENT, PoliticSearchFragment::class.java,"/politics/politicSearchFragment".lowercase(),"politics", hashMapOf("searchKey" to 8,"type" to 3),-1, Integer.MIN_VALUE)
        list.put("/politics/politicSearchFragment", meta)

    }
}
