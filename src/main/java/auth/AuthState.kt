package auth

/** The sign-in state ActionLambda (kind 16) hands to the session lifecycle observer it registers. */
interface AuthState
