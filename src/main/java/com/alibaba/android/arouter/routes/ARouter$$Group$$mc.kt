/*
 * Fills a caller-supplied route map with the "mc" group's 14 routes: nine activities and five
 * fragments, each keyed by its path. loadInto is the only method. It keeps no state of its own and
 * writes only into the map it is given. Calling it again puts fresh RouteMeta objects under the
 * same 14 keys, replacing the earlier ones.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.certification.activity.AuthBindActivity
import com.dravator.certification.activity.AuthGroupActivity
import com.dravator.certification.activity.AuthInfoActivity
import com.dravator.certification.activity.AuthInfoDetailActivity
import com.dravator.certification.activity.AuthPermissionListActivity
import com.dravator.certification.activity.AuthStatusActivity
import com.dravator.certification.activity.LetterOfResidenceActivity
import com.dravator.certification.activity.MCertificationActivity
import com.dravator.certification.activity.RegisterCertificationActivity
import com.dravator.certification.fragment.AuthInfoFragment
import com.dravator.certification.fragment.AuthPermissionListFragment
import com.dravator.certification.fragment.McCompanyFragment
import com.dravator.certification.fragment.McGovernmentFragment
import com.dravator.certification.fragment.McPersonalFragment

/**
 * Registers the routes of the "mc" group.
 */

class `ARouter$$Group$$mc` : IRouteGroup {

    /**
     * Builds one RouteMeta per route and puts it into the map. The single var meta is rebuilt
     * before each put, so every entry holds its own object. All 14 keys differ, so no put
     * overwrites another route from this method.
     */
    override fun loadInto(list : MutableMap<String, RouteMeta>?) {
        // A null map means nothing is registered and the method returns quietly, without throwing.
        if(list == null) return

        // The RouteMeta stores the lowercased path, here "/mc/activity/authbindactivity". Every
        // route in this group passes null for its parameter map and the same trailing -1 and
        // Integer.MIN_VALUE.
        var meta : RouteMeta = RouteMeta.build(RouteType.ACTIVITY, AuthBindActivity::class.java,"/mc/activity/AuthBindActivity".lowercase(),"mc", null,-1, Integer.MIN_VALUE)
        // The key keeps its mixed case, "/mc/activity/AuthBindActivity", and map lookups are
        // case-sensitive. A caller asking for the lowercased form stored in meta would not find
        // this entry.
        list.put("/mc/activity/AuthBindActivity", meta)
        meta = RouteMeta.build(RouteType.ACTIVITY, AuthGroupActivity::class.java,"/mc/activity/AuthGroupActivity".lowercase(),"mc", null,-1, Integer.MIN_VALUE)
        list.put("/mc/activity/AuthGroupActivity", meta)
        meta = RouteMeta.build(RouteType.ACTIVITY, AuthInfoActivity::class.java,"/mc/activity/AuthInfoActivity".lowercase(),"mc", null,-1, Integer.MIN_VALUE)
        list.put("/mc/activity/AuthInfoActivity", meta)
        meta = RouteMeta.build(RouteType.ACTIVITY, AuthInfoDetailActivity::class.java,"/mc/activity/AuthInfoDetailActivity".lowercase(),"mc", null,-1, Integer.MIN_VALUE)
        list.put("/mc/activity/AuthInfoDetailActivity", meta)
        // This route is typed FRAGMENT even though its path sits under "/mc/activity/". The type,
        // not the path prefix, marks what kind of target it is.
        meta = RouteMeta.build(RouteType.FRAGMENT, AuthInfoFragment::class.java,"/mc/activity/AuthInfoFragment".lowercase(),"mc", null,-1, Integer.MIN_VALUE)
        list.put("/mc/activity/AuthInfoFragment", meta)
        meta = RouteMeta.build(RouteType.ACTIVITY, AuthPermissionListActivity::class.java,"/mc/activity/AuthPermissionListActivity".lowercase(),"mc", null,-1, Integer.MIN_VALUE)
        list.put("/mc/activity/AuthPermissionListActivity", meta)
        meta = RouteMeta.build(RouteType.FRAGMENT, AuthPermissionListFragment::class.java,"/mc/activity/AuthPermissionListFragment".lowercase(),"mc", null,-1, Integer.MIN_VALUE)
        list.put("/mc/activity/AuthPermissionListFragment", meta)
        meta = RouteMeta.build(RouteType.ACTIVITY, AuthStatusActivity::class.java,"/mc/activity/AuthStatusActivity".lowercase(),"mc", null,-1, Integer.MIN_VALUE)
        list.put("/mc/activity/AuthStatusActivity", meta)
        meta = RouteMeta.build(RouteType.ACTIVITY, LetterOfResidenceActivity::class.java,"/mc/activity/LetterOfResidenceActivity".lowercase(),"mc", null,-1, Integer.MIN_VALUE)
        list.put("/mc/activity/LetterOfResidenceActivity", meta)
        meta = RouteMeta.build(RouteType.ACTIVITY, MCertificationActivity::class.java,"/mc/activity/MCertificationActivity".lowercase(),"mc", null,-1, Integer.MIN_VALUE)
        list.put("/mc/activity/MCertificationActivity", meta)
        // The three Mc*Fragment routes follow the same pattern. Each is typed FRAGMENT, keyed
        // under "/mc/activity/" by its class name, and takes no parameter map.
        meta = RouteMeta.build(RouteType.FRAGMENT, McCompanyFragment::class.java,"/mc/activity/McCompanyFragment".lowercase(),"mc", null,-1, Integer.MIN_VALUE)
        list.put("/mc/activity/McCompanyFragment", meta)
        meta = RouteMeta.build(RouteType.FRAGMENT, McGovernmentFragment::class.java,"/mc/activity/McGovernmentFragment".lowercase(),"mc", null,-1, Integer.MIN_VALUE)
        list.put("/mc/activity/McGovernmentFragment", meta)
        meta = RouteMeta.build(RouteType.FRAGMENT, McPersonalFragment::class.java,"/mc/activity/McPersonalFragment".lowercase(),"mc", null,-1, Integer.MIN_VALUE)
        list.put("/mc/activity/McPersonalFragment", meta)
        // This is the last put. Insertion order here has no effect on lookups by key.
        meta = RouteMeta.build(RouteType.ACTIVITY, RegisterCertificationActivity::class.java,"/mc/activity/RegisterCertificationActivity".lowercase(),"mc", null,-1, Integer.MIN_VALUE)
        list.put("/mc/activity/RegisterCertificationActivity", meta)

    }
}
