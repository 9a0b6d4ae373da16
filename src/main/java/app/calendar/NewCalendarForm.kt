package app.calendar

/** The kinds of calendar the new-calendar form makes: a plain one, one with a task list, or a WebCal subscription. */
enum class CalendarType { NEW, WITH_TASKS, SUBSCRIBE }

/** The new-calendar form: the kind, the name and (for a subscription) the WebCal URL. */
data class NewCalendarForm(val type: CalendarType = CalendarType.NEW, val name: String = "", val subscriptionUrl: String = "")

/** Picks [type] in the form ([kind] 0 the row, 1 its radio button: the same change). */
class CalendarTypeLambda(private val onFormChange: dm.c_2, private val form: NewCalendarForm, private val type: CalendarType, private val kind: Int) : dm.a_2 {
    override fun a(): Any? = onFormChange.invoke(form.copy(type = type))
}

/** Edits a form field with the text typed: [kind] 0 the name, 1 the subscription URL. */
class CalendarFieldLambda(private val onFormChange: dm.c_2, private val form: NewCalendarForm, private val kind: Int) : dm.c_2 {
    override fun invoke(text: Any?): Any? =
        onFormChange.invoke(if (kind == 0) form.copy(name = text as String) else form.copy(subscriptionUrl = text as String))
}
