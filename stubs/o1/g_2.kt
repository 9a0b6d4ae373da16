package o1

import androidx.compose.foundation.interaction.HoverInteraction

/** Compose foundation HoverInteraction.Exit (made one by the bridge step); a is its enter, and o1.g_2(enter) makes one. */
interface g_2 : HoverInteraction {
    val a: HoverInteraction.Enter get() = (this as HoverInteraction.Exit).enter

    companion object {
        operator fun invoke(enter: HoverInteraction.Enter): g_2 = HoverInteraction.Exit(enter) as g_2
    }
}
