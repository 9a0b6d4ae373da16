package app.logging;

/** Stand-in for a camera library enum under an invented name (not served here); BaseLoggingActivity reads OFF. */
public enum LogLevel {
    OFF
}
