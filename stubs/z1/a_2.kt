package z1

import android.content.Context
import android.content.Intent

/** The text context menu's "process text" items (Compose 1.8): one intent per app that takes ACTION_PROCESS_TEXT. */
object a_2 {
    @JvmStatic
    fun a(menuBuilder: a2.a_2, context: Context, editable: Boolean, text: String, range: Long) {
        val start = (range shr 32).toInt()
        val end = range.toInt()
        val selected = text.substring(minOf(start, end).coerceIn(0, text.length), maxOf(start, end).coerceIn(0, text.length))
        val query = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
        for (info in context.packageManager.queryIntentActivities(query, 0)) {
            menuBuilder.a.a(
                Intent(query).setClassName(info.activityInfo.packageName, info.activityInfo.name)
                    .putExtra(Intent.EXTRA_PROCESS_TEXT, selected).putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, !editable)
            )
        }
    }
}
