package app.text

/** Stand-in under an invented name for the text layer's label resolution: a label's text as a String. */
object StringResources {
    fun resolve(label: CharSequence?): String? = label?.toString()
}
