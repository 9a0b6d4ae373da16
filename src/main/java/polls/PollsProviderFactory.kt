package polls

import app.coroutines2.CurrentUserProvider
import di.InstanceHolder
import javax.inject.Provider
import polls.viewmodel.PollCreateViewModel
import polls.viewmodel.PollListViewModel
import repositories.PollRepository

/** The injector's factory of the poll view models over the polls repository: kind 0 builds PollCreateViewModel, 1 PollListViewModel. */
class PollsProviderFactory(
    private val repository: Provider<*>,
    private val currentUserProvider: Provider<*>,
    private val kind: Int,
) : InstanceHolder {
    override fun get(): Any = when (kind) {
        0 -> PollCreateViewModel(repository.get() as PollRepository, currentUserProvider.get() as CurrentUserProvider)
        else -> PollListViewModel(repository.get() as PollRepository, currentUserProvider.get() as CurrentUserProvider)
    }
}
