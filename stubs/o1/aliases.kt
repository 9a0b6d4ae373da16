package o1

/** Compose foundation MutableInteractionSource. */
typealias i_2 = androidx.compose.foundation.interaction.MutableInteractionSource
/** Compose foundation Interaction. */
typealias h_2 = androidx.compose.foundation.interaction.Interaction
/** Compose foundation HoverInteraction.Enter. */
typealias f_2 = androidx.compose.foundation.interaction.HoverInteraction.Enter
/** Compose foundation HoverInteraction.Exit. */
typealias g_2 = androidx.compose.foundation.interaction.HoverInteraction.Exit
/** Compose foundation FocusInteraction.Focus. */
typealias d_2 = androidx.compose.foundation.interaction.FocusInteraction.Focus
/** Compose foundation FocusInteraction.Unfocus. */
typealias e_2 = androidx.compose.foundation.interaction.FocusInteraction.Unfocus
/** Compose foundation DragInteraction.Start. */
typealias b_2 = androidx.compose.foundation.interaction.DragInteraction.Start
/** Compose foundation DragInteraction.Cancel. */
typealias j_2 = androidx.compose.foundation.interaction.DragInteraction.Cancel
