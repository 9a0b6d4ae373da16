/*
 * Gives a TextView a colour and Markdown-rendered text in that colour. Kind 0 stops there, while
 * any other kind also runs Linkify over every link type.
 */
package app.chat3

import android.content.Context
import android.text.util.Linkify
import android.widget.TextView
import app.text.MarkdownUtils

class TextStyler(val color: Int, val context: Context, val text: String, val kind: Int) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        when (kind) {
            0 -> {
                textView.setTextColor(color)
                textView.text = MarkdownUtils.render(
                    context,
                    text,
                    color
                )
            }
            else -> {
                textView.setTextColor(color)
                textView.text = MarkdownUtils.render(
                    context,
                    text,
                    color
                )
                // Must come after the text is set, since Linkify scans the TextView's current
                // text.
                Linkify.addLinks(textView, Linkify.ALL)
            }
        }
    }
}
