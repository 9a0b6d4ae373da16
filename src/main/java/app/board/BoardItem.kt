package app.board

/** A board of the board list, keyed by its id (the rows DeckApi.fetchBoards gives). */
typealias BoardItem = deck.DeckBoard
