package ru.pelrotra.talk.contacts

import androidx.lifecycle.viewModelScope
import app.ui.state.ContactCallback
import app.ui.state.ContactsUiState
import contacts.ContactsRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import users.User
import utils.ApiUtils

/**
 * The contacts picker's controller (ContactsActivity.contactsViewModel; app.compose.content.Message2 kind 12 sets
 * it up, ComposeLambdaDispatcher kind 17 draws it): [refresh] searches [user]'s server for the users matching the
 * search text (textFlow) and shows them in [uiState], leaving out those in [selectedIds] when [hideExisting].
 */
class ContactsViewModel(private val repository: ContactsRepositoryImpl, private val user: User) : ContactCallback() {
    val uiState = MutableStateFlow(ContactsUiState())

    /** Whether the picker adds participants to a conversation (KEY_ADD_PARTICIPANTS). */
    @JvmField val addMode = sm.x0_2(false)

    /** Whether users already picked ([selectedIds]) are left out of the list. */
    var hideExisting: Boolean = false

    /** The ids of the users picked so far. */
    val selectedIds: MutableSet<String> = LinkedHashSet()

    override val topBarFlow get() = textFlow
    override val topBarModeFlow get() = addMode
    override val sharedScreenFlow get() = flagFlow
    override val topBarExtraFlow = MutableStateFlow<List<*>>(emptyList<Any>())
    override val topBarActionsFlow = MutableStateFlow(false)

    override fun refresh() {
        flagFlow.value = true
        viewModelScope.launch {
            try {
                val bucket = ApiUtils.getRetrofitBucketForContactsSearch(user.baseUrl!!, textFlow.value)
                val shareTypes = listOf("0")
                val query = HashMap<String, Any>(bucket.queryMap)
                query["limit"] = 50
                query["shareTypes[]"] = shareTypes
                val credentials = ApiUtils.getCredentials(user.username, user.token)
                val found = repository.ncApiCoroutines.getContactsWithSearchParam(credentials, bucket.url, shareTypes, query)
                    .ocs?.data.orEmpty()
                uiState.value = ContactsUiState(if (hideExisting) found.filter { it.id !in selectedIds } else found)
            } catch (e: Exception) {
                uiState.value = ContactsUiState()
            } finally {
                flagFlow.value = false
            }
        }
    }

    override fun updateSelection() = refresh()
}
