/*
 * Drives the real main activity for a saved account against a local mock server, and checks the
 * account sheet and the top-bar menu through their semantics. Each test goes through
 * withMainScreen, which sets up the server, the account and the permissions, then tears them down.
 * Links are checked through the next ACTION_VIEW intent started. The browser-login test returns a
 * scanned code as an activity result and reads the form posted back to the server.
 */
package ru.torvanex.pelrotra.mobile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.auth.AuthSession
import app.session.AccountProvider
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import ru.torvanex.pelrotra.mobile.qr.F7QrScannerActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import testing.allNodes
import testing.rearmCompose
import testing.texts
import testing.windowNodes

/** The main screen's account sheet: the account's name from the server, About with the version, the server pages it links, the browser-login approval. */
@RunWith(RobolectricTestRunner::class)
class AccountSheetTest {
    @Before
    fun rearmComposeMainDispatcher() {
        rearmCompose()
    }

    /**
     * The main screen for alice's account (its app password) on a server that answers with [answer], with [permissions]
     * granted; [test] gets the activity's controller and the server's address once the Files tab shows. The sheet and its
     * dialogs are windows of their own beside the activity's; they ask for frames while they live, so the Choreographer is
     * paused and the activity closed at the end: the next test's looper would never idle.
     */
    private fun withMainScreen(
        answer: (RecordedRequest) -> MockResponse,
        vararg permissions: String,
        test: (ActivityController<MainActivity>, String) -> Unit,
    ) {
        // A fresh server for each call keeps each test's answer function and recorded requests
        // separate.
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start()
        // The earlier Choreographer state is kept so the finally block can restore it, even when
        // the test fails.
        val paused = ShadowChoreographer.isPaused()
        ShadowChoreographer.setPaused(true)
        try {
            val app = RuntimeEnvironment.getApplication()
            val serverUrl = server.url("/").toString().trimEnd('/')
            AccountProvider(app).save(AuthSession(serverUrl, "alice", "app-password", null, false))
            shadowOf(app).grantPermissions(*permissions)
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            // waitFor gives up silently after 100 tries, so a missing Files tab shows up only as a
            // later assertion failure.
            waitFor("Файлы")
            test(controller, serverUrl)
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            ShadowChoreographer.setPaused(paused)
            server.shutdown()
        }
    }

    private fun shown() = windowNodes().flatMap { texts(it) }

