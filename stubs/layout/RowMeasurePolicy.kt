package layout

import androidx.compose.ui.layout.MeasurePolicy

/** The MeasurePolicy of a Row. */
interface RowMeasurePolicy : MeasurePolicy
