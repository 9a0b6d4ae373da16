package app.board

/** A board row of the board list; [index] is the id of the board it opens (BoardViewModel.removeCardAt). */
class ChatItemState(@JvmField val index: Int)
