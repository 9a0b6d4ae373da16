package m1

/** BringIntoViewSpec (Compose foundation gestures): how far a scrollable moves to bring a child into view. */
typealias y_2 = androidx.compose.foundation.gestures.BringIntoViewSpec
