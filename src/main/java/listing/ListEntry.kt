package listing

/** A list's entry: entries with the same key are the same item (app.ui2.CallbackDispatcher kind 9). */
interface ListEntry {
    val key: Any?
}
