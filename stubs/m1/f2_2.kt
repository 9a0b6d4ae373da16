package m1

/** Orientation (Compose foundation gestures). */
typealias f2_2 = androidx.compose.foundation.gestures.Orientation
