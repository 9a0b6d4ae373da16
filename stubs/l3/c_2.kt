package l3

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * CacheDrawScope (Compose UI drawWithCache); the bridge step makes the real class implement it.
 * b = onDrawWithContent(block); s holds the scope's draw parameters: c() the size packed as
 * (width bits shl 32) or height bits, and the layout direction.
 */
interface c_2 : Density {
    @Suppress("UNCHECKED_CAST")
    fun b(block: Function1<*, *>): DrawResult =
        (this as CacheDrawScope).onDrawWithContent(block as ContentDrawScope.() -> Unit)

    val s: Params get() = Params(this as CacheDrawScope)

    class Params(private val scope: CacheDrawScope) {
        val layoutDirection: LayoutDirection get() = scope.layoutDirection

        fun c(): Long = (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xffffffffL)
    }
}
