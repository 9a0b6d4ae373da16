package messages

/** A message under construction; [build] makes it. */
fun interface MessageData {
    fun build(): Any?
}
