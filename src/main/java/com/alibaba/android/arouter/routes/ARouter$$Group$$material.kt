package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

/**
 * Route table for the "material" group. Its five activities (material library, upload, detail,
 * photo preview, activity choice) are not in the app, and nothing opens their paths, so it holds none.
 */
class `ARouter$$Group$$material` : IRouteGroup {
  /**
   * Writes nothing.
   */
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    if (atlas == null) {
      return
    }
  }
}
