package androidx.compose.foundation

/** Compose foundation ScrollState under its R8 name. */
typealias x1_2 = ScrollState
