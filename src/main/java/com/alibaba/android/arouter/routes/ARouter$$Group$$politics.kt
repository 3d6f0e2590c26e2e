package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.module_politics.activity.MyPoliticsActivity
import com.dravator.module_politics.activity.NewPoliticActivity
import com.dravator.module_politics.activity.PoliticAddQaActivity
import com.dravator.module_politics.activity.PoliticDetailActivity
import com.dravator.module_politics.activity.PoliticMoreActivity
import com.dravator.module_politics.activity.PoliticsCommonQuestionsActivity
import com.dravator.module_politics.activity.PoliticsQuestionSearchActivity
import com.dravator.module_politics.activity.PoliticsRankListActivity
import com.dravator.module_politics.fragment.MyPoliticsFragment
import com.dravator.module_politics.fragment.NewPoliticFragment
import com.dravator.module_politics.fragment.NewPoliticListFragment
import com.dravator.module_politics.fragment.PoliticFragment
import com.dravator.module_politics.fragment.PoliticMoreFragment
import com.dravator.module_politics.fragment.PoliticSearchFragment

/**
 * Registers the routes of the "politics" group.
 */

class `ARouter$$Group$$politics` : IRouteGroup {

    /**
     * Registers each route under its path exactly as written, while the RouteMeta holds the
     * lowercased path. Map keys are case-sensitive, so "/politics/newPoliticFragment" must be
     * looked up with its lowercase n.
     */
    override fun loadInto(list : MutableMap<String, RouteMeta>?) {
        // With a null map the method returns at once and registers nothing.
        if(list == null) return

        var meta : RouteMeta = RouteMeta.build(RouteType.ACTIVITY, MyPoliticsActivity::class.java,"/politics/MyPoliticsActivity".lowercase(),"politics", null,-1, Integer.MIN_VALUE)
        // Each put stores the current meta object before the variable is reassigned. A repeated
        // path would overwrite the earlier entry.
        list.put("/politics/MyPoliticsActivity", meta)
        meta = RouteMeta.build(RouteType.FRAGMENT, MyPoliticsFragment::class.java,"/politics/MyPoliticsFragment".lowercase(),"politics", null,-1, Integer.MIN_VALUE)
        list.put("/politics/MyPoliticsFragment", meta)
        meta = RouteMeta.build(RouteType.ACTIVITY, NewPoliticActivity::class.java,"/politics/NewPoliticActivity".lowercase(),"politics", null,-1, Integer.MIN_VALUE)
        list.put("/politics/NewPoliticActivity", meta)
        // Routes with arguments pass RouteMeta.build's parameter-type argument instead of null.
        // Each key is paired with a number, and the same key keeps the same number across routes,
        // e.g. "type" with 3 and "keyword", "contentId" or "searchKey" with 8.
        meta = RouteMeta.build(RouteType.FRAGMENT, NewPoliticListFragment::class.java,"/politics/NewPoliticListFragment".lowercase(),"politics", hashMapOf("politicType" to 3,"keyword" to 8),-1, Integer.MIN_VALUE)
        list.put("/politics/NewPoliticListFragment", meta)
        meta = RouteMeta.build(RouteType.ACTIVITY, PoliticAddQaActivity::class.java,"/politics/PoliticAddQaActivity".lowercase(),"politics", null,-1, Integer.MIN_VALUE)
        list.put("/politics/PoliticAddQaActivity", meta)
        meta = RouteMeta.build(RouteType.ACTIVITY, PoliticMoreActivity::class.java,"/politics/PoliticMoreActivity".lowercase(),"politics", null,-1, Integer.MIN_VALUE)
        list.put("/politics/PoliticMoreActivity", meta)
        meta = RouteMeta.build(RouteType.FRAGMENT, PoliticMoreFragment::class.java,"/politics/PoliticMoreFragment".lowercase(),"politics", null,-1, Integer.MIN_VALUE)
        list.put("/politics/PoliticMoreFragment", meta)
        meta = RouteMeta.build(RouteType.ACTIVITY, PoliticsCommonQuestionsActivity::class.java,"/politics/PoliticsCommonQuestionsActivity".lowercase(),"politics", hashMapOf("type" to 3),-1, Integer.MIN_VALUE)
        list.put("/politics/PoliticsCommonQuestionsActivity", meta)
        meta = RouteMeta.build(RouteType.ACTIVITY, PoliticsQuestionSearchActivity::class.java,"/politics/PoliticsQuestionSearchActivity".lowercase(),"politics", hashMapOf("type" to 3),-1, Integer.MIN_VALUE)
        list.put("/politics/PoliticsQuestionSearchActivity", meta)
        meta = RouteMeta.build(RouteType.ACTIVITY, PoliticsRankListActivity::class.java,"/politics/PoliticsRankListActivity".lowercase(),"politics", null,-1, Integer.MIN_VALUE)
        list.put("/politics/PoliticsRankListActivity", meta)
        // From here the paths start the last segment in lowercase, e.g.
        // "/politics/newPoliticFragment" for NewPoliticFragment. The key is not derived from the
        // class name.
        meta = RouteMeta.build(RouteType.FRAGMENT, NewPoliticFragment::class.java,"/politics/newPoliticFragment".lowercase(),"politics", null,-1, Integer.MIN_VALUE)
        list.put("/politics/newPoliticFragment", meta)
        meta = RouteMeta.build(RouteType.ACTIVITY, PoliticDetailActivity::class.java,"/politics/politicDetailActivity".lowercase(),"politics", hashMapOf("contentId" to 8),-1, Integer.MIN_VALUE)
        list.put("/politics/politicDetailActivity", meta)
        meta = RouteMeta.build(RouteType.FRAGMENT, PoliticFragment::class.java,"/politics/politicFragment".lowercase(),"politics", hashMapOf("type" to 3),-1, Integer.MIN_VALUE)
        list.put("/politics/politicFragment", meta)
        meta = RouteMeta.build(RouteType.FRAGMENT, PoliticSearchFragment::class.java,"/politics/politicSearchFragment".lowercase(),"politics", hashMapOf("searchKey" to 8,"type" to 3),-1, Integer.MIN_VALUE)
        list.put("/politics/politicSearchFragment", meta)

    }
}
