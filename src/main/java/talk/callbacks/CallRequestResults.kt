package talk.callbacks

/** Outcome of starting a call request (recording, assistance): [success] when the server said 200. */
class CheckResult {
    var success: Boolean = false
}

/** Outcome of stopping or withdrawing a call request: [success] when the server said 200. */
class DetailsResult {
    var success: Boolean = false
}
