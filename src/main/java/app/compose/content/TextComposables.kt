/*
 * Exposes Material text helpers to callers that use the compiled Compose calling convention.
 * PlainText forwards its eighteen arguments unchanged to p2.e9_2.b. StyledText forwards them to
 * p2.e9_2.d, and text, themedText and draw all go through StyledText, with themedText reshaping
 * its default mask first. provideTextStyle and ContextChat instead build a composable lambda and
 * run it directly on the Composer they receive.
 */
package app.compose.content

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/**
 * Material 3 Text under the names the app's screens call it by, in compiled form (colours and text
 * units packed in longs, explicit Composer, changed flags and default mask); the style is a
 * TextStyle. PlainText uses the
 * default-mask layout of Text(String, ...); the others the one with one slot more.
 */
object TextComposables {

    /**
     * Every argument, including the Composer and the changed and default masks, is passed through
     * untouched, so the mask bits must already match the target's slot layout.
     */
    @JvmStatic
    @JvmName("PlainText")
    fun PlainText(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = p2.e9_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    /**
     * This is the shared target for text, themedText and draw; like PlainText it only forwards,
     * here to p2.e9_2.d.
     */
    @JvmStatic
    @JvmName("StyledText")
    fun StyledText(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = p2.e9_2.d(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    /**
     * The same call as StyledText, with the default mask left untouched; only the name differs.
     */
    @JvmStatic
    @JvmName("text")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = StyledText(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    /** Its default mask has one more slot after color (bit 3); StyledText's mask has the bits above it one lower. */
    @JvmStatic
    fun themedText(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = StyledText(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, (defaults and 7) or ((defaults ushr 1) and 7.inv()))

    /**
     * Also StyledText with the default mask passed as given, unlike themedText, whose mask is
     * shifted first, so callers of draw must use StyledText's bit layout.
     */
    @JvmStatic
    fun draw(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = StyledText(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    /** ProvideTextStyle(style, content); style is a TextStyle (its callers' textStyleHolder). */
    @JvmStatic
    fun provideTextStyle(style: Any?, content: @Composable () -> Unit, composer: Composer, changed: Int) {
        // A style that is not a TextStyle, null included, falls back to the current
        // LocalTextStyle, so the content keeps the ambient style.
        val body: @Composable () -> Unit = {
            val textStyle = when (style) {
                is TextStyle -> style
                else -> LocalTextStyle.current
            }
            ProvideTextStyle(textStyle, content)
        }
        // A composable lambda compiles to a function of a Composer and a changed int, so the cast
        // lets it run inside the caller's composition; the caller's changed value is not
        // forwarded, and 1 is passed instead.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    /** The messages around a chat message that [viewModel] loaded, under its title. */
    @JvmStatic
    fun ContextChat(context: Context, viewModel: chat.ContextChatViewModel, composer: Composer, changed: Int) {
        // Both collectAsState reads happen inside this body, so this composition subscribes to
        // title and messages and redraws the list when either one changes.
        val body: @Composable () -> Unit = {
            val title = viewModel.title.collectAsState().value
            val messages = viewModel.messages.collectAsState().value
            LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
                // An empty title adds no header item, which leaves only the message rows.
                if (title.isNotEmpty()) item { Text(title, style = MaterialTheme.typography.titleMedium) }
                // Null parts print as empty text: a message with no actor name and the text hi
                // shows as ": hi".
                items(messages) { Text("${it.actorDisplayName.orEmpty()}: ${it.message.orEmpty()}", Modifier.padding(vertical = 4.dp)) }
            }
        }
        // This is the same direct invocation as in provideTextStyle, again with 1 in place of
        // changed.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }
}
