package o1

/** Compose foundation Interaction. */
typealias h_2 = androidx.compose.foundation.interaction.Interaction
/** Compose foundation HoverInteraction.Enter. */
typealias f_2 = androidx.compose.foundation.interaction.HoverInteraction.Enter
/** Compose foundation FocusInteraction.Focus. */
typealias d_2 = androidx.compose.foundation.interaction.FocusInteraction.Focus
/** Compose foundation DragInteraction.Start. */
typealias b_2 = androidx.compose.foundation.interaction.DragInteraction.Start
/** Compose foundation PressInteraction.Press. */
typealias k = androidx.compose.foundation.interaction.PressInteraction.Press
/** Compose foundation PressInteraction. */
typealias m_2 = androidx.compose.foundation.interaction.PressInteraction
/** Compose foundation MutableInteractionSource (as o1.i_2: b is tryEmit). */
typealias MutableInteractionSource = i_2
