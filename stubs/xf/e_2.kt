package xf

/** Guava's TypeResolver (over a TypeTable) under its R8 name, merged with other jobs by kind: the app's app.network.MultiAdapter. */
typealias e_2 = app.network.MultiAdapter
