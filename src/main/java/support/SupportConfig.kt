/*
 * Groups the support API base, server address, credentials and connection flags into one immutable
 * value.
 */
package support

internal data class SupportConfig(
    val supportApiBase: String,
    val serverAddress: String?,
    val clientReadReceipts: Boolean,
    val isSupportAdmin: Boolean,
    val username: String,
    val serverUrl: String,
    val appPassword: String,
    val trustAllCerts: Boolean,
)
