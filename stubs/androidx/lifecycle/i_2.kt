package androidx.lifecycle

/** A lifecycle holder whose [m] keeps a pending value until it is cleared. */
interface i_2 {
    var m: Any?
}
