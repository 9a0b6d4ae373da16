package jb

/** WorkManager's WorkSpec under its other R8 name: the same row type as app.compat2.p_2. */
typealias p_2 = app.compat2.p_2
