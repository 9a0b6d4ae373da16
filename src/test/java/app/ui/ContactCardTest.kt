package app.ui

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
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
import ru.torvanex.pelrotra.core.database.F7Database
import ru.torvanex.pelrotra.mobile.MainActivity
import testing.allNodes
import testing.rearmCompose
import testing.texts
import testing.windowNodes

/** The contacts tab lists the stored contacts; one tapped opens its card, whose site row opens the contact's site. */
@RunWith(RobolectricTestRunner::class)
class ContactCardTest {
    @Before
    fun rearmComposeMainDispatcher() {
        rearmCompose()
    }

    @Test
    fun theContactsCardOpensItsSite() {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(404)
        }
        server.start()
        val paused = ShadowChoreographer.isPaused()
        ShadowChoreographer.setPaused(true)
        try {
            val serverUrl = server.url("/").toString().trimEnd('/')
            val context = RuntimeEnvironment.getApplication()
            F7Database.instance = null
            // A recent complete sync: the tab shows the stored rows without asking the server.
            val key = SyncAdapter.accountKey(AuthSession(serverUrl, "alice", "app-password", null, false))
            val dao = app.cloud.api.CloudApi(0).getF7Database(context).contactsDao()
            runBlocking {
                DbCalls.withTransaction(dao.db, ContactReplace(dao, key, listOf(
                    Contact(key, "bob", "Боб Петров", "", "", "Contacts", "", "", "", "", "", "https://bob.example", "", "", ""),
                ), null, 0))
            }
            context.getSharedPreferences("contacts_sync", 0).edit().putLong("last_sync_$key", System.currentTimeMillis())
                .putBoolean("photo_sync_done_$key", true).putBoolean("details_sync_done_$key", true).commit()
            AccountProvider(context).save(AuthSession(serverUrl, "alice", "app-password", null, false))
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            fun waitFor(text: String) {
                for (i in 0 until 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                    if (windowNodes().any { text in texts(it) }) return
                    Thread.sleep(30)
                }
            }
            fun tap(text: String) {
                waitFor(text)
                windowNodes().last { SemanticsActions.OnClick in it.config && allNodes(it).any { n -> text in texts(n) } }
                    .config[SemanticsActions.OnClick].action!!()
            }
            // The tab lists the stored contact; its row opens the card.
            tap("Контакты")
            waitFor("Боб Петров")
            assertTrue(windowNodes().flatMap { texts(it) }.let { "Боб Петров" in it && "Поиск файлов" !in it })
            tap("Боб Петров")
            tap("Сайт")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

            val opened = shadowOf(controller.get()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://bob.example", opened.dataString)
            // The open sheet asks for frames while it lives: the next test's looper would never idle.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            ShadowChoreographer.setPaused(paused)
            server.shutdown()
            F7Database.instance?.close()
            F7Database.instance = null
        }
    }
}
