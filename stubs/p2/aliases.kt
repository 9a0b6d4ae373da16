package p2

/** Material3 SheetValue. */
typealias s7_2 = androidx.compose.material3.SheetValue
