package com.dravator.basic.community.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.wrapper.community.CommunityWrapper
import net.dravator.topics.fragment.InteractionTopicFragment

/**
 * The page of a community channel (source type "community"): the community's plates and their
 * posts, with 发帖, as the forum pages show them for the channel's alias.
 */
@Route(path = "/community/fragment/community")
class CommunityFragment : InteractionTopicFragment(), CommunityWrapper.View
