/*
 * Plain holder for a live business entry; every property is nullable and defaults to null.
 */
package com.dravator.basic.dao.model.response.live

data class LiveBusinessData(
    var id: String? = null,
    var name: String? = null,
    var shop: String? = null,
    var prize: String? = null,
    var prizeFake: String? = null,
    var pic: String? = null,
    var url: String? = null
)
