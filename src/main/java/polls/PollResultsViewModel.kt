package polls

import androidx.lifecycle.ViewModel

/** The poll results' view model, built with no arguments (polls.PollResultsViewModelFactory); its body is not in the sources. */
class PollResultsViewModel : ViewModel()
