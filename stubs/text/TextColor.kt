package text

/** A list of declared capability names; lookup gives a name's index, or -1. */
class TextColor(private val names: List<String>) {
    fun lookup(name: String): Int = names.indexOf(name)

    companion object {
        const val CAPABILITY_KEY = "split_screen"
    }
}
