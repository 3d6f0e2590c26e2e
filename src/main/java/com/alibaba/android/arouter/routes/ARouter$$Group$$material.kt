package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.material.activity.ActivityChooseActivity
import com.dravator.material.activity.MaterialActivity
import com.dravator.material.activity.MaterialDetailActivity
import com.dravator.material.activity.MaterialUploadActivity
import com.dravator.material.activity.PhotoPreviewActivity

/**
 * Route table for the "material" group. All five routes are activities with no declared extras, so
 * each passes null for the extras map.
 */
class `ARouter$$Group$$material` : IRouteGroup {
  /**
   * Returns at once on a null map. Otherwise it writes five entries, replacing any values already
   * stored under the same keys.
   */
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    if (atlas == null) {
      return
    }
    // The key keeps its "ActivityChooseActivity" casing, and the path argument is its lowercased
    // form, "/material/activitychooseactivity".
    atlas["/material/ActivityChooseActivity"] = RouteMeta.build(RouteType.ACTIVITY, ActivityChooseActivity::class.java, "/material/activitychooseactivity", "material", null, -1, -2147483648)
    atlas["/material/MaterialActivity"] = RouteMeta.build(RouteType.ACTIVITY, MaterialActivity::class.java, "/material/materialactivity", "material", null, -1, -2147483648)
    atlas["/material/MaterialDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, MaterialDetailActivity::class.java, "/material/materialdetailactivity", "material", null, -1, -2147483648)
    atlas["/material/MaterialUploadActivity"] = RouteMeta.build(RouteType.ACTIVITY, MaterialUploadActivity::class.java, "/material/materialuploadactivity", "material", null, -1, -2147483648)
    atlas["/material/PhotoPreviewActivity"] = RouteMeta.build(RouteType.ACTIVITY, PhotoPreviewActivity::class.java, "/material/photopreviewactivity", "material", null, -1, -2147483648)
  }
}
