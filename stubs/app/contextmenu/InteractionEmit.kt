package app.contextmenu

import androidx.compose.foundation.interaction.Interaction

/** o1.i_2.a(interaction) from suspend code in this package (MutableInteractionSource.emit); the member a takes the continuation itself. */
internal suspend fun o1.i_2.a(interaction: Interaction) = emit(interaction)
