package app.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import app.auth.AuthSession
import app.db.Contact
import app.session.AccountProvider
import app.sync2.SyncAdapter
import contactsdb.ContactReplace
import dbcalls.DbCalls
import java.time.Duration
import java.util.concurrent.TimeUnit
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
import testing.findComposeRoot
import testing.rearmCompose
import testing.texts
import testing.windowNodes

/** The contacts tab's list is pulled down: the contacts are synced with the server again, past the sync cache. */
@RunWith(RobolectricTestRunner::class)
class ContactsRefreshTest {
    @Before
    fun rearmComposeMainDispatcher() {
        rearmCompose()
    }

    @Test
    fun pullingTheContactsListSyncsThemAgain() {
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
            waitFor("Контакты")
            windowNodes().last { SemanticsActions.OnClick in it.config && allNodes(it).any { n -> "Контакты" in texts(n) } }
                .config[SemanticsActions.OnClick].action!!()
            waitFor("Боб Петров")
            frames(10)
            while (server.takeRequest(200, TimeUnit.MILLISECONDS) != null) Unit
            assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))

            // A finger drags the list down from the contact's row and lets go.
            val root = findComposeRoot(controller.get().window.decorView) as View
            val row = windowNodes().first { "Боб Петров" in texts(it) }.boundsInRoot
            val x = row.center.x
            val start = row.center.y
            val downTime = SystemClock.uptimeMillis()
            fun touch(action: Int, y: Float) {
                val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
                root.dispatchTouchEvent(event)
                event.recycle()
                frames()
            }
            touch(MotionEvent.ACTION_DOWN, start)
            for (step in 1..30) touch(MotionEvent.ACTION_MOVE, start + step * 20f)
            touch(MotionEvent.ACTION_UP, start + 600f)
            frames(20)

            // The forced sync starts by asking the server for the account's user id (the session holds none).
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
