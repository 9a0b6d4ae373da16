package formats

/**
 * Stands in for ZXing's FormatException (its constructors are private, so it can't be extended):
 * thrown when a symbol's shape or content doesn't fit its format.
 */
class FormatException : Exception("The symbol does not fit its format") {
    companion object {
        @JvmStatic
        fun instance(): FormatException = FormatException()
    }
}
