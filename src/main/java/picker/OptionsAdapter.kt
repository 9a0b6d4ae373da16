package picker

/** A picker's options: choosing the one at an index hands it to [onItemSelected] (app.ui2.CallbackDispatcher kind 8). */
class OptionsAdapter(val items: List<Any?>, val onItemSelected: (Any?) -> Unit)
