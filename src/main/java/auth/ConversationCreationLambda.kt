package auth

/** The remembered click of app.calendar.ScreenComposables' last variant ([kind] 0): runs [action]. */
class ConversationCreationLambda(private val kind: Int, private val action: dm.Action) : functions.Action {
    override fun invoke(): Any? = action.invoke()
}
