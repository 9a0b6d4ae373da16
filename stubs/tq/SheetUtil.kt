package tq

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/**
 * tq's one-content composable under the name support.SupportListLambda calls: the shape of tq.b_2.d (a content
 * lambda, changed 6; ComposeContentLambda2 kind 4 restarts b_2.d with 6 | 1), whose stand-in it hands on to.
 */
object SheetUtil {
    @JvmStatic
    fun showSheet(content: b3.j_2, composer: Composer, changed: Int) = b_2.d(content, composer, changed)

    /** A titled list (app.dispatch.ComposableLambda2 kind 17 restarts it): the title, then each item as text. */
    @JvmStatic
    fun render(title: String, items: List<*>, composer: Composer, changed: Int) = runtime.composeWith(composer) {
        Column {
            Text(title)
            items.forEach { Text(it.toString()) }
        }
    }

    /** The argument-less composable an activity's screen runs before its scaffold (app.ui4.ThemedContentLambda kind 3): its system bars. */
    @JvmStatic
    fun b(changed: Int, composer: Composer) = runtime.composeWith(composer) { app.ui.ApplySystemBars() }
}
