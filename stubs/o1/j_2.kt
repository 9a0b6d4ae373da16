package o1

import androidx.compose.foundation.interaction.PressInteraction

/** Compose foundation PressInteraction.Cancel (made one by the bridge step); a is its press, and o1.j_2(press) makes one. */
interface j_2 : PressInteraction {
    val a: PressInteraction.Press get() = (this as PressInteraction.Cancel).press

    companion object {
        operator fun invoke(press: PressInteraction.Press): j_2 = PressInteraction.Cancel(press) as j_2
    }
}
