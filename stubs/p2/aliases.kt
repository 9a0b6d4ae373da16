package p2

/** Material3 SheetValue. */
typealias s7_2 = androidx.compose.material3.SheetValue
/** Material3 SheetState. */
typealias r7_2 = androidx.compose.material3.SheetState
/** Material3 TooltipState. */
typealias ka_2 = androidx.compose.material3.TooltipState
/** Material3 SheetState (the calendar sheets hide it; snapshot reads of its visibility). */
typealias s3_2 = androidx.compose.material3.SheetState
/** Material3 SnackbarResult. */
typealias i8_2 = androidx.compose.material3.SnackbarResult
