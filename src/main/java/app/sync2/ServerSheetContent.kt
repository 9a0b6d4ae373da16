package app.sync2

/** A server URL; [address] is its text. */
interface ServerSheetContent {
    val address: String
}
