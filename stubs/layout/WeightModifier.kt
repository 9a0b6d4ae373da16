package layout

import androidx.compose.ui.Modifier

/** RowScope/ColumnScope weight(weight, fill): the layout weight modifier element. */
class WeightModifier(weight: Float, fill: Boolean) : Modifier by LayoutComposables.weight(weight, fill)
