/*
 * Writes the core group's three routes into the supplied path map and does nothing when the map is
 * null. The test fragment and the audio player take no parameters, so their entries pass null
 * where a parameter map would go.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.core.activity.AudioPlayerActivity
import com.dravator.basic.core.o2o.O2OClientActivity
import com.dravator.basic.core.widget.TestFragment

/**
 * Route table for the "core" group, mixing fragment and activity entries.
 */
class `ARouter$$Group$$core` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    if (atlas == null) {
      return
    }
    atlas["/core/TestFragment"] = RouteMeta.build(RouteType.FRAGMENT, TestFragment::class.java, "/core/testfragment", "core", null, -1, -2147483648)
    atlas["/core/activity/AudioPlayerActivity"] = RouteMeta.build(RouteType.ACTIVITY, AudioPlayerActivity::class.java, "/core/activity/audioplayeractivity", "core", null, -1, -2147483648)
    // This is the group's only route with parameters: KEY_O2O_URL has code 8 and page_info has
    // code 10, the same codes the other groups give action_id and channel.
    atlas["/core/activity/O2OClientActivity"] = RouteMeta.build(RouteType.ACTIVITY, O2OClientActivity::class.java, "/core/activity/o2oclientactivity", "core", mapOf("KEY_O2O_URL" to 8, "page_info" to 10), -1, -2147483648)
  }
}
