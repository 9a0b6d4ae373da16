/*
 * Zero-argument supplier whose a() always returns null, with one shared INSTANCE.
 */
package app.compose

import kotlin.jvm.internal.Lambda

class NullSupplier(arity: Int) : Lambda<Any?>(arity), dm.a_2 {

    override fun a(): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullSupplier(0)
    }

}
