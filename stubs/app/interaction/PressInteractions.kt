package app.interaction

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

/** PressInteraction.Press (Compose foundation). */
typealias InsertC = PressInteraction.Press

/** Press at a packed offset ((x bits shl 32) or y bits). */
fun InsertC(offset: Long): PressInteraction.Press =
    PressInteraction.Press(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())))

/** PressInteraction.Release (Compose foundation). */
typealias RemoveC = PressInteraction.Release

/** PressInteraction.Cancel (Compose foundation). */
typealias RemoveD = PressInteraction.Cancel
