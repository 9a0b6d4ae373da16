package app.gesture

/** A foundation gesture state (internal; an empty stand-in type: nothing makes one). */
class ComposableSlot
