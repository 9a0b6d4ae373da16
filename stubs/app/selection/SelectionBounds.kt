package app.selection

/** Foundation's selection bounds (internal; an empty stand-in type). */
class SelectionBounds
