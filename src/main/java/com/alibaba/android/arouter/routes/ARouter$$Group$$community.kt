package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

/**
 * Route table for the "community" group. Keys add a second level, "activity/" or "fragment/",
 * after the group prefix, and that level is part of the key callers must use.
 */
class `ARouter$$Group$$community` : IRouteGroup {
  /**
   * Writes nothing: the group's screens are not in the app.
   */
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    if (atlas == null) {
      return
    }
  }
}
