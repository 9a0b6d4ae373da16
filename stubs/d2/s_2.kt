package d2

/** The menu icon renderer under its R8 name: the first commit's app.ui5.IconRenderer. */
typealias s_2 = app.ui5.IconRenderer
