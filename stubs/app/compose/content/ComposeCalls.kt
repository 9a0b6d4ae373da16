package app.compose.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Helpers for the R8-named Material 3 entry points of this package: they are called in their
// compiled form (values unboxed, explicit Composer, changed and default bit masks).

/** Runs a composable body in the caller's composer. */
internal fun runIn(composer: Composer, body: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(composer, 1)
}

/** Runs a composable body that returns a value in the caller's composer. */
internal fun <T> valueIn(composer: Composer, body: @Composable () -> T): T {
    @Suppress("UNCHECKED_CAST")
    return (body as (Composer, Int) -> T).invoke(composer, 1)
}

/** A compiled composable slot (a Function2 of Composer and changed) as a composable lambda; null stays null. */
internal fun slot(content: Any?): (@Composable () -> Unit)? = content?.let {
    {
        @Suppress("UNCHECKED_CAST")
        (it as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
    }
}

internal fun isDefault(defaults: Int, index: Int): Boolean = defaults and (1 shl index) != 0

internal fun color(packed: Long): Color = Color(packed.toULong())

/** TextUnit from its packed form: unit type in the high 32 bits, float value in the low 32 bits. */
internal fun textUnit(packed: Long): TextUnit {
    val value = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

internal fun textOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}

internal fun textAlign(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

private val bridges = java.util.concurrent.ConcurrentHashMap<String, java.lang.reflect.Method>()

/**
 * Runs a library's private composable through its public synthetic access$ bridge, or the private function
 * itself where the library has no bridge (looked up once per name).
 */
internal fun callBridge(owner: String, name: String, vararg args: Any?) {
    bridges.getOrPut("$owner#$name") {
        Class.forName(owner).let { type ->
            type.methods.firstOrNull { it.name == name }
                ?: type.declaredMethods.first { it.name == name }.apply { isAccessible = true }
        }
    }.invoke(null, *args)
}
