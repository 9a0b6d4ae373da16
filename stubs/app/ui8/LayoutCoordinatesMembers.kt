package app.ui8

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/** LayoutCoordinates.isAttached (s) and localBoundingBoxOf(sourceCoordinates, clipBounds) (r) under their R8 names. */
fun LayoutCoordinates.s(): Boolean = isAttached

fun LayoutCoordinates.r(sourceCoordinates: LayoutCoordinates, clipBounds: Boolean): Rect = localBoundingBoxOf(sourceCoordinates, clipBounds)
