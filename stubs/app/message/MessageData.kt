package app.message

/** Foundation's text context menu data provider (f2.d_2) under a readable name. */
typealias MessageData = f2.d_2
