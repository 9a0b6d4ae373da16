package b3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/** Compose runtime ComposableLambdaKt under its R8 name: c is rememberComposableLambda(key, tracked = true, block). */
object k {
    @JvmStatic
    fun c(key: Int, block: Any, composer: Composer): j_2 = j_2(composableLambda(composer, key, true, block))
}
