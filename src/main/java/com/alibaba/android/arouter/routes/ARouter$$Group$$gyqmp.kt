/*
 * Puts the gyqmp group's two routes, a question-submit activity and a politics fragment, into the
 * router's path map. Neither takes parameters, and a null map makes loadInto return before writing
 * anything.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import net.dravator.gyqmp.ui.activity.GyQmpQuestionSubmitActivity
import politics.GyQmpPoliticsMainFragment

class `ARouter$$Group$$gyqmp` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    if (atlas == null) {
      return
    }
    atlas["/gyqmp/activity/GyQmpQuestionSubmitActivity"] = RouteMeta.build(RouteType.ACTIVITY, GyQmpQuestionSubmitActivity::class.java, "/gyqmp/activity/gyqmpquestionsubmitactivity", "gyqmp", null, -1, -2147483648)
    // This fragment's class comes from a different package than the activity above, yet both
    // entries are filed under the gyqmp group name.
    atlas["/gyqmp/fragment/GyQmpPoliticsMainFragment"] = RouteMeta.build(RouteType.FRAGMENT, GyQmpPoliticsMainFragment::class.java, "/gyqmp/fragment/gyqmppoliticsmainfragment", "gyqmp", null, -1, -2147483648)
  }
}
