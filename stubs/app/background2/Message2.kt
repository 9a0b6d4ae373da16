package app.background2

/** The text input session ui.dispatch.DispatchLambda (kind 11) cancels: joined to platform.Decoder. */
typealias Message2 = platform.Decoder
