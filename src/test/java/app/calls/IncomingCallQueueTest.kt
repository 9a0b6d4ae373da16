package app.calls

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ru.torvanex.pelrotra.core.push.F7FirebaseMessagingService

@RunWith(RobolectricTestRunner::class)
class IncomingCallQueueTest {

    @Test
    fun declineEndsTheRingingCallAndRingsTheQueuedOne() {
        val service = Robolectric.setupService(F7FirebaseMessagingService::class.java)
        assertTrue(IncomingCallQueue.onIncomingCall(service, "Anna", "call", "https://cloud.test/call/room1", null, null))
        // A second call while one rings waits in the queue.
        assertFalse(IncomingCallQueue.onIncomingCall(service, "Boris", "call", "https://cloud.test/call/room2", null, null))

        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        fun ringingRoom() = shadowOf(notifications.getNotification(5000).contentIntent).savedIntent
            .getStringExtra("ru.torvanex.pelrotra.mobile.ROOM_TOKEN")
        assertEquals("room1", ringingRoom())

        // The notification's Decline button goes through the app's action receiver.
        notifications.getNotification(5000).extras
            .getParcelable(Notification.EXTRA_DECLINE_INTENT, PendingIntent::class.java)!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("room2", ringingRoom())
    }

    @Test
    fun anUnansweredCallTimesOutAsMissedAndTheQueuedOneRings() {
        val service = Robolectric.setupService(F7FirebaseMessagingService::class.java)
        assertTrue(IncomingCallQueue.onIncomingCall(service, "Anna", "call", "https://cloud.test/call/room1", null, null))
        assertFalse(IncomingCallQueue.onIncomingCall(service, "Boris", "call", "https://cloud.test/call/room2", null, null))
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))

        // Nobody answers within 30 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))

        val missed = notifications.getNotification(5100 + kotlin.math.abs("room1".hashCode() % 1000))
        assertEquals("Anna", missed.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("room2", shadowOf(notifications.getNotification(5000).contentIntent).savedIntent
            .getStringExtra("ru.torvanex.pelrotra.mobile.ROOM_TOKEN"))
    }
}
