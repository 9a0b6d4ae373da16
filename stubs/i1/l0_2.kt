package i1

/** Compose foundation MutatePriority. */
typealias l0_2 = androidx.compose.foundation.MutatePriority
