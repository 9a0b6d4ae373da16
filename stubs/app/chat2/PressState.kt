package app.chat2

/** Stand-in: a pressed flag that TaskDispatcher kind 11 clears. */
interface PressState {
    var pressed: Boolean
}
