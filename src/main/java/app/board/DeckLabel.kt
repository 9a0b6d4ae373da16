/*
 * A board label: its id, its title and a colour string that chips parse.
 */
package app.board

data class DeckLabel(
    val id: Int,
    val title: String,
    val color: String
)
