package app.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The shared items screen's state (a key of the Talk injector's view-model map, app.di.TalkComponent.createSerializerMap):
 * [viewState] is what it shows; [repository] and [repositoryParameters] are where and how its pages are loaded.
 */
class SharedItemsViewModel : ViewModel() {
    val viewState = MutableLiveData<SharedItemsState>()

    lateinit var repository: repository.SharedItemsRepository

    lateinit var repositoryParameters: repository.SharedItemsParameters
}
