package app.logging;

/** Stand-in for a camera library type under an invented name (not served here), built by BaseLoggingActivity's static block. */
public final class LogSinkC {
}
