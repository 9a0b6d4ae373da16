/*
 * Groups a server, user and password into one immutable value.
 */
package app.account

data class CredentialParams(
    val server: String,
    val user: String,
    val password: String
)
