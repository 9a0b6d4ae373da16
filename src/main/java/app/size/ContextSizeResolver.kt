package app.size

import android.content.Context
import kotlin.math.max

// Resolves to a square size whose sides match the longest side of the display.
internal class ContextSizeResolver(val context: Context) : Converters {

    override suspend fun getSize(): Size2 {
        val displayMetrics = context.resources.displayMetrics
        // Taking the larger side keeps the square big enough in either orientation; a 1080x2400
        // display gives 2400x2400.
        val longestSide = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val side = Dimension.Pixels(longestSide)
        return Size2(side, side)
    }

    /**
     * Two resolvers are equal when they share a context, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ContextSizeResolver && context == other.context
    }

    override fun hashCode() = context.hashCode()
}
