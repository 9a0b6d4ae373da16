package interaction

/** Compose foundation's focus interactions under readable names: a start and the stop that ends it. */
typealias InteractionStart = androidx.compose.foundation.interaction.FocusInteraction.Focus

typealias InteractionStop = androidx.compose.foundation.interaction.FocusInteraction.Unfocus
