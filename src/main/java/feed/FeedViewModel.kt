package feed

import androidx.lifecycle.ViewModel

/** The feed's view model (app.ui.compose2.ScreenLambda kind 15 passes it on to feedui.FeedScreen; nothing builds that kind). */
class FeedViewModel : ViewModel()

/** The feed's callbacks, passed on with [FeedViewModel]. */
class FeedActions
