package y1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * A Compose foundation text CompositionLocal under its R8 name whose default is null (app.main.DefaultValueProvider
 * kind 17 reads it and returns null); the library's own is internal, so this is a stand-in holding null.
 */
object m_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
