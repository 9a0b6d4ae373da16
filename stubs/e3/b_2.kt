package e3

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.saveable.SaverScope

/**
 * Compose saveable's SaveableHolder under its R8 name (rememberSaveable's remembered holder, also
 * the SaverScope its saver runs in): s the saver, X the registry, Y the key, Z the value, e0 the
 * inputs, f0 the registry entry (t9.h_2); a() registers the value with the registry.
 */
class b_2(
    @JvmField var s: k,
    @JvmField var X: g_2?,
    @JvmField var Y: String,
    @JvmField var Z: Any?,
    @JvmField var e0: Array<Any?>,
) : SaverScope, RememberObserver {
    @JvmField
    var f0: Any? = null

    private val provider = { s.a(this, requireNotNull(Z) { "Value should be initialized" }) }

    fun a() {
        val registry = X ?: return
        val saved = provider()
        if (saved != null && !registry.canBeSaved(saved)) throw IllegalArgumentException(a(saved))
        f0 = t9.h_2(registry.registerProvider(Y, provider))
    }

    override fun canBeSaved(value: Any): Boolean = X?.canBeSaved(value) ?: true

    override fun onRemembered() = a()

    override fun onForgotten() {
        (f0 as t9.h_2?)?.U()
    }

    override fun onAbandoned() = onForgotten()
}
