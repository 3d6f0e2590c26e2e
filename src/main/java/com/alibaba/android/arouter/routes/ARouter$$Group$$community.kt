/*
 * Adds the community group's three routes, one activity and two fragments, to the router's path
 * map when loadInto runs. A null map is left untouched, and each call writes fresh RouteMeta
 * objects under the same keys.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.community.activity.CommunityActivity
import com.dravator.basic.community.fragment.CommunityFragment
import com.dravator.basic.community.fragment.CommunitySearchFragment

class `ARouter$$Group$$community` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    if (atlas == null) {
      return
    }
    atlas["/community/activity/CommunityActivity"] = RouteMeta.build(RouteType.ACTIVITY, CommunityActivity::class.java, "/community/activity/communityactivity", "community", null, -1, -2147483648)
    atlas["/community/fragment/CommunitySearchFragment"] = RouteMeta.build(RouteType.FRAGMENT, CommunitySearchFragment::class.java, "/community/fragment/communitysearchfragment", "community", null, -1, -2147483648)
    // Unlike the other two routes, this key's last segment differs from the class name. It is also
    // the only route here that declares a parameter, channel, with code 10.
    atlas["/community/fragment/community"] = RouteMeta.build(RouteType.FRAGMENT, CommunityFragment::class.java, "/community/fragment/community", "community", mapOf("channel" to 10), -1, -2147483648)
  }
}
