package app.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.store.MenuStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the app menu state loaded from [MenuStore] and exposes it as a read-only flow.
 */
class AppMenuViewModel(app: Application) : AndroidViewModel(app) {
    val store = MenuStore(app)
    /**
     * Seeded once from store.currentState() when the view model is created; nothing here updates
     * it afterward.
     */
    val stateFlow = MutableStateFlow(store.currentState())
    /**
     * Gives observers a read-only view of stateFlow.
     */
    val stateHolder = stateFlow.asStateFlow()
}
