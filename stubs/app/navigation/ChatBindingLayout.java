package app.navigation;

/**
 * androidx.navigationevent's NavigationEventDispatcher under an invented name (newer than the
 * AndroidX served here): an empty type, since nothing in the build dispatches through it.
 */
public final class ChatBindingLayout {
}
