package polls

import di.InstanceHolder

/** The injector's factory of [PollResultsViewModel] (no dependencies). */
enum class PollResultsViewModelFactory : InstanceHolder {
    INSTANCE;

    override fun get(): PollResultsViewModel = PollResultsViewModel()
}
