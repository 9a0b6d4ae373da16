@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
// Stand-in: Compose foundation's internal LazyGridMeasuredLineProvider (l) and LazyGridMeasuredItemProvider (k) under
// the members the compiled code reads; written from their caller in app/lambdas/LambdaDispatch.kt (kinds 11-12).
// Hands on to the real providers; their private fields are read by reflection.
package t1

import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.ui.unit.Constraints

private val spanLayoutProviderField by lazy {
    LazyGridMeasuredLineProvider::class.java.getDeclaredField("spanLayoutProvider").apply { isAccessible = true }
}
private val mainAxisSpacingField by lazy {
    LazyGridMeasuredItemProvider::class.java.getDeclaredField("defaultMainAxisSpacing").apply { isAccessible = true }
}

class l(@JvmField val real: LazyGridMeasuredLineProvider) {
    /** childConstraints(startSlot, span), packed. */
    fun b(startSlot: Int, span: Int): Long = real.childConstraints(startSlot, span).value

    /** The line provider's span layout provider. */
    val f: Any? get() = kn.f_2(spanLayoutProviderField.get(real) as androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider)
}

class k(@JvmField val real: LazyGridMeasuredItemProvider) {
    /** The default main axis spacing. */
    val e: Int get() = mainAxisSpacingField.getInt(real)

    /** getAndMeasure(index, constraints, lane, span, mainAxisSpacing). */
    fun D(index: Int, lane: Int, span: Int, constraints: Long, mainAxisSpacing: Int): LazyGridMeasuredItem =
        real.getAndMeasure(index, Constraints(constraints), lane, span, mainAxisSpacing)
}
