package app.avatar

/** A feature of the server's Talk app, by the name its capabilities list it under. */
enum class SpreedFeatures(val value: String) {
    LOCKED_ONE_TO_ONE("locked-one-to-one"),
}
