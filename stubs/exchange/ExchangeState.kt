package exchange

/** Stand-in: an exchange that can be marked failed (ui.input.ComposeLambda case 7). */
interface ExchangeState {
    fun markFailed()
}
