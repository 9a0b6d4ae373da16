package ut

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * LazyListScope.items(list)'s item content under an R8 name: at each index of [items] it runs [itemContent], which the
 * caller gives as a Function2 (a content taking only the Composer and its flags).
 */
class d_2(private val items: List<*>, private val itemContent: kotlin.jvm.functions.Function2<*, *, *>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        items[index]
        (itemContent as (Composer, Int) -> Unit)(composer, changed)
    }
}
