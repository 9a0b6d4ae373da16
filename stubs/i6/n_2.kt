package i6

/** A library listener under its R8 name (no member of it is named in the sources). */
interface n_2
