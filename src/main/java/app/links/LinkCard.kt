package app.links

import android.content.Context
import androidx.compose.runtime.Composer
import ru.pelrotra.talk.chat.OpenGraphContent
import ru.pelrotra.talk.models.json.opengraph.OpenGraphObject
import runtime.composeWith

/** The link preview card that app.dispatch.ComposableLambda (kind 27) restarts, in compiled form. */
object LinkCard {
    /** The preview's title, description and link on a card; a tap calls onClick. */
    fun Card(context: Context, preview: OpenGraphObject, onClick: () -> Any?, composer: Composer, changed: Int) =
        composeWith(composer) {
            androidx.compose.material3.Card(onClick = { onClick() }) { OpenGraphContent(preview) }
        }
}
