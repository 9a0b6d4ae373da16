/*
 * Exposes Kotlin's integer min as a reusable function value.
 */
package app.compose.content

import kotlin.math.min

object MinFunction {
    val MIN: (Int, Int) -> Int = ::min
}
