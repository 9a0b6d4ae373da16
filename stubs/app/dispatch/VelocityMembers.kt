package app.dispatch

import androidx.compose.ui.unit.Velocity

/** Velocity's packed value (x's bits high, y's low; private there) as ReferenceLambda (mode 1) reads it. */
val Velocity.value: Long
    get() = app.units.pack.VelocityPacking.pack(x, y)
