package app.ui7

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.coroutines2.CurrentUserProvider
import di.ComponentHolder
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import ru.pelrotra.talk.api.NcApi
import ru.pelrotra.talk.models.json.generic.GenericOverall
import ru.pelrotra.talk.models.json.status.Status
import users.ConversationUser
import utils.ApiUtils

/**
 * The account menu's two status dialogs (ItemKeyGetter, CreateTemplateFolderAction): the signed-in
 * user, the status ShowStatusAction hands over as "currentStatus", and the server's user_status API.
 * S and W are Fragment.setArguments and DialogFragment.show under the names ShowStatusAction calls.
 */
abstract class StatusDialog : DialogFragment() {
    var currentUser: ConversationUser? = null
    var currentStatus: Status? = null
    private lateinit var ncApi: NcApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = ComponentHolder.instance!!.talkComponent()
        ncApi = component.ncApiProvider.get() as NcApi
        currentUser = (component.currentUserProvider.get() as CurrentUserProvider).currentUser().blockingGet()
        @Suppress("DEPRECATION")
        currentStatus = arguments?.getParcelable("currentStatus")
    }

    fun getNcApi(): NcApi = ncApi

    fun getCredentials(): String? = ApiUtils.getCredentials(currentUser?.username, currentUser?.token)

    /** The user_status API's URL for [path] on the user's server. */
    fun statusUrl(path: String): String = currentUser?.baseUrl + "/ocs/v2.php/apps/user_status/api/v1/user_status" + path

    /** Sends [request] off the main thread; a failure is only logged. */
    fun send(request: Observable<GenericOverall>) {
        request.subscribeOn(Schedulers.io()).subscribe({}, { Log.e(javaClass.simpleName, "status update failed", it) })
    }

    fun S(args: Bundle?) {
        arguments = args
    }

    fun W(manager: FragmentManager, tag: String?) = show(manager, tag)
}
