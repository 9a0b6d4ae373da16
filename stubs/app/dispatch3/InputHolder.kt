package app.dispatch3

/** Stand-in for Compose's text input service holder: the view an input connection is made for (DispatchLambda kind 27). */
interface InputHolder {
    val view: Any?
}
