package app.compose

/** The screen density a layout measures in. */
interface DensityScope
