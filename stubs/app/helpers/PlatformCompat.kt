package app.helpers

import android.window.BackEvent
import androidx.recyclerview.widget.RecyclerView

/** BackEvent.getFrameTimeMillis (API 36, above the SDK compiled against), read by reflection. */
val BackEvent.frameTimeMillis: Long
    get() = javaClass.getMethod("getFrameTimeMillis").invoke(this) as Long

/** RecyclerView.addOnScrollListener under its R8 name. */
fun RecyclerView.j(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)
