package holders

/** A caption reader's output tracks. */
interface ReaderHolder {
    val outputs: Any?
}
