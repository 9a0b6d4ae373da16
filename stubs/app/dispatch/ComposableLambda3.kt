package app.dispatch

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Compose runtime's ComposableLambdaImpl (block, tracked, key in this order) as a composable
 * `() -> Unit` body, handing on to the runtime's own instance.
 */
class ComposableLambda3(block: Any, tracked: Boolean, key: Int) : Function2<Composer, Int, Unit> {
    private val lambda: ComposableLambda = composableLambdaInstance(key, tracked, block)

    override fun invoke(composer: Composer, changed: Int) {
        lambda.invoke(composer, changed)
    }
}
