/*
 * Loads calendar events for the date range that the current view mode shows and writes either the
 * events or the error into the view model's state. It also logs in by fetching a page from the
 * given URL, scanning it for a state token and an optional request token, and then posting those
 * tokens with the user and password to the server's /login/v2/apptoken path. Both login requests
 * go through one client whose LoginCookies jar carries cookies from the first response to the
 * second. The jar stores only unexpired cookies and keeps the newest per name, domain and path.
 */
package app.account

import app.calendar.CalendarViewModel
import app.calendar.ViewMode
import app.auth.AuthSession
import app.sync2.CallEventHandler
import androidx.lifecycle.o1_2
import java.time.LocalDate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl

class LoginAndSyncCoroutine {

    suspend fun loadEvents(viewModel: CalendarViewModel, forceRefresh: Boolean, session: AuthSession) {
        val state = viewModel.uiState
        val repository = viewModel.repository
        if (forceRefresh) {
            // Only a forced refresh shows the spinner and clears a pending message; either way,
            // the success and failure branches set loading back to false.
            state.update { it.copy(loading = true, snackMessage = null) }
        }
        // State is read after that update, so the range follows the view mode, month, year or day
        // that is current at this moment.
        val current = state.value
        runCatching {
            when (current.viewMode) {
                ViewMode.MONTH -> {
                    val month = current.visibleMonth
                    val calendarIds = viewModel.selectedCalendarIds
                    // Widen the month to whole weeks, Monday through Sunday
                    var first = month.atDay(1)
                    // For March 2024 the 1st is a Friday, so first steps back to Monday 26
                    // February; the 31st is already a Sunday, so last stays.
                    while (first.dayOfWeek.value != 1) first = first.minusDays(1)
                    var last = month.atEndOfMonth()
                    while (last.dayOfWeek.value != 7) last = last.plusDays(1)
                    repository.loadEvents(session, first, last, calendarIds)
                }
                ViewMode.YEAR -> repository.loadEvents(session, LocalDate.of(current.visibleYear, 1, 1), LocalDate.of(current.visibleYear, 12, 31), viewModel.selectedCalendarIds)
                ViewMode.DAY -> repository.loadEvents(session, current.selectedDay, current.selectedDay, viewModel.selectedCalendarIds)
                ViewMode.WEEK -> {
                    var first = current.selectedDay
                    // Steps back to that week's Monday (ISO day 1), and the range ends six days
                    // later on Sunday.
                    while (first.dayOfWeek.value != 1) first = first.minusDays(1)
                    repository.loadEvents(session, first, first.plusDays(6), viewModel.selectedCalendarIds)
                }
                // List view spans from a week before the selected day to 60 days after it.
                ViewMode.LIST -> repository.loadEvents(session, current.selectedDay.minusDays(7), current.selectedDay.plusDays(60), viewModel.selectedCalendarIds)
            }
        }.onSuccess { events ->
            state.update { it.copy(loading = false, events = events) }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // runCatching also catches cancellation, so that error is rethrown above to let the
            // coroutine stop; other errors become the snack message, and SessionExpiredException
            // also sets unauthorized.
            state.update { it.copy(loading = false, snackMessage = error.message, unauthorized = error is SessionExpiredException) }
        }
    }

    suspend fun loginFromUrl(input: String, user: String, password: String): Boolean {
        val loginUrl = input.trim().takeIf { it.startsWith("http://", ignoreCase = true) || it.startsWith("https://", ignoreCase = true) } ?: return false
        // One client serves both requests, so cookies set during the page fetch, including those
        // set along redirects, are sent back with the POST.
        val client = CallEventHandler.Builder()
            .cookieJar(LoginCookies())
            .followRedirects(true)
            .build()
        val pollResponse = client.newCall(o1_2(4).apply { l0(loginUrl); M() }.v()).execute()
        // use closes the response, and because use is inline, the return false inside it leaves
        // loginFromUrl itself.
        val body = pollResponse.use { response ->
            if (!response.isSuccessful) return false
            response.body?.string().orEmpty()
        }
        // Takes the first capture group of each pattern; without a state token there is nothing to
        // post, while the request token is optional.
        val stateToken = LoginUrlParser.stateTokenPattern.find(body)?.groupValues?.get(1)?.trim().orEmpty()
        if (stateToken.isBlank()) return false
        val requestToken = LoginUrlParser.requestTokenPattern.find(body)?.groupValues?.get(1)?.trim().orEmpty()
        // Finds the server root by cutting before /index.php, else before /login/v2, else after
        // the host; a URL ending in /sub/login/v2 keeps its /sub prefix, and the result loses any
        // trailing slash before /login/v2/apptoken is appended.
        val base = loginUrl.trim()
            .let { url ->
                when {
                    url.contains("/index.php") -> url.substringBefore("/index.php")
                    url.contains("/login/v2") -> url.substringBefore("/login/v2")
                    else -> {
                        val schemeEnd = url.indexOf("://")
                        if (schemeEnd == -1) url else {
                            val pathStart = url.indexOf('/', schemeEnd + 3)
                            if (pathStart == -1) url else url.substring(0, pathStart)
                        }
                    }
                }
            }
            .trimEnd('/')
            .let { "$it/login/v2/apptoken" }
        val postRequest = FormBody.Builder().apply {
            add("stateToken", stateToken)
            add("user", user)
            add("password", password)
            if (requestToken.isNotBlank()) add("requesttoken", requestToken)
        }.build()
        val postResponse = client.newCall(o1_2(4).apply { l0(base); Z("POST", postRequest) }.v()).execute()
        // True for any 2xx status; 200 already falls under isSuccessful.
        return postResponse.use { it.isSuccessful || it.code == 200 }
    }
}

/** A session's cookies (the login's two requests, the office editor's client), newest per name, domain and path, as HeaderList keeps them. */
internal class LoginCookies : CookieJar {
    /**
     * Kept in arrival order, and saveFromResponse leaves only the newest cookie per name, domain
     * and path.
     */
    private val cookies = ArrayList<Cookie>()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        this.cookies.removeAll { old -> cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path } }
        // Incoming cookies that have already expired still evict the stored cookie with the same
        // key but are not kept, which lets a server delete a cookie.
        this.cookies.addAll(cookies.filter { it.expiresAt > System.currentTimeMillis() })
    }

    /**
     * Expiry is checked again here because stored cookies can lapse after they were saved.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> = cookies.filter { it.expiresAt > System.currentTimeMillis() && it.matches(url) }
}
