/*
 * Two-argument content with no body: it derives the changed flag and bit from p2, passes them to
 * impl.T, and calls impl.W when T returns false. INSTANCE is the shared copy.
 */
package app.compose

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class SkipGroupLambda(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changedBits = (p2 as Number).toInt()
        // Only low two bits equal to 2 clear changed: bits 6 give changed false and forceBit 0,
        // while bits 1 give changed true and forceBit 1.
        val changed = (changedBits and 3) != 2
        val forceBit = changedBits and 1
        val impl = composer as t2.p_2
        // empty content: only skips the group when it need not run
        if (!impl.T(forceBit, changed)) {
            impl.W()
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = SkipGroupLambda(2)
    }

}
