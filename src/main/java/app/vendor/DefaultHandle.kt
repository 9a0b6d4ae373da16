package app.vendor

/** The handle a holder starts with when none is given. */
enum class DefaultHandle { DEFAULT }
