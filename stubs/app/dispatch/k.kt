package app.dispatch

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/** Compose runtime rememberComposableLambda under its R8 name (as b3.k). */
object k {
    @JvmStatic
    fun c(key: Int, block: Any, composer: Composer): j_2 = j_2(composableLambda(composer, key, true, block))
}
