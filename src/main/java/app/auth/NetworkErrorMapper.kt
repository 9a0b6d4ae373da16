/*
 * Runs an authentication session fetch on the IO dispatcher and turns any failure into a Result
 * that carries a user-facing Russian message. A successful result passes through unchanged and
 * cancellation is rethrown. Other exceptions are classified by type and message text in a fixed
 * priority order, and the original exception is kept as the cause.
 */
package app.auth

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException

import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Переводит сетевые исключения в понятные сообщения на русском.
 */
object NetworkErrorMapper {
    /** Выполняет запрос в IO-диспетчере и возвращает результат или ошибку с понятным сообщением */
    suspend fun executeRequest(session: AuthSession): Result<AuthSession> {
        val result = runCatching {
            withContext(Dispatchers.IO) {
                ServerRequestCoroutine(session).fetchAuthSession()
            }
        }
        // On success the original Result is returned as is, without building a new one.
        val t = result.exceptionOrNull() ?: return result
        // runCatching also catches CancellationException, so rethrowing it keeps coroutine
        // cancellation propagating instead of becoming an ordinary failure.
        if (t is CancellationException) throw t
        val msg = t.message.orEmpty()
        // Branches are checked top to bottom, so the TLS checks win: an SSLHandshakeException
        // whose message contains "401" still gets the HTTPS text.
        val text = when {
            t is SSLPeerUnverifiedException ||
            t is SSLHandshakeException ||
            t is CertPathValidatorException ||
            t is SSLException ||
            msg.contains("not verified", ignoreCase = true) ||
            msg.contains("CertificateException", ignoreCase = true) ||
            msg.contains("Trust anchor", ignoreCase = true) ->
                "Ошибка HTTPS: сертификат не совпадает с адресом сервера. Проверьте URL (https://ваш-домен). Для внутреннего dev-сервера без Let's Encrypt включите «Доверять сертификату»."
            t is UnknownHostException ->
                "Сервер не найден. Проверьте адрес (например https://cloud.ваш-домен.ru)."
            t is ConnectException ->
                "Не удалось подключиться к серверу. Проверьте интернет и адрес."
            t is SocketTimeoutException ->
                "Сервер не отвечает (таймаут)."
            // These are substring matches anywhere in the message, so any text containing "401" or
            // "997" gets the credentials message.
            msg.contains("401", ignoreCase = true) ||
            msg.contains("Unauthorised", ignoreCase = true) ||
            msg.contains("997", ignoreCase = true) ->
                "Неверный логин или пароль. Проверьте учётные данные. При включённой 2FA нужен пароль приложения из настроек безопасности."
            msg.startsWith("Auth failed:") -> {
                // For example, "Auth failed: token expired" yields "token expired", while "Auth
                // failed: " with nothing after falls back to the generic text.
                val detail = msg.removePrefix("Auth failed: ")
                if (detail.isBlank()) "Ошибка авторизации" else detail
            }
            msg.isBlank() -> "Ошибка входа"
            else -> msg
        }
        // The original exception is passed as the cause, so callers can show the text and still
        // inspect the underlying error.
        return Result.failure(Exception(text, t))
    }
}
