/*
 * Holds the state of a poll-creation form: a question, a list of options, and a pair of validation
 * flags that is recomputed whenever an option is added. The form starts with two blank options, so
 * the add-option flag begins false and submission is blocked.
 */
package polls.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.q0
import io.reactivex.rxjava3.disposables.Disposable
import pollitems.PollOption
import app.coroutines2.CurrentUserProvider
import repositories.PollRepository
import users.ConversationUser

class PollCreateViewModel(
    private val repository: PollRepository,
    currentUserProvider: CurrentUserProvider
) : ViewModel() {

    /**
     * blockingGet blocks the constructing thread until the current user is available.
     */
    private val currentUser = currentUserProvider.currentUser().blockingGet() as ConversationUser
    var roomToken: String? = null
    var isSubmitting = false
    var isClosed = false
    var disposable: Disposable? = null
    val state = q0<Any>()

    val validationState = MutableLiveData(ValidationState(true, false))
    val options = MutableLiveData<ArrayList<PollOption>>()
    var question: String = ""

    init {
        addEmptyOption()
        addEmptyOption()
    }

    fun addEmptyOption() {
        val option = PollOption()
        option.text = ""
        // The existing list is mutated and set again so observers are notified; a new list is
        // created only when there is no value yet.
        val list = options.getValue() ?: ArrayList()
        list.add(option)
        options.setValue(list)
        updateValidationState()
    }

    fun updateValidationState() {
        val list = options.getValue()
        // A new option may only be added while no existing option is blank
        val hasNonEmptyTexts = list == null || list.isEmpty() || !list.any { it.text.isBlank() }

        // Submitting needs a question and at least two filled-in options
        val meetsMinOptions = if (question.length > 0 && list != null) {
            // length counts whitespace-only text as filled, while isBlank above treats it as
            // blank. For example, the question "Lunch?" with options "Pizza" and "" gives false
            // for both flags.
            list.count { it.text.length > 0 } >= 2
        } else {
            false
        }
        validationState.setValue(ValidationState(hasNonEmptyTexts, meetsMinOptions))
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
