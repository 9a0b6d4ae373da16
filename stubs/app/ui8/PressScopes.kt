package app.ui8

import androidx.compose.foundation.gestures.PressGestureScope

/** PressGestureScope.tryAwaitRelease() under its R8 name. */
suspend fun PressGestureScope.f(): Boolean = tryAwaitRelease()
