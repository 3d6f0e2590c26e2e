package model

/**
 * A row of the search start page: a hot word, a service or a recommended user.
 */
class SearchItem {
    var title: String? = null
    var icon: String? = null
    var url: String? = null
    var clickText: String? = null
    var uid: Int = 0
    var fansCount: Int = 0
    var followStatus: Int = 0
    var followed: Boolean = false
}
