package app.ui8

/** Compose foundation's TextFieldScrollerPosition under this package's R8 name (the working copy y1.d1_2). */
typealias d1_2 = y1.d1_2
