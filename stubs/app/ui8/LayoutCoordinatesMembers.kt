package app.ui8

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * LayoutCoordinates.isAttached (s) and localBoundingBoxOf(sourceCoordinates, clipBounds) (r) under their R8 names; r
 * gives the Rect as the code's n3.b_2.
 */
fun LayoutCoordinates.s(): Boolean = isAttached

fun LayoutCoordinates.r(sourceCoordinates: LayoutCoordinates, clipBounds: Boolean): n3.b_2 =
    n3.b_2(localBoundingBoxOf(sourceCoordinates, clipBounds))
