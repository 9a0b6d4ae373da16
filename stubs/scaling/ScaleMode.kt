package scaling

/** Coil's Scale. */
typealias ScaleMode = app.size.Scale
