/*
 * Carries one server login as an immutable value; fetchAuthSession returns a copy with davUserId
 * filled.
 */
package app.auth

data class AuthSession(
    val serverUrl: String,
    val username: String,
    val appPassword: String,
    val davUserId: String?, // из /cloud/user → ocs.data.id
    val trustAllCerts: Boolean
)
