package app.compose.content

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** Material 3 Text (the layout with one slot more, e9_2.d) and ProvideTextStyle under a readable name, in compiled form. */
object Texts {
    @JvmStatic
    fun text(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: d5.k?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = e9_2.d(text!!, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    /** ProvideTextStyle(style, content); content is a compiled composable slot. */
    @JvmStatic
    fun provideStyle(style: TextStyle, content: Any?, composer: Composer, changed: Int) =
        runIn(composer) { ProvideTextStyle(style) { slot(content)?.invoke() } }
}
