package app.compose.content

import androidx.compose.runtime.Composer

/**
 * Material 3 private composables under their R8 names, as ComposeLambdaDispatcher kinds 6 and 7 restart them: each
 * draws its one argument with the caller's composer. Nothing in the sources builds one; a caller hands its own.
 */
fun interface d3_2 {
    fun a(value: b4.e0_2, composer: Composer, changed: Int)
}

/** See [d3_2]: h3_2 draws a [t7_2]. */
fun interface h3_2 {
    fun a(value: t7_2, composer: Composer, changed: Int)
}

/** The value an [h3_2] draws: a Material 3 private state that no source reads. */
open class t7_2
