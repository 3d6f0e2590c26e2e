/*
 * Named integer codes for the feed's item_type field, so callers compare raw item type values
 * against constants rather than bare numbers.
 */
package com.dravator.basic.dao.model.response.recommend

object DiscoveryConstants {
    /**
     * 信息流item_type
     * 0 信息流标准新闻样式
     * 1 焦点图 tag列表
     * 2 浮层广告
     * 3 无关闭按钮广告(5s关闭)
     * 4 有关闭按钮广告(10s关闭)
     * 5 有关闭按钮广告(15s关闭)
     * 11 横向广告
     */
    const val ITEM_TYPE_RECOMMEND = 0
    const val ITEM_TYPE_BANNER = 1
    const val ITEM_TYPE_AD = 2
    const val ITEM_TYPE_AD5 = 3
    const val ITEM_TYPE_AD10 = 4
    const val ITEM_TYPE_AD15 = 5

    /**
     * The value jumps from 5 to 11, so raw values 6 through 10 match none of these constants.
     */
    const val ITEM_TYPE_BANNER2 = 11
}
