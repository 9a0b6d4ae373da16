package composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/** Compose runtime's ComposableLambdaImpl(block, tracked, key), as the content a ComposeView takes. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun ContentLambda(block: Any, tracked: Boolean, key: Int): @Composable () -> Unit =
    composableLambdaInstance(key, tracked, block) as @Composable () -> Unit
