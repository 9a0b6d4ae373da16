package app.text

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan

/**
 * The chat's message markdown as styled text (app.chat3.TextStyler): inline `code`, **bold**,
 * *italic* or _italic_ and ~~strikethrough~~ lose their markers and get their style; code is
 * drawn in [color]. Other markdown (lists, headings, links) is left as written.
 */
object MarkdownUtils {
    private val patterns = listOf(
        Regex("`([^`\n]+)`") to 0,
        Regex("\\*\\*([^*\n]+)\\*\\*") to 1,
        Regex("~~([^~\n]+)~~") to 2,
        Regex("(?<![*\\w])\\*([^*\n]+)\\*(?![*\\w])") to 3,
        Regex("(?<![_\\w])_([^_\n]+)_(?![_\\w])") to 3,
    )

    @JvmStatic
    fun render(context: Context, text: String, color: Int): CharSequence {
        val out = SpannableStringBuilder(text)
        for ((regex, style) in patterns) {
            var from = 0
            while (true) {
                val match = regex.find(out, from) ?: break
                val inner = match.groupValues[1]
                val start = match.range.first
                // Spans already inside the match keep their place relative to the inner text.
                val innerRange = match.groups[1]!!.range
                out.delete(innerRange.last + 1, match.range.last + 1)
                out.delete(start, innerRange.first)
                val end = start + inner.length
                val spans: List<Any> = when (style) {
                    0 -> listOf(TypefaceSpan("monospace"), ForegroundColorSpan(color))
                    1 -> listOf(StyleSpan(Typeface.BOLD))
                    2 -> listOf(StrikethroughSpan())
                    else -> listOf(StyleSpan(Typeface.ITALIC))
                }
                spans.forEach { out.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                from = end
            }
        }
        return out
    }
}
