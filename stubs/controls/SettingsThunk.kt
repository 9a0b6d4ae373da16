package controls

import kotlin.jvm.internal.Ref
import layout.LayoutLocal
import locals.LocalNode

/** A focus node's read block: kind 0 stores the node's current LayoutLocal value (its pinnable container) in the ref. */
class SettingsThunk(private val kind: Int, private val ref: Ref.ObjectRef<Any?>, private val node: Any) : () -> Any? {
    override fun invoke(): Any? {
        ref.element = (node as LocalNode).currentValueOf(LayoutLocal)
        return Unit
    }
}
