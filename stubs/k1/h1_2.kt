package k1

/** MutatePriority (Compose foundation). */
typealias h1_2 = androidx.compose.foundation.MutatePriority
