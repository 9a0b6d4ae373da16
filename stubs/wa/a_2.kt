package wa

/** Material's swipe-dismiss accessibility command under its R8 name: g dismisses the view, if it can. */
interface a_2 {
    fun g(view: android.view.View): Boolean
}
