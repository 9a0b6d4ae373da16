package app.logging;

/** Stand-in for a camera library type under an invented name (not served here): what BaseLoggingActivity.createConfig gives. */
public interface LogConfig {
}
