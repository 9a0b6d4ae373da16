package tracks

/** A user-data reader's output tracks. */
interface TrackHolder {
    val outputs: Any?
}
