package o1

import androidx.compose.foundation.interaction.PressInteraction

/** Compose foundation PressInteraction.Release (made one by the bridge step); a is its press, and o1.l(press) makes one. */
interface l : PressInteraction {
    val a: PressInteraction.Press get() = (this as PressInteraction.Release).press

    companion object {
        operator fun invoke(press: PressInteraction.Press): l = PressInteraction.Release(press) as l
    }
}
