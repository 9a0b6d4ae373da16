package app.auth

/** The start of a login flow v2: the token and endpoint to poll, and the login page to open. */
data class PollLoginResult(val token: String, val endpoint: String, val login: String)

/** A finished login: the server's base URL, the HTTP status, the user name and the app password (token). */
data class OneTimeLoginResult(val baseUrl: String, val code: Int, val username: String, val token: String)
