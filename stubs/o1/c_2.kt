package o1

import androidx.compose.foundation.interaction.DragInteraction

/** Compose foundation DragInteraction.Stop (made one by the bridge step); a is its start, and o1.c_2(start) makes one. */
interface c_2 : DragInteraction {
    val a: DragInteraction.Start get() = (this as DragInteraction.Stop).start

    companion object {
        operator fun invoke(start: DragInteraction.Start): c_2 = DragInteraction.Stop(start) as c_2
    }
}
