package app.compose

/** Compose ui MeasurePolicy under its R8 name (as f4.t0_2). */
interface t0_2 : f4.t0_2
