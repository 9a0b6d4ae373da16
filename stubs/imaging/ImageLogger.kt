package imaging

/** Coil's Logger under an invented name. */
typealias ImageLogger = coil.util.Logger
