/*
 * Loads or closes a single poll for the current user through the repository, and exposes progress
 * in pollState. Both operations first set the loading state and build the poll URL from the base
 * URL, room token and poll id. They run the request on the io scheduler and deliver the result on
 * the main thread to TaggedTask(17, this). roomToken and pollId must be assigned before either
 * call, or access fails with UninitializedPropertyAccessException.
 */
package polls.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import utils.ApiUtils
import app.ui.binding.TaggedTask
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.coroutines2.CurrentUserProvider
import repositories.PollRepository
import users.ConversationUser

class PollDetailViewModel(
    private val repository: PollRepository,
    currentUserProvider: CurrentUserProvider
) : ViewModel() {

    private val currentUser = currentUserProvider.currentUser().blockingGet() as ConversationUser
    var currentUser2: ConversationUser? = null
    /**
     * Computed once at construction from the user's name and token, so every request reuses them.
     */
    private val credentials = ApiUtils.getCredentials(currentUser.username, currentUser.token)
    lateinit var roomToken: String
    var isClosing = false
    lateinit var pollId: String
    var pollName: String? = null
    var isLoading = false
    var disposable: Disposable? = null
    private val disposables = CompositeDisposable()
    val pollState = MutableLiveData<Any>(PollDetailsInitialState)

    fun loadPoll() {
        pollState.setValue(PollDetailsLoadingState)
        // baseUrl!! throws NullPointerException when the user has no base URL.
        val url = ApiUtils.getUrlForPoll(currentUser.baseUrl!!, roomToken, pollId)
        repository.getPoll(credentials, url, roomToken, pollId)
            .doOnSubscribe { disposable = it; disposables.add(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TaggedTask(17, this))
    }

    fun closePoll() {
        pollState.setValue(PollDetailsLoadingState)
        val url = ApiUtils.getUrlForPoll(currentUser.baseUrl!!, roomToken, pollId)
        repository.closePoll(credentials, url, roomToken, pollId)
            .doOnSubscribe { disposable = it; disposables.add(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TaggedTask(17, this))
    }

    /**
     * disposable holds only the latest subscription, which was also added to disposables;
     * disposing the composite ends every subscription made by both calls.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        disposables.dispose()
    }
}
