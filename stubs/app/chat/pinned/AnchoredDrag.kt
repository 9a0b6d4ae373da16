package app.chat.pinned

import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import app.ui.GridItemContent

/**
 * Stand-in for Material 3's anchored-draggable state (internal to the library), with the members app.db.SuspendTask
 * uses: [state] is the drag target, [selected] the current value, [predicate] confirms a value change.
 */
class PinnedAttachment(@JvmField val predicate: (Any?) -> Boolean, private val anchors: () -> DraggableAnchors<Any?>) {
    val state = mutableStateOf<Any?>(null)
    val selected = mutableStateOf<Any?>(null)
    val settled = mutableStateOf<Any?>(null)
    val offset = mutableFloatStateOf(Float.NaN)
    val velocity = mutableFloatStateOf(0f)
    val colors: Any = PinnedColors(this)
    val gridContent: Any = GridItemContent(this)

    fun chooser(): DraggableAnchors<Any?> = anchors()

    fun apply(value: Any?) {
        settled.value = value
    }

    fun updateTarget(value: Any?) {
        state.value = value
    }
}

/** Stand-in for the state's drag scope: moves the offset. */
class PinnedColors(private val attachment: PinnedAttachment) {
    fun update(offset: Float, velocity: Float) {
        attachment.offset.floatValue = offset
        attachment.velocity.floatValue = velocity
    }
}

/** Stand-in for the drag's inputs: the state's anchors. */
class PinnedRequest(private val attachment: PinnedAttachment, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? = attachment.chooser()
}
