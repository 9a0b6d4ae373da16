package search

/** A search field's listener: the query as it changes and when it is submitted. */
interface QueryTextListener {
    fun onQueryTextChanged(newText: String)

    fun onQueryTextSubmitted(query: String)
}
