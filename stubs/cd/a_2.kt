package cd

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.app.ActivityOptionsCompat
import androidx.compose.ui.text.input.getSelectedText

/**
 * R8-merged static helpers: kotlin.comparisons compareBy and compareValues,
 * rememberLauncherForActivityResult (in the caller's composer) and a Material icon.
 */
object a_2 {
    @JvmStatic
    fun d(vararg selectors: (Any?) -> Any?): Comparator<Any?> =
        compareBy(*Array(selectors.size) { i -> { value: Any? -> selectors[i](value) as Comparable<*>? } })

    @JvmStatic
    fun e(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)

    @JvmStatic
    fun n(): ImageVector = Icons.Filled.DateRange

    @JvmStatic
    fun K(contract: ActivityResultContract<Any?, Any?>, onResult: (Any?) -> Unit, composer: Composer): d.j_2 {
        val body: @androidx.compose.runtime.Composable () -> ActivityResultLauncher<Any?> =
            { rememberLauncherForActivityResult(contract, onResult) }
        @Suppress("UNCHECKED_CAST")
        val launcher = (body as (Composer, Int) -> ActivityResultLauncher<Any?>).invoke(composer, 1)
        return object : d.j_2() {
            override fun launch(input: Any?, options: ActivityOptionsCompat?) = launcher.launch(input, options)

            override fun unregister() = launcher.unregister()

            override val contract: ActivityResultContract<Any?, *>
                get() = launcher.contract
        }
    }

    /** Compose Rect(offset, size) on packed values. */
    @JvmStatic
    fun a(offset: Long, size: Long): n3.b_2 {
        val (left, top) = n3.a_2.unpack(offset)
        val (width, height) = n3.a_2.unpack(size)
        return n3.b_2(left, top, left + width, top + height)
    }

    /** TextFieldValue.getSelectedText() */
    @JvmStatic
    fun r(value: androidx.compose.ui.text.input.TextFieldValue): androidx.compose.ui.text.AnnotatedString =
        value.getSelectedText()

    @JvmStatic
    fun r(value: j2.x0_2.Value): androidx.compose.ui.text.AnnotatedString = value.real.getSelectedText()
}
