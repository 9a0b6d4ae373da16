package w9

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * A library CompositionLocal under its R8 name whose default is null (app.main.DefaultValueProvider kind 15 reads it
 * and returns null); which library local it is, the code does not say, so this is a stand-in holding null.
 */
object a_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
