package auth

/**
 * The conversation creation screen's data source as SessionViewModel keeps it (the Talk component hands
 * one in); the view model reads none of its members yet.
 */
class AuthRepository

/** The user SessionViewModel.user holds once one is picked (null until then). */
class AuthUser

/** What the creation screen is doing (SessionViewModel.mode); it starts [Idle]. */
sealed class Mode {
    object Idle : Mode()
}

/** Which participants tab the creation screen shows (SessionViewModel.tab); it starts on [Guest]. */
sealed class Tab {
    object Guest : Tab()
}
