/*
 * Registers the civilization route group's thirteen screens, six fragments and seven activities,
 * in a map the caller supplies, keyed by route path. A router calls loadInto once for the group
 * and later finds a path by exact key lookup. From the stored RouteMeta it reads the target class,
 * route type, group name, parameter kinds, priority and extra value. The method keeps no state, so
 * each call replaces every entry with a fresh RouteMeta.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.civilization.activity.ActionDetailsActivity
import com.dravator.basic.civilization.activity.ActionListActivity
import com.dravator.basic.civilization.activity.ActionShowDetailsActivity
import com.dravator.basic.civilization.activity.BaseSubsDetailsActivity
import com.dravator.basic.civilization.activity.CalendarActivity
import com.dravator.basic.civilization.activity.PracticeDetailsActivity
import com.dravator.basic.civilization.activity.StationListActivity
import com.dravator.basic.civilization.fragment.ActionDetailFragment
import com.dravator.basic.civilization.fragment.ActionPracticeFragment
import com.dravator.basic.civilization.fragment.ActionShowDetailsFragment
import com.dravator.basic.civilization.fragment.ActionShowFragment
import com.dravator.basic.civilization.fragment.BaseSubsDetailsFragment
import com.dravator.basic.civilization.fragment.TreeListFragment

class `ARouter$$Group$$civilization` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // A null map is skipped quietly: nothing is written and no error is raised, so the group adds
    // no routes.
    if (atlas == null) {
      return
    }
    // Each key keeps its mixed case, while the path passed to build is the all-lowercase form, so
    // a lookup must match the key's exact spelling. Every entry here also passes priority -1 and
    // an extra of -2147483648, which is Int.MIN_VALUE.
    atlas["/civilization/ACTION_SHOW_FRAGMENT"] = RouteMeta.build(RouteType.FRAGMENT, ActionShowFragment::class.java, "/civilization/action_show_fragment", "civilization", null, -1, -2147483648)
    atlas["/civilization/ActionDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT, ActionDetailFragment::class.java, "/civilization/actiondetailfragment", "civilization", null, -1, -2147483648)
    atlas["/civilization/ActionPracticeFragment"] = RouteMeta.build(RouteType.FRAGMENT, ActionPracticeFragment::class.java, "/civilization/actionpracticefragment", "civilization", null, -1, -2147483648)
    atlas["/civilization/ActionShowDetailsFragment"] = RouteMeta.build(RouteType.FRAGMENT, ActionShowDetailsFragment::class.java, "/civilization/actionshowdetailsfragment", "civilization", null, -1, -2147483648)
    atlas["/civilization/BaseSubsDetailsFragment"] = RouteMeta.build(RouteType.FRAGMENT, BaseSubsDetailsFragment::class.java, "/civilization/basesubsdetailsfragment", "civilization", null, -1, -2147483648)
    atlas["/civilization/TreeListFragment"] = RouteMeta.build(RouteType.FRAGMENT, TreeListFragment::class.java, "/civilization/treelistfragment", "civilization", null, -1, -2147483648)
    // The parameter map pairs each key the target reads with an integer kind code, and routes
    // without parameters pass null instead. Here action_id has code 8, the same as on the
    // show-details activity below.
    atlas["/civilization/actionDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, ActionDetailsActivity::class.java, "/civilization/actiondetailactivity", "civilization", mapOf("action_id" to 8), -1, -2147483648)
    atlas["/civilization/actionListActivity"] = RouteMeta.build(RouteType.ACTIVITY, ActionListActivity::class.java, "/civilization/actionlistactivity", "civilization", null, -1, -2147483648)
    atlas["/civilization/actionShowDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, ActionShowDetailsActivity::class.java, "/civilization/actionshowdetailactivity", "civilization", mapOf("action_id" to 8), -1, -2147483648)
    atlas["/civilization/baseSubsDetailsActivity"] = RouteMeta.build(RouteType.ACTIVITY, BaseSubsDetailsActivity::class.java, "/civilization/basesubsdetailsactivity", "civilization", mapOf("details_result" to 10), -1, -2147483648)
    // This route has the most parameters in the group, five keys over four distinct codes: is_subs
    // and isUpdate are both 0, max_count is 3, base_id is 8 and mHistoryBean is 10.
    atlas["/civilization/calendarActivity"] = RouteMeta.build(RouteType.ACTIVITY, CalendarActivity::class.java, "/civilization/calendaractivity", "civilization", mapOf("max_count" to 3, "is_subs" to 0, "base_id" to 8, "mHistoryBean" to 10, "isUpdate" to 0), -1, -2147483648)
    atlas["/civilization/practiceDetailsActivity"] = RouteMeta.build(RouteType.ACTIVITY, PracticeDetailsActivity::class.java, "/civilization/practicedetailsactivity", "civilization", mapOf("requestType" to 3, "requestId" to 8), -1, -2147483648)
    atlas["/civilization/stationListActivity"] = RouteMeta.build(RouteType.ACTIVITY, StationListActivity::class.java, "/civilization/stationlistactivity", "civilization", mapOf("bundle" to 10), -1, -2147483648)
  }
}
