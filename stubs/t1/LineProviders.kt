@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
// Stand-in: Compose foundation's internal LazyGridMeasuredLineProvider (l) and LazyGridMeasuredItemProvider (k) under
// the members the compiled code reads; written from their caller in app/lambdas/LambdaDispatch.kt (kinds 11-12).
// Hands on to the real providers; their private fields are read by reflection.
package t1

import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.ui.unit.Constraints

private fun Any.privateField(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

class l(@JvmField val real: LazyGridMeasuredLineProvider) {
    /** childConstraints(startSlot, span), packed. */
    fun b(startSlot: Int, span: Int): Long = real.childConstraints(startSlot, span).value

    /** The line provider's span layout provider. */
    val f: Any? get() = real.privateField(LazyGridMeasuredLineProvider::class.java, "spanLayoutProvider")
}

class k(@JvmField val real: LazyGridMeasuredItemProvider) {
    /** The default main axis spacing. */
    val e: Int get() = real.privateField(LazyGridMeasuredItemProvider::class.java, "defaultMainAxisSpacing") as Int

    /** getAndMeasure(index, constraints, lane, span, mainAxisSpacing). */
    fun D(index: Int, lane: Int, span: Int, constraints: Long, mainAxisSpacing: Int): LazyGridMeasuredItem =
        real.getAndMeasure(index, Constraints(constraints), lane, span, mainAxisSpacing)
}
