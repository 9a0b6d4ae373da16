package o1

/** Compose foundation MutableInteractionSource. */
typealias i_2 = androidx.compose.foundation.interaction.MutableInteractionSource
/** Compose foundation Interaction. */
typealias h_2 = androidx.compose.foundation.interaction.Interaction
