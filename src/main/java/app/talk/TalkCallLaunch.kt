/*
 * Holds what a call screen needs to open its page and sign in.
 */
package app.talk

data class TalkCallLaunch(
    val url: String,
    val title: String,
    val username: String,
    val password: String,
    val serverUrl: String,
    val trustAllCerts: Boolean,
    val autoJoin: Boolean
)
