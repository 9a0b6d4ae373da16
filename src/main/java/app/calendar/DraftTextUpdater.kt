/*
 * Feeds edited text back as a new draft copy passed to f; switchId 0 changes the name, any other
 * value the subscription URL.
 */
package app.calendar

class DraftTextUpdater(
    private val f: (CalendarCreateBookDraft) -> Unit,
    private val draft: CalendarCreateBookDraft,
    private val switchId: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        // A value that is not a String throws ClassCastException here.
        val textValue = value as String
        when (switchId) {
            0 -> {
                f.invoke(draft.copy(name = textValue))
            }
            else -> {
                f.invoke(draft.copy(subscriptionUrl = textValue))
            }
        }
        return Unit
    }
}
