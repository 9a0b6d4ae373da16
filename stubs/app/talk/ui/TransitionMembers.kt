@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.talk.ui

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Compose animation's InfiniteTransition (app.settings.g0_2) member under the R8 name this package's compiled lambdas
// (TalkLambdaDispatcher) call.

/** InfiniteTransition.run() (internal there), composed with the caller's Composer. */
fun InfiniteTransition.a(changed: Int, composer: Composer) {
    val body: @Composable () -> Unit = { run() }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, changed)
}
