package androidx.lifecycle

/** MutableLiveData (lifecycle). */
open class q0<T> : m0_2<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}
