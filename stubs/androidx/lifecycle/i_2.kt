package androidx.lifecycle

/** A lifecycle holder whose [m] keeps a pending value until it is cleared; [c] counts its active observers. */
interface i_2 {
    var m: Any?
    val c: Int
}
