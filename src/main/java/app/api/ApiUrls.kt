package app.api

object ApiUrls {
    @JvmField
    val BASE_URL = "https://backend-api-2.newsportal.example/"

    /**
     * API请求使用的BaseURL
     */
    fun getBaseUrl(): String {
        return BASE_URL
    }

    fun getUgcDetailInfoUrl(): String {
        return "${BASE_URL}appServer/ugcDetailInfo/getUgcDetailInfo"
    }

    fun getWorksSubmitUrl(): String {
        return "${BASE_URL}race_to_top/newPersonalWorksInfo/worksSubmit"
    }

    fun getListUgcRecommendUrl(): String {
        return "${BASE_URL}appServer/ugcDetailInfo/listRecommend"
    }

    fun getListHotNewsUrl(): String {
        return "${BASE_URL}appServer/hotContentInfo/listNews"
    }

    fun getListAdminTopicUrl(): String {
        return "${BASE_URL}race_to_top/newPersonalWorksInfo/listAdminTopic"
    }

    fun getMediaInfoUrl(): String {
        return "${BASE_URL}appServer/mediaInfo/getMediaInfo"
    }

    fun getRecommendUgcDetailInfoUrl(): String {
        return "${BASE_URL}appServer/ugcDetailInfo/getRecommendUgcDetailInfo"
    }

    /** The works of a user by kind (ugcType): the same list as getUgcDetailInfoUrl(). */
    fun ugcListUrl(): String {
        return getUgcDetailInfoUrl()
    }

    /** The news the user published (ugcType 2). */
    fun myNewsListUrl(): String {
        return getUgcDetailInfoUrl()
    }

    /** The topics a work can be published under. */
    fun listTopicUrl(): String {
        return getListAdminTopicUrl()
    }
}
