package ut

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/** The extra list item app.lambdas.LambdaDispatch kind 19 appends (a ComposableSingletons field under an R8 name): no source says what it shows, so it shows nothing. */
object a_2 {
    @JvmField
    val a: Function3<LazyItemScope, Composer, Int, Unit> = { _, _, _ -> }
}
