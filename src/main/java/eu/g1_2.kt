package eu

import app.contact.ContactItem

/** A one-argument selector with a captured value; kind selects the body. */
class g1_2(private val value: Any?, private val kind: Int) : (Any?) -> Int {
    override fun invoke(item: Any?): Int = when (kind) {
        // A contact's match rank for the query: 0 when the name starts with it, 1 when the
        // address does, 2 otherwise.
        1 -> {
            val query = value as String
            val contact = item as ContactItem
            when {
                contact.displayName.startsWith(query, ignoreCase = true) -> 0
                contact.email.startsWith(query, ignoreCase = true) -> 1
                else -> 2
            }
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
