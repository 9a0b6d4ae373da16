package ui.input

import android.view.Choreographer
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.AndroidUiDispatcher

// Compose UI members under the names ComposeLambda uses; AndroidUiDispatcher's lock and toRunOnFrame list are
// private there, so they are read by reflection.

private fun dispatcherField(name: String) =
    AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
private val lockField by lazy { dispatcherField("lock") }
private val toRunOnFrameField by lazy { dispatcherField("toRunOnFrame") }

/** AndroidUiDispatcher's lock. */
val AndroidUiDispatcher.lock: Any get() = lockField.get(this)!!

/** AndroidUiDispatcher's toRunOnFrame. */
@Suppress("UNCHECKED_CAST")
val AndroidUiDispatcher.pendingCallbacks: MutableList<Choreographer.FrameCallback>
    get() = toRunOnFrameField.get(this) as MutableList<Choreographer.FrameCallback>

/** PlacementScope's Placeable.place(x, y, zIndex) in its compiled form. */
fun Placeable.PlacementScope.place(placeable: Placeable, x: Int, y: Int, zIndex: Float) = placeable.place(x, y, zIndex)
