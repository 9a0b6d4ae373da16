package polls.viewmodel

/**
 * What the poll creation form allows: adding another option (no option is blank) and submitting
 * (a question and at least two filled-in options).
 */
data class ValidationState(val canAddOption: Boolean, val canSubmit: Boolean)

/** Poll details before the first request. */
object PollDetailsInitialState

/** Poll details while a load or close request runs. */
object PollDetailsLoadingState

/** Poll list before the first request. */
object PollListInitialState
