/*
 * Robolectric tests of the incoming-call screen. Each test has the push service report a call to
 * IncomingCallQueue, which posts notification 5000. The content intent of that notification is the
 * one that opens CallIncomingActivity. The test builds the activity from that saved intent, walks
 * the Compose semantics tree and fires the round decline or accept button through its click
 * action. Decline must finish the screen, cancel the notification and free the queue. Accept,
 * against a mock Talk server, must also release the ringer's player and start CallActivity with
 * the room token and base URL.
 */
package ru.torvanex.pelrotra.mobile

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.auth.AuthSession
import app.calls.CallRinger
import app.calls.IncomingCallQueue
import app.session.AccountProvider
import app.talk.talkAccountReply
import app.talk.withTalkServer
import okhttp3.mockwebserver.MockResponse
import ru.pelrotra.talk.activities.CallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.torvanex.pelrotra.core.push.F7FirebaseMessagingService
import testing.texts
import testing.rearmCompose
import testing.findComposeRoot
import testing.allNodes

@RunWith(RobolectricTestRunner::class)
class CallIncomingActivityTest {

    /** As in MainActivityTest: re-arm Compose's main dispatcher that an earlier test may have left posted. */
    @Before
    fun rearmComposeMainDispatcher() {
        rearmCompose()
    }

    @Test
    fun theRingingScreenShowsTheCallerAndDeclineEndsTheCall() {
        // setupService creates the messaging service and runs its onCreate, giving the Context
        // that the queue and the NotificationManager are reached through.
        val service = Robolectric.setupService(F7FirebaseMessagingService::class.java)
        // True means the call rang at once. The same call for Boris at the end must also return
        // true, which is how the test shows that declining freed the queue.
        assertTrue(IncomingCallQueue.onIncomingCall(service, "Anna", "Входящий звонок", "https://cloud.test/call/room1", null, null))
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        // The notification's full-screen tap opens this screen with the call's extras.
        val intent = shadowOf(notifications.getNotification(5000).contentIntent).savedIntent
        assertEquals(CallIncomingActivity::class.java.name, intent.component!!.className)

        // With animations off the caller's pulsing rings don't ask for frames without end.
        Settings.Global.putFloat(service.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // setup() drives create, start and resume. Idling the main looper then runs the
        // composition work those steps posted.
        val activity = Robolectric.buildActivity(CallIncomingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree keeps each node's own text and description instead of folding them
        // into the enclosing button; the !! fails the test if the window holds no Compose view.
        val root = findComposeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val shown = allNodes(root).flatMap { texts(it) }
        assertTrue(shown.toString(), "Anna" in shown && "Входящий звонок" in shown)

        // The round button carries its caption as the icon's description.
        allNodes(root).last {
            SemanticsActions.OnClick in it.config &&
                allNodes(it).any { n -> "Отклонить" in n.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }
        }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        // Notification 5000 is gone once the call is declined.
        assertNull(notifications.getNotification(5000))
        // No call rings any more, so the next push rings at once instead of waiting in the queue.
        assertTrue(IncomingCallQueue.onIncomingCall(service, "Boris", "call", "https://cloud.test/call/room2", null, null))
    }

    @Test
    fun acceptStopsTheRingingAndOpensTheCallScreen() = withTalkServer({ talkAccountReply(it) ?: MockResponse().setResponseCode(404) }) { server ->
        val base = server.url("/").toString().trimEnd('/')
        val service = Robolectric.setupService(F7FirebaseMessagingService::class.java)
        // A stored session on the mock server's base URL is what accept syncs the Talk user
        // against.
        AccountProvider(service).save(AuthSession(base, "anna", "pw", null, false))
        assertTrue(IncomingCallQueue.onIncomingCall(service, "Anna", "Входящий звонок", "$base/call/room1", null, null))
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        val intent = shadowOf(notifications.getNotification(5000).contentIntent).savedIntent
        Settings.Global.putFloat(service.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val activity = Robolectric.buildActivity(CallIncomingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = findComposeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        allNodes(root).last {
            SemanticsActions.OnClick in it.config &&
                allNodes(it).any { n -> "Принять" in n.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }
        }
            .config[SemanticsActions.OnClick].action!!()
        // The Talk user is synced with the server first, then the call screen is started.
        var started: Intent? = null
        // Up to 100 rounds, each advancing the looper clock by 50 ms and sleeping 50 ms of real
        // time so the HTTP exchange with the mock server can progress, which caps the wait at
        // about 5 s.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            started = shadowOf(activity).nextStartedActivity
            if (started != null) break
            Thread.sleep(50)
        }

        assertTrue(activity.isFinishing)
        // A null player means the ringer stopped and released its sound.
        assertNull(CallRinger.player)
        assertNull(notifications.getNotification(5000))
        // If the loop ended without a started activity, started!! fails here.
        assertEquals(CallActivity::class.java.name, started!!.component!!.className)
        // room1 is the last path segment of the "$base/call/room1" link the call was queued with.
        assertEquals("room1", started.getStringExtra("KEY_ROOM_TOKEN"))
        assertEquals(base, started.getStringExtra("KEY_MODIFIED_BASE_URL"))
    }
}
