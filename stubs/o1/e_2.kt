package o1

import androidx.compose.foundation.interaction.FocusInteraction

/** Compose foundation FocusInteraction.Unfocus (made one by the bridge step); a is its focus, and o1.e_2(focus) makes one. */
interface e_2 : FocusInteraction {
    val a: FocusInteraction.Focus get() = (this as FocusInteraction.Unfocus).focus

    companion object {
        operator fun invoke(focus: FocusInteraction.Focus): e_2 = FocusInteraction.Unfocus(focus) as e_2
    }
}
