package app.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import app.auth.AuthSession
import app.db.Contact
import app.session.AccountProvider
import app.sync2.SyncAdapter
import contactsdb.ContactReplace
import dbcalls.DbCalls
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/**
 * The contacts tab's add button opens the new-contact form; the name and e-mail typed there are saved for the account
 * (the save first asks the server for the account's user id, to find its address book).
 */
@RunWith(RobolectricTestRunner::class)
class AddContactTest {
    @Before
    fun rearmComposeMainDispatcher() {
        rearmCompose()
    }

    @Test
    fun theAddButtonsFormSavesTheTypedContact() {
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
            // A recent complete sync: opening the tab shows the stored rows without asking the server.
            val key = SyncAdapter.accountKey(AuthSession(serverUrl, "alice", "app-password", null, false))
            val dao = app.cloud.api.CloudApi(0).getF7Database(context).contactsDao()
            runBlocking {
                DbCalls.withTransaction(dao.db, ContactReplace(dao, key, listOf(
                    Contact(key, "bob", "Боб Петров", "", "", "Contacts", "", "", "", "", "", "", "", "", ""),
                ), null, 0))
            }
            context.getSharedPreferences("contacts_sync", 0).edit().putLong("last_sync_$key", System.currentTimeMillis())
                .putBoolean("photo_sync_done_$key", true).putBoolean("details_sync_done_$key", true).commit()
            AccountProvider(context).save(AuthSession(serverUrl, "alice", "app-password", null, false))
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            fun frames(n: Int = 1) = repeat(n) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            fun waitFor(text: String) {
                for (i in 0 until 100) {
                    frames()
                    if (windowNodes().any { text in texts(it) }) return
                    Thread.sleep(30)
                }
            }
            fun click(node: SemanticsNode) {
                node.config[SemanticsActions.OnClick].action!!()
                frames(5)
            }
            fun tap(text: String) = click(windowNodes().last { SemanticsActions.OnClick in it.config && allNodes(it).any { n -> text in texts(n) } })
            // The field under a form label.
            fun type(label: String, value: String) {
                val nodes = windowNodes()
                val field = nodes.drop(nodes.indexOfLast { label in texts(it) }).first { SemanticsActions.SetText in it.config }
                field.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
                frames(5)
            }
            waitFor("Контакты")
            tap("Контакты")
            waitFor("Боб Петров")
            frames(10)
            while (server.takeRequest(200, TimeUnit.MILLISECONDS) != null) Unit
            assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))

            // The add button is the untitled button beside the search field.
            val search = windowNodes().first { "Поиск контактов" in texts(it) }.boundsInRoot.center.y
            click(windowNodes().filter { SemanticsActions.OnClick in it.config && allNodes(it).all { n -> texts(n).isEmpty() } }
                .minBy { abs(it.boundsInRoot.center.y - search) })
            waitFor("Новый контакт")
            type("Имя", "Анна Иванова")
            type("Email", "anna@example.com")
            tap("Сохранить")

            assertEquals("/ocs/v2.php/cloud/user?format=json", server.takeRequest(10, TimeUnit.SECONDS)?.path)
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
