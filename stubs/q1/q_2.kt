@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q1

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

/** Compose foundation-layout BoxWithConstraintsScopeImpl(density, constraints), constraints packed in b; hands on to the real one. */
class q_2(@JvmField val a: Density, @JvmField val b: Long) : BoxWithConstraintsScope by BoxWithConstraintsScopeImpl(a, Constraints(b))
