@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.pinned

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.ui.unit.Density

/** Compose foundation's PressGestureScope under its R8 name. */
typealias i2_2 = androidx.compose.foundation.gestures.PressGestureScope

/** PressGestureScopeImpl(density) (internal there): the press scope detectTapGestures hands to onPress. */
fun i2_2(density: Density): i2_2 = PressGestureScopeImpl(density)
