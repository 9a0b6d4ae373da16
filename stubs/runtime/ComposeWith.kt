package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs a composable body with a caller's composer (for compiled callers that pass it themselves). */
@Suppress("UNCHECKED_CAST")
fun composeWith(composer: Composer, body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit).invoke(composer, 1)
}
