/*
 * Copies the "topicBean" Parcelable extra into TopicChannelListActivity when RouterHelper injects
 * it. Any other target type throws IllegalStateException, and a null intent or missing extra
 * leaves the field unchanged.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.topic.NewsTopicBean

import app.router.RouterHelper

class `TopicChannelListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? TopicChannelListActivity
        ?: throw IllegalStateException("The target that needs to be injected must be TopicChannelListActivity, please check your code!")
    val intent = substitute.intent
    if (intent != null) {
      intent.getParcelableExtra<NewsTopicBean>("topicBean")?.let {
        substitute.topicBean = it
      }
    }
  }
}
