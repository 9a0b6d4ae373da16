/*
 * Runs as a Callable that shows a user's direct reply in an existing conversation notification. It
 * loads the current user's avatar synchronously and builds a sender from the display name and that
 * icon. It appends the reply to the conversation as a timestamped message, trims the history and
 * sets the conversation on the builder again. The notification is reposted under the receiver's
 * notificationID only when notification permission is granted and a notification with that ID is
 * still active.
 */
package app.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.BaseBundle

import androidx.core.graphics.drawable.IconCompat

import bc.i_2

import transform.d_2

import java.util.concurrent.Callable

import app.dispatch4.k

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.runBlocking

import rb.g_2

import ru.pelrotra.talk.receivers.DirectReplyReceiver
import ru.torvanex.pelrotra.mobile.R

import s5.a1_2
import s5.b1_2
import s5.m0_2
import s5.n0_2
import s5.w0_2
import s5.z0_2
import s5.z_2

import t5.c_2

import app.multi.h_2

import utils.ApiUtils

class ReplyNotifier(
    private val receiver: DirectReplyReceiver,
    private val text: CharSequence,
    private val conversation: n0_2?,
    private val notificationBuilder: z_2
) : Callable<Unit> {

    override fun call(): Unit {
        val r = receiver

        val replyText = text
        val conv = conversation
        val builder = notificationBuilder

        // baseUrl!! throws when the current user has no base URL, so call() ends before anything
        // is shown.
        val token = r.currentUser.baseUrl!!
        val avatarUrl = ApiUtils.getUrlForAvatar(token, r.currentUser.userId, false)
        val moduleName = r.currentUser.displayName
        val context = r.context

        // иконка аватара заполняется целью загрузки изображения
        val iconRef = Ref.ObjectRef<IconCompat>()
        val requestBuilder = i_2(context)
        requestBuilder.c = avatarUrl
        requestBuilder.g = k.a0(listOf<d_2>(ec.a_2()))
        requestBuilder.p = R.drawable.account_circle_96dp
        requestBuilder.q = null
        // iconRef is handed to h_2 twice and read only after the load below; if nothing was stored
        // in it, logoPath stays null.
        requestBuilder.d = h_2(16, avatarUrl, iconRef, iconRef, false)
        requestBuilder.d()
        val avatarIcon = requestBuilder.b()

        val loader: g_2 = rb.a_2.a(context)
        // runBlocking holds whichever thread runs call() until the avatar load finishes.
        runBlocking { loader.execute(avatarIcon) }
        val logoPath = iconRef.element

        val person = b1_2().apply {
            a = moduleName
            b = logoPath
            c = null
            d = null
            e = false
            f = false
        }

        val message = m0_2(replyText, System.currentTimeMillis(), person)
        conv?.let {
            // When conv is null the reply is not stored, but builder.i(null) still runs below.
            // Adding a 26th message drops the one at index 0, leaving 25.
            it.e.add(message)
            // ограничиваем количество сообщений во вложенном стиле - только последние N подставляются в notification
            if (it.e.size > 25) it.e.removeAt(0)
        }

        builder.i(conv)
        if (c_2.a(
                r.context,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // notificationID!! throws if the receiver has no ID; when no notification with that ID
            // is active, the reply is not shown.
            if (r.findActiveNotification(r.notificationID!!) != null) {
                val notifyContext = r.context
                val managerCompat = a1_2(notifyContext)
                val notificationId = r.notificationID!!
                val notification: Notification = builder.b()
                val notificationManager: NotificationManager = managerCompat.a
                val extras: BaseBundle? = notification.extras
                // With the useSideChannel extra set, the notification goes as a task message
                // through a1_2.f, which is created once under the a1_2.e lock, and the ID is
                // cancelled in NotificationManager; otherwise notify with a null tag replaces the
                // active one.
                if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                    val task = w0_2(notifyContext.packageName, notificationId, notification)
                    synchronized(a1_2.e) {
                        if (a1_2.f == null) {
                            a1_2.f = z0_2(notifyContext.applicationContext)
                        }
                        a1_2.f.X.obtainMessage(0, task).sendToTarget()
                    }
                    notificationManager.cancel(null, notificationId)
                } else {
                    notificationManager.notify(null, notificationId, notification)
                }
            }
        }
    }
}
