package app.ui8

/** A foundation gesture state (internal; an empty stand-in type: nothing makes one). */
class UiStateHolder
