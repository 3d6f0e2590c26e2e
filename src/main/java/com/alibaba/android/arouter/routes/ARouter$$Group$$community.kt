package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.community.fragment.CommunityFragment
import com.dravator.basic.community.fragment.CommunitySearchFragment

/**
 * Route table for the "community" group. Keys add a second level, "activity/" or "fragment/",
 * after the group prefix, and that level is part of the key callers must use.
 */
class `ARouter$$Group$$community` : IRouteGroup {
  /**
   * Does nothing for a null map. Otherwise it writes two entries, overwriting any value already
   * stored under the same key.
   */
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    if (atlas == null) {
      return
    }
    atlas["/community/fragment/CommunitySearchFragment"] = RouteMeta.build(RouteType.FRAGMENT, CommunitySearchFragment::class.java, "/community/fragment/communitysearchfragment", "community", null, -1, -2147483648)
    // This is the only route in the group with a declared extra, "channel", paired with a type
    // code. The key is already lowercase, so it equals the path argument.
    atlas["/community/fragment/community"] = RouteMeta.build(RouteType.FRAGMENT, CommunityFragment::class.java, "/community/fragment/community", "community", mapOf("channel" to 10), -1, -2147483648)
  }
}
