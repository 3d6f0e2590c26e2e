package com.dravator.basic.dao.model.response.wallet

import kotlinx.serialization.Serializable

/**
 * A page of the brands with a prepaid card: each brand's id (its card page takes it), name and logo.
 */
@Serializable
class BrandListBean {
    var list: MutableList<BrandItem> = mutableListOf()

    @Serializable
    class BrandItem {
        var id: String = ""
        var name: String = ""
        var logo: String = ""
    }
}
