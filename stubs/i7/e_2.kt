package i7

/** The scope a LifecycleStartEffect block runs in (lifecycle-runtime-compose), under its R8 name. */
typealias e_2 = androidx.lifecycle.compose.LifecycleStartStopEffectScope
