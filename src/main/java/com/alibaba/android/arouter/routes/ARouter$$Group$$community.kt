package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.community.activity.CommunityActivity
import com.dravator.basic.community.activity.CommunityChangeBbsActivity
import com.dravator.basic.community.activity.CommunityPhotoPreviewActivity
import com.dravator.basic.community.activity.CommunityPublicActivity
import com.dravator.basic.community.activity.NeighborDetailedActivity
import com.dravator.basic.community.activity.StreetSelectionActivity
import com.dravator.basic.community.fragment.ChangeBbsFragment
import com.dravator.basic.community.fragment.CommunityFragment
import com.dravator.basic.community.fragment.CommunityItemFragment
import com.dravator.basic.community.fragment.CommunitySearchFragment
import com.dravator.basic.community.fragment.StreetSelectionFragment
import com.dravator.basic.community.fragment.StreetsFragment

/**
 * Route table for the "community" group. Keys add a second level, "activity/" or "fragment/",
 * after the group prefix, and that level is part of the key callers must use.
 */
class `ARouter$$Group$$community` : IRouteGroup {
  /**
   * Does nothing for a null map. Otherwise it writes twelve entries, overwriting any value already
   * stored under the same key.
   */
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    if (atlas == null) {
      return
    }
    atlas["/community/activity/CommunityActivity"] = RouteMeta.build(RouteType.ACTIVITY, CommunityActivity::class.java, "/community/activity/communityactivity", "community", null, -1, -2147483648)
    atlas["/community/activity/CommunityChangeBbsActivity"] = RouteMeta.build(RouteType.ACTIVITY, CommunityChangeBbsActivity::class.java, "/community/activity/communitychangebbsactivity", "community", null, -1, -2147483648)
    atlas["/community/activity/CommunityPhotoPreviewActivity"] = RouteMeta.build(RouteType.ACTIVITY, CommunityPhotoPreviewActivity::class.java, "/community/activity/communityphotopreviewactivity", "community", null, -1, -2147483648)
    atlas["/community/activity/CommunityPublicActivity"] = RouteMeta.build(RouteType.ACTIVITY, CommunityPublicActivity::class.java, "/community/activity/communitypublicactivity", "community", null, -1, -2147483648)
    atlas["/community/activity/NeighborDetailedActivity"] = RouteMeta.build(RouteType.ACTIVITY, NeighborDetailedActivity::class.java, "/community/activity/neighbordetailedactivity", "community", null, -1, -2147483648)
    atlas["/community/activity/StreetSelectionActivity"] = RouteMeta.build(RouteType.ACTIVITY, StreetSelectionActivity::class.java, "/community/activity/streetselectionactivity", "community", null, -1, -2147483648)
    // The key ends in "ChangeBbs" while the class is ChangeBbsFragment. Lookups use the key, not
    // the class name.
    atlas["/community/fragment/ChangeBbs"] = RouteMeta.build(RouteType.FRAGMENT, ChangeBbsFragment::class.java, "/community/fragment/changebbs", "community", null, -1, -2147483648)
    atlas["/community/fragment/CommunityItemFragment"] = RouteMeta.build(RouteType.FRAGMENT, CommunityItemFragment::class.java, "/community/fragment/communityitemfragment", "community", null, -1, -2147483648)
    atlas["/community/fragment/CommunitySearchFragment"] = RouteMeta.build(RouteType.FRAGMENT, CommunitySearchFragment::class.java, "/community/fragment/communitysearchfragment", "community", null, -1, -2147483648)
    atlas["/community/fragment/StreetSelectionFragment"] = RouteMeta.build(RouteType.FRAGMENT, StreetSelectionFragment::class.java, "/community/fragment/streetselectionfragment", "community", null, -1, -2147483648)
    atlas["/community/fragment/StreetsFragment"] = RouteMeta.build(RouteType.FRAGMENT, StreetsFragment::class.java, "/community/fragment/streetsfragment", "community", null, -1, -2147483648)
    // This is the only route in the group with a declared extra, "channel", paired with a type
    // code. The key is already lowercase, so it equals the path argument.
    atlas["/community/fragment/community"] = RouteMeta.build(RouteType.FRAGMENT, CommunityFragment::class.java, "/community/fragment/community", "community", mapOf("channel" to 10), -1, -2147483648)
  }
}
