package app.ui.binding

/** Stand-in for Compose's input method manager holder: the view whose context gives the input method service (DispatchLambda kind 26). */
interface ViewBinding {
    val view: Any?
}
