package q2

/** Material 3's MapDraggableAnchors (internal there), which the tree holds as app.session2.MapDraggableAnchors. */
typealias p0_2<T> = app.session2.MapDraggableAnchors<T>
