package androidx.lifecycle

/** Observer (lifecycle LiveData); a = onChanged. */
interface r0_2 : Observer<Any?> {
    fun a(value: Any?)

    override fun onChanged(value: Any?) = a(value)
}
