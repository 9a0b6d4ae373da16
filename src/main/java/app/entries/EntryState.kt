package app.entries

/** An entry screen's state: [selection] is null while nothing is selected. */
interface EntryState {
    val selection: Any?
}
