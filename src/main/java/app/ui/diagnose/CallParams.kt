package app.ui.diagnose

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrotra.talk.api.NcApi
import users.ConversationUser
import utils.ApiUtils

/**
 * The diagnose screen's push check (DiagnoseAction: kind 0 runs it, any other kind closes its results): [running]
 * while the server is asked, then [visible] shows its results, the server's [result] text and the [status].
 */
class CallParams(val api: NcApi, val user: ConversationUser) : ViewModel() {
    val running = mutableStateOf(false)
    @JvmField val visible = mutableStateOf(false)
    val result = mutableStateOf("")
    var status: EmojiPageView? = null

    /** Asks the server to send this account a test push (the notifications app's test endpoint). */
    suspend fun checkPush() {
        running.value = true
        try {
            val answer = withContext(Dispatchers.IO) {
                api.sendCommonPostRequest(
                    ApiUtils.getCredentials(user.username, user.token),
                    user.baseUrl + "/ocs/v2.php/apps/notifications/api/v3/test/push",
                ).blockingFirst()
            }
            result.value = answer.ocs?.meta?.message.orEmpty()
            status = ActionType()
        } catch (e: Exception) {
            result.value = e.message.orEmpty()
            status = null
        } finally {
            running.value = false
        }
        visible.value = true
    }
}
