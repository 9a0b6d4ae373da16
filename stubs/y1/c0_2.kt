package y1

/** Compose foundation's text field HandleState (internal there): which handle shows. */
enum class c0_2 { None, Selection, Cursor }
