package parsing

/** A library's text input source under an invented name; its callers only test its kind. */
interface TextSource
