package app.files

import app.auth.AuthSession
import common.PushRegistration
import kotlinx.coroutines.sync.Mutex
import ru.torvanex.pelrotra.mobile.F7MobileApp

/**
 * The push token last handed to a server, where and when (FileLoadAction.registerWithServer
 * records them under [mutex]); register posts it to that server's push devices endpoint.
 */
object ServerRegistration {
    val mutex = Mutex()
    var registeredToken: String? = null
    var registeredServerUrl: String? = null
    var registeredAt: Long = 0L

    /** Registers [registeredToken] for [session]'s account at [serverUrl]; with no app context or token nothing is sent. */
    fun register(session: AuthSession, serverUrl: String) {
        val context = F7MobileApp.context ?: return
        val token = registeredToken ?: return
        PushRegistration.register(context, session.copy(serverUrl = serverUrl), token)
    }
}
