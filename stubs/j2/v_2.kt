package j2

/** Foundation's SelectionAdjustment (internal) under its R8 name: d extends a selection to whole words. */
enum class v_2 { d }
