/*
 * Sends call pushes into the push service and reads the results from the shadow
 * NotificationManager. The ringing call is always posted under id 5000, so the room in that
 * notification's intent shows which call is ringing. A second call while one rings is queued.
 * Declining the ringing call, or letting it go unanswered past 30 s, rings the queued call under
 * the same id. An unanswered call also leaves a missed-call notification under an id derived from
 * its room.
 */
package app.calls

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNotificationManager
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ru.torvanex.pelrotra.core.push.F7FirebaseMessagingService

@RunWith(RobolectricTestRunner::class)
class IncomingCallQueueTest {

    /** A call push's data, as the push library hands it to the service. */
    private fun callPush(caller: String, room: String) = RemoteMessage(
        Bundle().apply {
            putString("title", caller)
            putString("body", "call")
            // The room token is the last path segment of acceptUrl, as the later asserts on
            // ROOM_TOKEN show.
            putString("acceptUrl", "https://cloud.test/call/$room")
        },
    )

    @Test
    @Config(shadows = [FullScreenIntentShadow::class])
    fun aCallPushRingsWithItsFullScreenIntentToTheRingingScreen() {
        val service = Robolectric.setupService(F7FirebaseMessagingService::class.java)
        service.onMessageReceived(callPush("Anna", "room1"))

        // The ringing call is posted under id 5000.
        val ringing = shadowOf(service.getSystemService(NotificationManager::class.java)).getNotification(5000)
        assertEquals(Notification.CATEGORY_CALL, ringing.category)
        // The caller from the push title becomes the call-style person.
        assertEquals("Anna", ringing.extras.getParcelable(Notification.EXTRA_CALL_PERSON, android.app.Person::class.java)!!.name)
        // The full-screen intent opens the ringing screen with the room token as an extra.
        val fullScreen = shadowOf(ringing.fullScreenIntent).savedIntent
        assertEquals("ru.torvanex.pelrotra.mobile.CallIncomingActivity", fullScreen.component!!.className)
        assertEquals("room1", fullScreen.getStringExtra("ru.torvanex.pelrotra.mobile.ROOM_TOKEN"))
    }

    @Test
    fun declineEndsTheRingingCallAndRingsTheQueuedOne() {
        val service = Robolectric.setupService(F7FirebaseMessagingService::class.java)
        service.onMessageReceived(callPush("Anna", "room1"))
        // A second call while one rings waits in the queue.
        service.onMessageReceived(callPush("Boris", "room2"))

        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        // Reads the room from whatever notification currently holds id 5000, so it reflects each
        // change of the ringing call.
        fun ringingRoom() = shadowOf(notifications.getNotification(5000).contentIntent).savedIntent
            .getStringExtra("ru.torvanex.pelrotra.mobile.ROOM_TOKEN")
        assertEquals("room1", ringingRoom())

        // The notification's Decline button goes through the app's action receiver.
        notifications.getNotification(5000).extras
            .getParcelable(Notification.EXTRA_DECLINE_INTENT, PendingIntent::class.java)!!.send()
        // Lets the action receiver's work on the main looper finish before the ringing call is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("room2", ringingRoom())
    }

    @Test
    fun anUnansweredCallTimesOutAsMissedAndTheQueuedOneRings() {
        val service = Robolectric.setupService(F7FirebaseMessagingService::class.java)
        // The return value is true when the call rings at once and false when it is queued behind
        // a ringing call.
        assertTrue(IncomingCallQueue.onIncomingCall(service, "Anna", "call", "https://cloud.test/call/room1", null, null))
        assertFalse(IncomingCallQueue.onIncomingCall(service, "Boris", "call", "https://cloud.test/call/room2", null, null))
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))

        // Nobody answers within 30 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))

        // The missed-call id is 5100 plus the absolute value of the room hash modulo 1000. The
        // remainder lies between -999 and 999, so the id always falls between 5100 and 6099.
        val missed = notifications.getNotification(5100 + kotlin.math.abs("room1".hashCode() % 1000))
        assertEquals("Anna", missed.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("room2", shadowOf(notifications.getNotification(5000).contentIntent).savedIntent
            .getStringExtra("ru.torvanex.pelrotra.mobile.ROOM_TOKEN"))
    }
}

/**
 * The platform's answer on full-screen intents (Android 14 and later), which the host leaves unanswered: an app may
 * use them when its manifest asks for USE_FULL_SCREEN_INTENT.
 */
@Implements(NotificationManager::class)
class FullScreenIntentShadow : ShadowNotificationManager() {
    /**
     * Applies only from SDK 34, where the platform first asks about this permission.
     */
    @Implementation(minSdk = 34)
    protected fun canUseFullScreenIntent(): Boolean {
        val app = RuntimeEnvironment.getApplication()
        // requestedPermissions is null when the app requests none, so orEmpty turns that into a
        // plain "not requested".
        val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        return Manifest.permission.USE_FULL_SCREEN_INTENT in requested.orEmpty()
    }
}
