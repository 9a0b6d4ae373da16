package o1

import androidx.compose.foundation.interaction.DragInteraction

/** Compose foundation DragInteraction.Cancel (made one by the bridge step); a is its start, and o1.a_2(start) makes one. */
interface a_2 : DragInteraction {
    val a: DragInteraction.Start get() = (this as DragInteraction.Cancel).start

    companion object {
        operator fun invoke(start: DragInteraction.Start): a_2 = DragInteraction.Cancel(start) as a_2
    }
}
