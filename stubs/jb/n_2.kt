package jb

/** WorkManager's WorkSpec.IdAndState under its other R8 name: the same type as app.compat2.n_2. */
typealias n_2 = app.compat2.n_2
