package app.labels

/**
 * The kinds of a label. Its one user is app.util3.LabelKindSwitchMap, which maps three kinds (switching on the
 * second, then the first, then the third); no source names them, so they are named by their place.
 */
enum class LabelKind { FIRST, SECOND, THIRD }
