package app.call

import callbacks.Action

/** An action that captures nothing; kind 0 (the grid's dismiss) has nothing to close. */
class SimpleAction(val kind: Int) : Action {
    override fun run(): Any = Unit
}
