package app.talk

import androidx.compose.ui.layout.LayoutCoordinates

/** LayoutCoordinates.isAttached under its R8 name. */
fun LayoutCoordinates.s(): Boolean = isAttached
