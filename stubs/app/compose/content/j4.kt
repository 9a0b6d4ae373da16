package app.compose.content

import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composer

/** Material3 MaterialTheme(colorScheme, shapes, typography, content) in compiled form: p2.j4.b, with this package's ColorScheme holder. */
object j4 {
    @JvmStatic
    fun b(colorScheme: Any?, shapes: Shapes?, typography: p2.pa_2?, content: Function2<*, *, *>, composer: Composer, changed: Int, mask: Int) =
        p2.j4.b(if (colorScheme is w0_2) colorScheme.scheme else colorScheme, shapes, typography, content, composer, changed, mask)
}
