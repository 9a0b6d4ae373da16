/*
 * Keeps the given function as j_2; the init cast throws ClassCastException for any other function.
 */
package app.compose

abstract class FunctionHolder(function: Function2<*, *, *>) {

    val function : kotlin.jvm.internal.j_2

    init {
        this.function = function as kotlin.jvm.internal.j_2
    }

}
