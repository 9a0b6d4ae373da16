package q1

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/** RowScope.weight(modifier, weight, fill) under its compiled name (RowScopeInstance.a). */
fun RowScope.a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }
