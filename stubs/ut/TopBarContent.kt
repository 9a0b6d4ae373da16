package ut

import androidx.activity.ComponentActivity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import runtime.composeWith

/**
 * A screen's top bar as a content lambda (kind 0, the only one used: app.ui4.ThemedContentLambda kind 3 gives it the
 * threads overview): a back button that goes back from [activity]; the code gives it no title.
 */
class TopBarContent(private val activity: ComponentActivity, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton({ activity.onBackPressedDispatcher.onBackPressed() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
            },
        )
    }
}
