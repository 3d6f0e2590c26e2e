package com.dravator.basic.dao.model.response.wallet

import kotlinx.serialization.Serializable

@Serializable
class BrandListBean {
    @Serializable
    class BrandItem
}
