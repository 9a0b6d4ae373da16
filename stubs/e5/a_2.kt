package e5

import androidx.compose.ui.unit.Constraints

/** Compose ui-unit Constraints in its boxed form under its R8 name; a is the packed value, the statics take it unboxed. */
class a_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun j(constraints: Long): Int = Constraints(constraints).minWidth
        @JvmStatic fun h(constraints: Long): Int = Constraints(constraints).maxWidth
        @JvmStatic fun i(constraints: Long): Int = Constraints(constraints).minHeight
        @JvmStatic fun g(constraints: Long): Int = Constraints(constraints).maxHeight
        @JvmStatic fun d(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth
        @JvmStatic fun c(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight

        /** copy(minWidth, maxWidth, minHeight, maxHeight) with a default mask: bit 0..3 keeps that bound. */
        @JvmStatic
        fun a(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int, constraints: Long): Long {
            val c = Constraints(constraints)
            return b_2.pack(
                if (defaults and 1 != 0) c.minWidth else minWidth,
                if (defaults and 2 != 0) c.maxWidth else maxWidth,
                if (defaults and 4 != 0) c.minHeight else minHeight,
                if (defaults and 8 != 0) c.maxHeight else maxHeight,
            )
        }
    }
}
