package e3

/** Compose saveable's SaverScope under its R8 name. */
typealias b_2 = androidx.compose.runtime.saveable.SaverScope
