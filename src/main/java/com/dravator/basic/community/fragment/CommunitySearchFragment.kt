package com.dravator.basic.community.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import net.dravator.topics.fragment.InteractionTopicFragment

/**
 * The community and forum results of a search: the posts of every plate whose title or text holds
 * the words in "search_key".
 */
@Route(path = "/community/fragment/CommunitySearchFragment")
class CommunitySearchFragment : InteractionTopicFragment() {
    override val plateCode: String = ""
}
