package com.jalmerio.qrcodepasswordshow.data.remote.model

/**
 * The app's remote config: the three ad unit ids and the app versions still supported, as text
 * (for example "5,6,7"). Read from the config API's JSON, whose keys are these names.
 */
data class MinSupportSdk(
    val bannerId: String?,
    val intrestitialId: String?,
    val nativeId: String?,
    val supportedAppVersions: String?
)
