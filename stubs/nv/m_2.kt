package nv

import androidx.compose.runtime.State

/** Merged lambda; kind 21 reads the latest lazy grid content from the state [first]. */
class m_2(private val first: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (first as State<*>).value
}
