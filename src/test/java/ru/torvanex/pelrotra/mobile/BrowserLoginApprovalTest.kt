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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import ru.torvanex.pelrotra.mobile.qr.F7QrScannerActivity
import testing.allNodes
import testing.rearmCompose
import testing.texts
import testing.windowNodes

/** The account sheet's settings row scans a browser's login QR code and approves that login with the account. */
@RunWith(RobolectricTestRunner::class)
class BrowserLoginApprovalTest {
    @Before
    fun rearmComposeMainDispatcher() {
        rearmCompose()
    }

    @Test
    fun aScannedBrowserLoginIsApprovedWithTheAccount() {
        // The login flow's requests, apart from the main screen's own.
        val logins = java.util.concurrent.LinkedBlockingQueue<String>()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path!!.startsWith("/login/v2/") -> {
                    logins.add("${request.method} ${request.path} ${request.body.readUtf8()}")
                    if (request.method == "GET") MockResponse().setBody("""<form><input type="hidden" name="stateToken" value="st-1"><input name="requesttoken" value="rq-1"></form>""") else MockResponse()
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        val paused = ShadowChoreographer.isPaused()
        ShadowChoreographer.setPaused(true)
        try {
            val app = RuntimeEnvironment.getApplication()
            val serverUrl = server.url("/").toString().trimEnd('/')
            AccountProvider(app).save(AuthSession(serverUrl, "alice", "app-password", null, false))
            shadowOf(app).grantPermissions("android.permission.CAMERA")
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            fun shown() = windowNodes().flatMap { texts(it) }
            fun waitFor(text: String) {
                for (i in 0 until 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                    if (text in shown()) return
                    Thread.sleep(30)
                }
            }
            fun tap(match: (SemanticsNode) -> Boolean) =
                windowNodes().last { SemanticsActions.OnClick in it.config && allNodes(it).any(match) }.config[SemanticsActions.OnClick].action!!()
            waitFor("Файлы")
            tap { "Аккаунт" in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }
            waitFor("Настройки")
            tap { "Настройки" in texts(it) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

            val started = shadowOf(controller.get()).nextStartedActivityForResult
            assertEquals(F7QrScannerActivity::class.java.name, started.intent.component?.className)
            shadowOf(controller.get()).receiveResult(
                started.intent, Activity.RESULT_OK,
                Intent().putExtra("ru.torvanex.pelrotra.mobile.qr_scan_result", "$serverUrl/login/v2/flow/abc"),
            )
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                if (ShadowToast.showedToast("Браузер авторизован") || ShadowToast.showedToast("Не удалось подтвердить вход в браузере")) break
                Thread.sleep(30)
            }
            val page = logins.poll()
            val approval = logins.poll().orEmpty()

            assertEquals("GET /login/v2/flow/abc ", page)
            assertTrue(approval, approval.startsWith("POST /login/v2/apptoken ") &&
                "stateToken=st-1" in approval && "user=alice" in approval && "password=app-password" in approval)
            assertTrue(ShadowToast.showedToast("Браузер авторизован"))
            // The open sheet asks for frames while it lives: the next test's looper would never idle.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            ShadowChoreographer.setPaused(paused)
            server.shutdown()
        }
    }
}
