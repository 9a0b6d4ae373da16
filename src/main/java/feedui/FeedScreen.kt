package feedui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import feed.FeedActions
import feed.FeedViewModel
import runtime.composeWith

/** The feed's parts drawn by app.ui.compose2.ScreenLambda kind 15. */
object FeedScreen {
    /** Shown above the feed until it has loaded. */
    @JvmStatic
    fun placeholder(changed: Int, composer: Composer) = composeWith(composer) { LinearProgressIndicator() }

    /** The feed of [viewModel] (it holds no entries: no source says what the feed shows). */
    @JvmStatic
    fun content(changed: Int, composer: Composer, viewModel: FeedViewModel, actions: FeedActions) = composeWith(composer) { Column {} }
}
