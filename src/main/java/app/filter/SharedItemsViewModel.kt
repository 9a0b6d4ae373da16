package app.filter

import androidx.lifecycle.ViewModel

/** A view model of the chat client known only as a key of the Talk injector's view-model map (app.di.TalkComponent.createSerializerMap); its body and dependencies are not in the sources. */
class SharedItemsViewModel : ViewModel()
