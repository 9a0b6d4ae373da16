package app.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.auth.AuthSession
import app.db.Contact
import app.session.AccountProvider
import app.sync2.SyncAdapter
import contactsdb.ContactReplace
import dbcalls.DbCalls
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import ru.torvanex.pelrotra.core.database.F7Database
import ru.torvanex.pelrotra.mobile.MainActivity
import testing.allNodes
import testing.rearmCompose
import testing.texts
import testing.windowNodes

/** The contacts tab's search field: the list keeps the contacts that hold the typed text. */
@RunWith(RobolectricTestRunner::class)
class ContactsSearchTest {
    private val server = MockWebServer()
    private val paused = ShadowChoreographer.isPaused()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(paused)
        server.shutdown()
        F7Database.instance?.close()
        F7Database.instance = null
    }

    private fun frames(n: Int = 1) = repeat(n) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    private fun shown() = windowNodes().flatMap { texts(it) }

    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            frames()
            if (done()) return
            Thread.sleep(30)
        }
    }

    @Test
    fun theSearchKeepsTheContactsHoldingTheText() {
        rearmCompose()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(404)
        }
        server.start()
        ShadowChoreographer.setPaused(true)
        val serverUrl = server.url("/").toString().trimEnd('/')
        val context = RuntimeEnvironment.getApplication()
        F7Database.instance = null
        // Two contacts synced a moment ago, so opening the tab asks the server nothing.
        val key = SyncAdapter.accountKey(AuthSession(serverUrl, "alice", "app-password", null, false))
        val dao = app.cloud.api.CloudApi(0).getF7Database(context).contactsDao()
        runBlocking {
            DbCalls.withTransaction(dao.db, ContactReplace(dao, key, listOf(
                Contact(key, "bob", "Боб Петров", "", "", "Contacts", "", "", "", "", "", "", "", "", ""),
                Contact(key, "anna", "Анна Смирнова", "", "", "Contacts", "", "", "", "", "", "", "", "", ""),
            ), null, 0))
        }
        context.getSharedPreferences("contacts_sync", 0).edit().putLong("last_sync_$key", System.currentTimeMillis())
            .putBoolean("photo_sync_done_$key", true).putBoolean("details_sync_done_$key", true).commit()
        AccountProvider(context).save(AuthSession(serverUrl, "alice", "app-password", null, false))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { "Контакты" in shown() }
        windowNodes().last { SemanticsActions.OnClick in it.config && allNodes(it).any { n -> "Контакты" in texts(n) } }
            .config[SemanticsActions.OnClick].action!!()
        waitUntil { "Боб Петров" in shown() && "Анна Смирнова" in shown() }
        assertEquals(listOf(true, true), listOf("Анна Смирнова" in shown(), "Боб Петров" in shown()))

        windowNodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("анна"))
        waitUntil { "Боб Петров" !in shown() }
        assertEquals(listOf(true, false), listOf("Анна Смирнова" in shown(), "Боб Петров" in shown()))
    }
}
