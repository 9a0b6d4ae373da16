package app.input.pointer

import app.collections.SiteEntry
import app.ui.compose.CallStateSnapshot

/** Compose's PointerInputEvent (internal to Compose UI) under an invented name: [target] is its list of pointers. */
class ResultCallback(@JvmField val uptime: Long, @JvmField val target: List<Any?>)

/** Compose's InternalPointerEvent: the changes by pointer id and the event they came from. */
class MediaResource(@JvmField val changes: SiteEntry<CallStateSnapshot>, @JvmField val event: ResultCallback)

/** Compose's PointerInputData: a pointer's last uptime, screen position (packed) and down state. */
class ScreenContentLambda(@JvmField val uptime: Long, @JvmField val positionOnScreen: Long, @JvmField val down: Boolean)
