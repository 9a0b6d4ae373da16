package app.ui

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
import testing.findComposeRoot
import testing.rearmCompose
import testing.texts
import testing.windowNodes

/**
 * The contacts tab's own jobs, from a stored account whose contacts were synced a moment ago (opening the tab asks
 * the server nothing, and the tab lists the stored rows): pulling the list syncs it again; the add button's form saves
 * a new contact (either starts by asking the server for the account's user id: the session holds none); a tapped
 * contact opens its card, whose site row opens the contact's site; the search field keeps the contacts holding the
 * typed text.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsTabJobsTest {
    private val server = MockWebServer()
    private val paused = ShadowChoreographer.isPaused()
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun openTheContactsTab() {
        rearmCompose()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(404)
        }
        server.start()
        ShadowChoreographer.setPaused(true)
        val serverUrl = server.url("/").toString().trimEnd('/')
        val context = RuntimeEnvironment.getApplication()
        F7Database.instance = null
        // A recent complete sync: the tab shows the stored rows without asking the server.
        val key = SyncAdapter.accountKey(AuthSession(serverUrl, "alice", "app-password", null, false))
        val dao = app.cloud.api.CloudApi(0).getF7Database(context).contactsDao()
        runBlocking {
            DbCalls.withTransaction(dao.db, ContactReplace(dao, key, listOf(
                Contact(key, "bob", "Боб Петров", "", "", "Contacts", "", "", "", "", "", "https://bob.example", "", "", ""),
                Contact(key, "anna", "Анна Смирнова", "", "", "Contacts", "", "", "", "", "", "", "", "", ""),
            ), null, 0))
        }
        context.getSharedPreferences("contacts_sync", 0).edit().putLong("last_sync_$key", System.currentTimeMillis())
            .putBoolean("photo_sync_done_$key", true).putBoolean("details_sync_done_$key", true).commit()
        AccountProvider(context).save(AuthSession(serverUrl, "alice", "app-password", null, false))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("Контакты")
        tap("Контакты")
        waitFor("Боб Петров")
        frames(10)
        while (server.takeRequest(200, TimeUnit.MILLISECONDS) != null) Unit
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
    }

    // An open sheet asks for frames while it lives: the next test's looper would never idle.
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

    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            frames()
            if (done()) return
            Thread.sleep(30)
        }
    }

    private fun waitFor(text: String) = waitUntil { windowNodes().any { text in texts(it) } }

    private fun shown() = windowNodes().flatMap { texts(it) }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!()
        frames(5)
    }

    private fun tap(text: String) =
        click(windowNodes().last { SemanticsActions.OnClick in it.config && allNodes(it).any { n -> text in texts(n) } })

    /** The field under a form label. */
    private fun type(label: String, value: String) {
        val nodes = windowNodes()
        val field = nodes.drop(nodes.indexOfLast { label in texts(it) }).first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        frames(5)
    }

    private fun assertUserLookup() =
        assertEquals("/ocs/v2.php/cloud/user?format=json", server.takeRequest(10, TimeUnit.SECONDS)?.path)

    @Test
    fun theContactsCardOpensItsSite() {
        // The tab replaces the files screen; the contact's row opens the card.
        assertTrue(windowNodes().flatMap { texts(it) }.let { "Боб Петров" in it && "Поиск файлов" !in it })
        tap("Боб Петров")
        waitFor("Сайт")
        tap("Сайт")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val opened = shadowOf(controller!!.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://bob.example", opened.dataString)
    }

    @Test
    fun pullingTheListSyncsTheContactsAgain() {
        // A finger drags the list down from the contact's row and lets go.
        val root = findComposeRoot(controller!!.get().window.decorView) as View
        val row = windowNodes().first { "Боб Петров" in texts(it) }.boundsInRoot
        val downTime = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, row.center.x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            frames()
        }
        touch(MotionEvent.ACTION_DOWN, row.center.y)
        for (step in 1..30) touch(MotionEvent.ACTION_MOVE, row.center.y + step * 20f)
        touch(MotionEvent.ACTION_UP, row.center.y + 600f)
        frames(20)

        assertUserLookup()
    }

    @Test
    fun theAddButtonsFormSavesTheTypedContact() {
        // The add button is the untitled button beside the search field.
        val search = windowNodes().first { "Поиск контактов" in texts(it) }.boundsInRoot.center.y
        click(windowNodes().filter { SemanticsActions.OnClick in it.config && allNodes(it).all { n -> texts(n).isEmpty() } }
            .minBy { abs(it.boundsInRoot.center.y - search) })
        waitFor("Новый контакт")
        type("Имя", "Анна Иванова")
        type("Email", "anna@example.com")
        tap("Сохранить")

        assertUserLookup()
    }

    @Test
    fun theSearchKeepsTheContactsHoldingTheText() {
        waitUntil { "Боб Петров" in shown() && "Анна Смирнова" in shown() }
        assertEquals(listOf(true, true), listOf("Анна Смирнова" in shown(), "Боб Петров" in shown()))

        windowNodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("анна"))
        waitUntil { "Боб Петров" !in shown() }
        assertEquals(listOf(true, false), listOf("Анна Смирнова" in shown(), "Боб Петров" in shown()))
    }
}
