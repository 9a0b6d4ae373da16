package s5

import android.app.Notification
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat

/** androidx.core NotificationCompat.Builder. */
typealias z_2 = NotificationCompat.Builder
/** androidx.core NotificationCompat.MessagingStyle. */
typealias n0_2 = NotificationCompat.MessagingStyle
/** androidx.core NotificationCompat.MessagingStyle.Message. */
typealias m0_2 = NotificationCompat.MessagingStyle.Message

/** MessagingStyle.Message(text, timestamp, person), the person given by its fields. */
fun m0_2(text: CharSequence?, timestamp: Long, person: b1_2?): NotificationCompat.MessagingStyle.Message =
    NotificationCompat.MessagingStyle.Message(text, timestamp, person?.let {
        Person.Builder().setName(it.a).setIcon(it.b).setUri(it.c).setKey(it.d).setBot(it.e).setImportant(it.f).build()
    })

/** androidx.core Person as its builder fills it: a name, b icon, c uri, d key, e bot, f important. */
class b1_2 {
    @JvmField var a: CharSequence? = null
    @JvmField var b: IconCompat? = null
    @JvmField var c: String? = null
    @JvmField var d: String? = null
    @JvmField var e: Boolean = false
    @JvmField var f: Boolean = false
}

/** NotificationManagerCompat's queued notify task (private there): the package, id and notification to post. */
class w0_2(@JvmField val a: String, @JvmField val b: Int, @JvmField val c: Notification)

/**
 * NotificationManagerCompat's side-channel manager (private there): message 0 with a [w0_2] on [X] hands the
 * task to NotificationManagerCompat.notify, which queues it on the library's own side channel.
 */
class z0_2(context: Context) {
    @JvmField val X: Handler = Handler(Looper.getMainLooper()) { message ->
        val task = message.obj as? w0_2
        if (message.what == 0 && task != null) NotificationManagerCompat.from(context).notify(null, task.b, task.c)
        task != null
    }
}
