package app.files

/**
 * Carries the login, certificate-trust choice and both server addresses needed to open one
 * document.
 */
data class OfficeEditorLaunch(
    val url: String,
    val title: String,
    val username: String,
    val password: String,
    val trustAllCerts: Boolean,
    val serverUrl: String,
    val collaboraBaseUrl: String,
)
