package app.ui6

/** Compose saveable's SaveableStateRegistry, the parent registry the lazy layouts' state holder is made with (e3.g_2). */
typealias g_2 = e3.g_2
