package app.ui8

/** The text field HandleState, also named y1.c0_2. */
typealias c0_2 = y1.c0_2
