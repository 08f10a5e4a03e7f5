package com.jalmerio.qrcodepasswordshow.data.local.model

/**
 * One network created in the app, a row of the created table. id is 0 until the row is stored,
 * then the row id.
 */
data class Create(
    val time: Long,
    val nickname: String,
    val name: String,
    val password: String,
    val encryption: String,
    val hidden: Boolean
) {
    var id: Int = 0
}
