package app.main

import androidx.compose.runtime.mutableStateOf
import app.auth.AuthSession
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login form's submit: a blank field sends nothing; credentials the server refuses show a message and sign nobody in. */
@RunWith(RobolectricTestRunner::class)
class LoginRefusalTest {

    @Test
    fun blankFieldSendsNothingAndRefusedCredentialsShowAMessage() {
        val server = MockWebServer()
        // An unexpected request gets a 404 at once instead of waiting for a queued answer.
        (server.dispatcher as QueueDispatcher).setFailFast(true)
        server.start()
        try {
            val loading = mutableStateOf(false)
            val url = mutableStateOf(server.url("/").toString())
            val user = mutableStateOf("anna")
            val password = mutableStateOf(" ")
            val error = mutableStateOf<String?>(null)
            val signedIn = mutableListOf<AuthSession>()
            fun submit() = runBlocking { submitLogin(this, loading, url, user, password, mutableStateOf(false), error, { signedIn += it }) }

            submit()
            assertEquals(0, server.requestCount)

            password.value = "wrong"
            server.enqueue(MockResponse().setResponseCode(401))
            submit()
            // NetworkErrorMapper's texts for the login request's failures (ServerRequestCoroutine.fetchAuthSession).
            assertEquals(
                "Неверный логин или пароль. Проверьте учётные данные. При включённой 2FA нужен пароль приложения из настроек безопасности.",
                error.value,
            )
            server.enqueue(MockResponse().setResponseCode(503))
            submit()
            assertEquals("HTTP 503", error.value)
            assertEquals(emptyList<AuthSession>(), signedIn)
            assertFalse(loading.value)
        } finally {
            server.shutdown()
        }
    }
}
