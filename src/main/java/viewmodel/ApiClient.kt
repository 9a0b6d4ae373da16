/*
 * Runs a room rename as a suspend call and reports the outcome on a LiveData that starts as h_2,
 * becomes i_2 on success and becomes g_2 on any exception.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dr.g_2
import dr.h_2
import dr.i_2
import dr.j_2
import ru.pelrotra.talk.api.NcApi
import users.ConversationUser
import app.avatar.SpreedUtils
import utils.ApiUtils

/** The rename dialog's view model: renames [user]'s room on the server and reports the outcome on [resultLiveData]. */
class ApiClient(private val ncApi: NcApi, private val user: ConversationUser) : ViewModel() {
    private val result = MutableLiveData<j_2>(h_2())
    val resultLiveData: LiveData<j_2> get() = result

    suspend fun renameRoom(token: String, name: String) {
        // v4 is used when the features list conversation-v4, otherwise v1; v1 always matches, so
        // this never throws.
        val version = ApiUtils.getConversationApiVersion(user, intArrayOf(4, 1))
        // Assigning value directly means renameRoom must resume on the main thread.
        result.value = try {
            ncApi.renameRoom(user.getCredentials(), SpreedUtils.getUrlForRoom(version, user.baseUrl, token), name)
            i_2()
        } catch (e: Exception) {
            g_2()
        }
    }
}
