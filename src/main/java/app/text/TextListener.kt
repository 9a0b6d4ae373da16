package app.text

/** A listener told when its text is done (d). */
interface TextListener {
    fun d()
}
