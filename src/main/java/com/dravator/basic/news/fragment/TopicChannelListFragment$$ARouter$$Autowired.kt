/*
 * Copies route arguments from a TopicChannelListFragment's arguments bundle into its topicBean,
 * channelId and channelName fields; the fragment triggers it from reloadData through
 * ARouter.getInstance().inject(this).
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.topic.NewsTopicBean

class `TopicChannelListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is null or of any other type throws IllegalStateException instead of
        // skipping injection.
        val substitute = target as? TopicChannelListFragment
                ?: throw IllegalStateException("The target that needs to be injected must be TopicChannelListFragment, please check your code!")
        // Each value is assigned only when non-null, so an absent key or a null entry leaves the
        // field's current value unchanged.
        val topicBean = substitute.arguments?.getParcelable<NewsTopicBean>("topicBean")
        if (topicBean != null) {
            substitute.topicBean = topicBean

        }
        if (substitute.arguments?.containsKey("channelId") == true) {
            val channelId = substitute.arguments?.getString("channelId")
            if (channelId != null) {
                substitute.channelId = channelId

            }
        }
        if (substitute.arguments?.containsKey("channelName") == true) {
            val channelName = substitute.arguments?.getString("channelName")
            if (channelName != null) {
                substitute.channelName = channelName

            }
        }
    }
}
