package k1

/** OverscrollEffect (Compose foundation). */
typealias j_2 = androidx.compose.foundation.OverscrollEffect
