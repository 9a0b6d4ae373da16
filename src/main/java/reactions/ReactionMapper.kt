package reactions

/** Maps a reaction response to a reaction model. */
fun interface ReactionMapper {
    fun invoke(value: Any?): Any?
}
