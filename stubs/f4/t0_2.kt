package f4

import androidx.compose.ui.layout.MeasurePolicy

/** Compose ui MeasurePolicy under its R8 name. */
interface t0_2 : MeasurePolicy
