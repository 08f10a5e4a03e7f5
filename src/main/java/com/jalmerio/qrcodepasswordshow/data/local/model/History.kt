package com.jalmerio.qrcodepasswordshow.data.local.model

/**
 * One scanned network, a row of the history table. Kotlin callers name the values as the scan
 * reads them (date, ssid, decryptionMethod, isPasswordVisible); Java callers read them through the
 * getters of their columns (getTime, getName, getEncryption, getHidden). id is 0 until the row is
 * stored, then the row id.
 */
data class History(
    @get:JvmName("getTime") val date: Long,
    @get:JvmName("getName") val ssid: String,
    val password: String,
    @get:JvmName("getEncryption") val decryptionMethod: String,
    @get:JvmName("getHidden") val isPasswordVisible: Boolean
) {
    var id: Int = 0
}
