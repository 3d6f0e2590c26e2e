/*
 * Empty class that kotlinx.serialization can encode and decode; it carries no properties.
 */
package com.dravator.basic.dao.model.response.recommend

import kotlinx.serialization.Serializable

@Serializable
class ItemRecommend
