/*
 * Immutable holder of six strings and a trustAllCerts flag, exposed as plain JVM fields with value
 * equality.
 */
package app.files

data class OfficeEditorLaunch(
    @JvmField val url: String,
    @JvmField val title: String,
    @JvmField val username: String,
    @JvmField val password: String,
    @JvmField val trustAllCerts: Boolean,
    @JvmField val serverUrl: String,
    @JvmField val collaboraBaseUrl: String,
)
