package q2

import androidx.compose.runtime.State

/** Merged lambda; kind 6 gives the lazy grid's item provider: the content held by the state [first] (second is the grid state). */
class o_2(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? = (first as State<*>).value
}
