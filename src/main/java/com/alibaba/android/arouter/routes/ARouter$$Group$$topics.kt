/*
 * Registers the topics group's routes in a route map. The group has one fragment and two
 * activities, each keyed by its path. Each RouteMeta carries the route type, the target class, the
 * path in lower case and the group name.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import net.dravator.topics.activity.PlateDetailActivity
import net.dravator.topics.activity.ReleaseActivity
import net.dravator.topics.fragment.InteractionTopicFragment

/**
 * Route table for the "topics" group (the forum): the @Route paths of its screens.
 */
class `ARouter$$Group$$topics` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // A null map is left untouched.
    if (atlas == null) {
      return
    }
    atlas["/topics/InteractionTopicFragment"] = RouteMeta.build(RouteType.FRAGMENT, InteractionTopicFragment::class.java, "/topics/interactiontopicfragment", "topics", null, -1, -2147483648)
    atlas["/topics/PlateDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, PlateDetailActivity::class.java, "/topics/platedetailactivity", "topics", null, -1, -2147483648)
    atlas["/topics/ReleaseActivity"] = RouteMeta.build(RouteType.ACTIVITY, ReleaseActivity::class.java, "/topics/releaseactivity", "topics", null, -1, -2147483648)
  }
}
