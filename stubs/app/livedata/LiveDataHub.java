package app.livedata;

/** Stand-in for a camera library type under an invented name (not served here), passed to BaseLoggingActivity.canHandleBack. */
public class LiveDataHub {
}
