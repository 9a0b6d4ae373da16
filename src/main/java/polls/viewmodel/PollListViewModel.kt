/*
 * Holds state for a list of polls: the current user's credentials, observable list and error
 * states, and the full and filtered poll lists.
 */
package polls.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import utils.ApiUtils
import io.reactivex.rxjava3.disposables.Disposable
import app.coroutines2.CurrentUserProvider
import repositories.PollRepository
import users.ConversationUser

class PollListViewModel(
    private val repository: PollRepository,
    currentUserProvider: CurrentUserProvider
) : ViewModel() {

    private val currentUser = currentUserProvider.currentUser().blockingGet() as ConversationUser
    private val credentials = ApiUtils.getCredentials(currentUser.username, currentUser.token)
    var disposable: Disposable? = null
    val pollsState = MutableLiveData<Any>(PollListInitialState)
    val errorState = MutableLiveData<Boolean?>()
    var allPolls: List<Any> = emptyList()
    /**
     * Starts as the same list object as allPolls; assigning a new allPolls later does not update
     * it.
     */
    var filteredPolls: List<Any> = allPolls

    override fun onCleared() {
        super.onCleared()
        // Only the single tracked subscription is disposed here.
        disposable?.dispose()
    }
}