    /**
     * Polls up to 100 times. Each round advances the main looper by 20 ms, then sleeps 30 ms of
     * real time so that off-thread work such as server calls can finish. The text matches as a
     * substring.
     */
    private fun waitFor(text: String) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (shown().any { text in it }) return
            Thread.sleep(30)
        }
    }

    /**
     * Clicks the last clickable node that has a matching node under it; when several qualify, the
     * last in windowNodes' order wins.
     */
    private fun tap(match: (SemanticsNode) -> Boolean) =
        windowNodes().last { SemanticsActions.OnClick in it.config && allNodes(it).any(match) }.config[SemanticsActions.OnClick].action!!()

    /** The top bar's account button opens the account sheet. */
    private fun openAccountSheet() =
        tap { "Аккаунт" in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }

    @Test
    fun theAccountSheetShowsTheServersNameAndAboutShowsTheVersion() = withMainScreen({ request ->
        if (request.path!!.contains("/cloud/user")) MockResponse().setBody("""{"ocs":{"data":{"id":"alice","displayname":"Alice Smith"}}}""")
        else MockResponse().setResponseCode(404)
    }) { _, _ ->
        openAccountSheet()
        // waitFor does not fail on timeout, so the assertTrue carries the failure, with the shown
        // texts as its message.
        waitFor("Alice Smith")
        assertTrue(shown().toString(), "Alice Smith" in shown())
        tap { "О программе и что нового" in texts(it) }
        waitFor("Версия")
        assertTrue(shown().toString(), shown().any { it.startsWith("Версия ") })
    }

    /**
     * Every request gets 404 here, so the profile link has to be built from the saved server
     * address and user name alone.
     */
    @Test
    fun theProfileLinkOpensTheAccountsProfilePage() = withMainScreen({ MockResponse().setResponseCode(404) }) { _, serverUrl ->
        openAccountSheet()
        waitFor("Открыть профиль")
        tap { "Открыть профиль" in texts(it) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("$serverUrl/u/alice", opened.dataString)
    }

    @Test
    fun thePersonalSettingsEntryOpensTheServersSettingsPage() = withMainScreen({ MockResponse().setResponseCode(404) }) { _, serverUrl ->
        openAccountSheet()
        waitFor("Личные настройки")
        tap { "Личные настройки" in texts(it) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("$serverUrl/settings/user", opened.dataString)
    }

    @Test
    fun theBrowserQrButtonScansABrowsersLoginCodeAndApprovesTheLogin() {
        // Filled on the server's dispatcher thread and polled from the test thread, hence a
        // blocking queue.
        val approvals = java.util.concurrent.LinkedBlockingQueue<String>()
        withMainScreen({ request ->
            when {
                // The login page for any flow token answers with the two hidden fields the app has
                // to send back.
                request.path!!.startsWith("/login/v2/flow/") ->
                    MockResponse().setBody("""<input name="stateToken" value="st-1"><input name="requesttoken" value="rq-1">""")
                // Records the posted form body for the assertion below.
                request.path!! == "/login/v2/apptoken" -> MockResponse().setBody("{}").also { approvals += request.body.readUtf8() }
                else -> MockResponse().setResponseCode(404)
            }
        }, "android.permission.CAMERA") { controller, serverUrl ->
            openAccountSheet()
            waitFor("Открыть профиль")
            tap { "Сканировать QR браузера" in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The scan is started for a result, so the test answers it with receiveResult instead
            // of running the scanner.
            val scan = shadowOf(controller.get()).nextStartedActivityForResult
            assertEquals(F7QrScannerActivity::class.java.name, scan.intent.component!!.className)
            // The scanned code is the flow URL on the mock server.
            shadowOf(controller.get()).receiveResult(
                scan.intent, Activity.RESULT_OK,
                Intent().putExtra("ru.torvanex.pelrotra.mobile.qr_scan_result", "$serverUrl/login/v2/flow/abc123"),
            )
            // The login page's state token goes back with the account's credentials.
            var approval: String? = null
            // Up to 100 rounds, each of 20 ms of looper time and a 30 ms wait on the queue;
            // continue skips the rounds where no approval has arrived yet.
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                approval = approvals.poll(30, java.util.concurrent.TimeUnit.MILLISECONDS) ?: continue
                break
            }
            // The fields arrive form-encoded in this order: state token, user, password, request
            // token.
            assertEquals("stateToken=st-1&user=alice&password=app-password&requesttoken=rq-1", approval)
        }
    }

    /** The top bar's menu: Notes and the server's external site open in the browser, a section's entry switches to it. */
    @Test
    fun theAppMenuOpensNotesAndExternalSitesInTheBrowserAndSwitchesSections() = withMainScreen({ request ->
        if (request.path!!.startsWith("/ocs/v2.php/apps/external/api/v1")) {
            // One external site; its menu entry is expected to open its URL in the browser.
            MockResponse().setBody("""{"ocs":{"data":[{"id":4,"name":"Wiki","url":"https://wiki.example/","icon":"","redirect":1}]}}""")
        } else MockResponse().setResponseCode(404)
    }) { _, serverUrl ->
        fun pick(label: String): Intent? {
            // Each pick opens the menu, waits for the label, taps it and returns the activity that
            // was started, or null.
            tap { "Меню" in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }
            waitFor(label)
            tap { label in texts(it) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        val notes = pick("Заметки")!!
        assertEquals(Intent.ACTION_VIEW, notes.action)
        assertEquals("$serverUrl/apps/notes/", notes.dataString)
        val site = pick("Wiki")!!
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals("https://wiki.example/", site.dataString)
        // Support switches to a section of the app, so it must not start a browser view.
        assertTrue(pick("Поддержка")?.action != Intent.ACTION_VIEW)
        // The menu closes as the section opens
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Done once the support section's text shows and the menu's Notes entry is gone.
            if ("Мои запросы" in shown() && "Заметки" !in shown()) break
        }
        assertTrue(shown().toString(), "Мои запросы" in shown() && "Заметки" !in shown())
    }
}
