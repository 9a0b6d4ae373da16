package app.interaction

import androidx.compose.foundation.interaction.PressInteraction

/** PressInteraction.Press (Compose foundation). */
typealias InsertC = PressInteraction.Press

/** Press at a packed offset ((x bits shl 32) or y bits). */
fun InsertC(offset: Long): PressInteraction.Press =
    PressInteraction.Press(n3.a_2.unpack(offset))

/** PressInteraction.Release (Compose foundation). */
typealias RemoveC = PressInteraction.Release

/** PressInteraction.Cancel (Compose foundation). */
typealias RemoveD = PressInteraction.Cancel
