package cv

import androidx.compose.runtime.DisposableEffectResult

/**
 * A DisposableEffect's onDispose result under its R8 name (Compose foundation's lazy layout): kind 12 drops the
 * cached item content's lambda (u1.v_2), kind 14 releases the pinnable item (u1.g0_2).
 */
class u0_2(private val kind: Int, private val target: Any) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            12 -> (target as u1.v_2).content = null
            14 -> (target as u1.g0_2).onDisposed()
            else -> throw IllegalArgumentException("cv.u0_2 kind $kind")
        }
    }
}
