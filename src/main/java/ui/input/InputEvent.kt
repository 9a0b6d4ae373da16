package ui.input

/** An input event of a type; type 2 is the one the handlers refuse. */
class InputEvent(val type: Int)
