package app.background2

/** Compose ui MotionDurationScaleImpl, the same class as i4.c2_2. */
typealias c2_2 = i4.c2_2
