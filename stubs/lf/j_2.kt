package lf

/** Play services' TaskCompletionSource under its R8 name: a sets the task's result (once). */
class j_2 {
    @JvmField
    var result: Any? = null

    @JvmField
    var done = false

    fun a(value: Any?) {
        check(!done) { "Task is already complete" }
        result = value
        done = true
    }
}
