package motion

/** Stand-in: a placement whose state gives the current z-index (ui.input.ComposeLambda case 4). */
interface ZIndexSpec {
    val state: ZIndexState

    /** The z-index source. */
    interface ZIndexState {
        fun currentZIndex(): Float
    }
}
