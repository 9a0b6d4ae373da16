package searchable

/** What a search field drives: the query as it changes, and its submission. */
interface SearchHandler {
    fun onTextChanged(text: String)

    fun onSubmit()
}
