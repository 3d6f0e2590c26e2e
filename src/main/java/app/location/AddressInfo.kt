package app.location

/** Where the device is: coordinates and the parts of its address. */
data class AddressInfo(
    val longitude: Double,
    val latitude: Double,
    val province: String?,
    val city: String?,
    val area: String?,
    val address: String?,
    val simpleAddress: String?,
    /** The code of the district (the last part of a local channel's alias); null when the fix gives none. */
    val areaCode: String? = null
)
