package app.util5

/** The process-wide object that getInstance() creates once. */
class SharedState
