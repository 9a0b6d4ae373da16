package app.account

/**
 * Being a data class, its toString and equality include appPassword.
 */
data class QrLoginResult(val serverUrl: String, val username: String, val appPassword: String)
