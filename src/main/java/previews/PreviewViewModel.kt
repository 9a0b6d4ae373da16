package previews

import androidx.lifecycle.ViewModel
import app.auth.AuthSession
import kotlinx.coroutines.flow.MutableStateFlow

/** What the preview screen shows for an account: its title and the entries listed under it. */
data class Preview(val title: String, val entries: List<String>)

/** Reads an account's preview. */
fun interface PreviewLoader {
    fun load(account: AuthSession): Preview
}

/** The preview screen's state: whether it is loading and the preview shown. */
data class PreviewUiState(val loading: Boolean = true, val preview: Preview? = null) {
    companion object {
        /**
         * The compiled default copy androidx.lifecycle.w0_2 kind 16 calls: the original 15 fields, then
         * the mask whose set bits keep a field. Only loading (0) and preview (1) are kept here.
         */
        @JvmStatic
        fun copyWith(state: PreviewUiState, loading: Boolean, preview: Preview?, vararg others: Any?): PreviewUiState {
            val mask = others.last() as Int
            return state.copy(
                loading = if (mask and 1 != 0) state.loading else loading,
                preview = if (mask and 2 != 0) state.preview else preview,
            )
        }
    }
}

/** The preview screen: loads an account's preview, then refreshes it under a name. */
class PreviewViewModel(val loader: PreviewLoader) : ViewModel() {
    var preview: Preview? = null
    val uiState = MutableStateFlow(PreviewUiState())
    var refreshedName: String? = null
        private set

    /** Reloads the preview of account and keeps name as the one shown. */
    fun refresh(account: AuthSession, name: String) {
        refreshedName = name
        val loaded = loader.load(account)
        preview = loaded
        uiState.value = uiState.value.copy(loading = false, preview = loaded)
    }
}
