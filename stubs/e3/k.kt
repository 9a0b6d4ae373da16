package e3

/** Compose saveable's Saver under its R8 name: a saves a value in the holder's scope, e restores it. */
interface k {
    fun a(scope: b_2, value: Any): Any?

    fun e(value: Any): Any?
}
