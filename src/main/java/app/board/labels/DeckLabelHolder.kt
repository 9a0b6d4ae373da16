package app.board.labels

/** A deck label under the name its coloured-dot row (TalkLambdaDispatcher kind 8) uses. */
typealias DeckLabelHolder = app.board.DeckLabel
