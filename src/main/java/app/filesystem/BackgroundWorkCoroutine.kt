/*
 * Runs one of five short jobs as a single coroutine body: [event] picks the job and [target] holds
 * its input. The jobs toggle a receiver component, turn a login URL into a QrLoginResult, switch
 * the conversation list's title and search controls, start invitation and status loads for active
 * users, or hide a NavGraph. Callers go through invoke, which has create build a fresh instance
 * for the same event and then runs that instance's invokeSuspend once. No branch suspends, so each
 * call ends, or throws, before invoke returns. Only event 1 hands back a result; the others yield
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.filesystem

import android.content.Context
import android.view.View
import app.account.LoginType
import app.account.LoginUrlParser
import app.account.QrLoginResult
import app.compose.content.NavGraph
import app.http.HttpClient
import app.http.HttpClientBuilder
import app.json.JsonObject
import app.ui7.CallParams
import app.workutil.ComponentHelper
import androidx.lifecycle.viewModelScope
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.pelrotra.talk.conversationlist.ConversationsListActivity

// One coroutine body for several call sites; [event] selects the branch that runs.
class BackgroundWorkCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Events 0 to 3 pick their own branch, and any other value runs the NavGraph branch, which
     * create rebuilds as 4.
     */
    val event: Int
    /**
     * Cast per event: Context for 0, URL String for 1, ConversationsListActivity for 2, CallParams
     * for 3, NavGraph otherwise.
     */
    val target: Any?
    var flag: Boolean = false

    constructor(event: Int, target: Any?, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        this.event = event
        this.target = target
    }

    /**
     * Used for events 1 and 3, whose flag is known up front; note that event comes last here.
     */
    constructor(target: Any?, flag: Boolean, completion: Continuation<*>?, event: Int) : super(2, completion as Continuation<Any?>?) {
        this.event = event
        this.target = target
        this.flag = flag
    }

    /**
     * For 0, 2 and the NavGraph branch, value must be a Boolean and becomes the new flag, or the
     * cast throws; for 1 and 3 value is ignored and this instance's flag carries over.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (event) {
            0 -> {
                val coroutine = BackgroundWorkCoroutine(0, target as Context, completion)
                coroutine.flag = value as Boolean
                return coroutine as Continuation<Unit>
            }

            1 -> return BackgroundWorkCoroutine(target as String, flag, completion, 1) as Continuation<Unit>

            2 -> {
                val coroutine = BackgroundWorkCoroutine(2, target as ConversationsListActivity, completion)
                coroutine.flag = value as Boolean
                return coroutine as Continuation<Unit>
            }

            3 -> return BackgroundWorkCoroutine(target as CallParams, flag, completion, 3) as Continuation<Unit>

            else -> {
                val coroutine = BackgroundWorkCoroutine(4, target as NavGraph, completion)
                coroutine.flag = value as Boolean
                return coroutine as Continuation<Unit>
            }
        }
    }

    /**
     * value is a Boolean for 0, 2 and the NavGraph branch and a CoroutineScope for 1 and 3. Each
     * call runs a new instance from create, never this one.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (event) {
            0 -> {
                val enabled = value as Boolean
                val coroutine = create(enabled, completion as Continuation<*>) as BackgroundWorkCoroutine
                coroutine.invokeSuspend(Result.success(Unit))
                return Unit
            }

            // Unlike the other events, the branch result, a QrLoginResult or null, is returned
            // instead of Unit.
            1 -> return (create(value as CoroutineScope, completion as Continuation<*>) as BackgroundWorkCoroutine)
                .invokeSuspend(Result.success(Unit))

            2 -> {
                val enabled = value as Boolean
                val coroutine = create(enabled, completion as Continuation<*>) as BackgroundWorkCoroutine
                coroutine.invokeSuspend(Result.success(Unit))
                return Unit
            }

            3 -> {
                val coroutine = create(value as CoroutineScope, completion as Continuation<*>) as BackgroundWorkCoroutine
                coroutine.invokeSuspend(Result.success(Unit))
                return Unit
            }

            else -> {
                val enabled = value as Boolean
                val coroutine = create(enabled, completion as Continuation<*>) as BackgroundWorkCoroutine
                coroutine.invokeSuspend(Result.success(Unit))
                return Unit
            }
        }
    }

    /**
     * getOrThrow rethrows a failure passed in as the resume value; otherwise the branch runs
     * straight through and returns its final value.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
            var loginResult: QrLoginResult? = null
            when (event) {
                0 -> {
                    result.getOrThrow()
                    val enabled = flag
                    ComponentHelper.setComponentEnabled(target as Context, RescheduleReceiver::class.java, enabled)
                    return Unit
                }

                1 -> {
                    result.getOrThrow()
                    val url = target as String
                    // URLs matching the login-flow pattern give null. Other URLs are sorted by
                    // case-sensitive prefix, and one with neither prefix also gives null.
                    if (!LoginUrlParser.loginFlowPattern.containsMatchIn(url)) {
                        val loginType = when {
                            url.startsWith("f7://login/", false) -> LoginType.DirectLogin
                            url.startsWith("f7://onetime-login/", false) -> LoginType.OneTimeLogin
                            else -> null
                        }
                        when (loginType) {
                            LoginType.DirectLogin -> {
                                val credentials = LoginUrlParser.parseCredentials(LoginUrlParser.stripLoginPrefix(url))
                                if (credentials != null) {
                                    loginResult = QrLoginResult(credentials.server.trimEnd('/'), credentials.user, credentials.password)
                                }
                            }

                            LoginType.OneTimeLogin -> {
                                val credentials =
                                    LoginUrlParser.parseCredentials(LoginUrlParser.stripLoginPrefix(url))
                                if (credentials != null) {
                                    val server = credentials.server
                                    val user = credentials.user
                                    val builder = HttpClientBuilder()
                                    val client = HttpClient(builder)
                                    // Exchange the one-time password for an app password
                                    val authorization = BasicCredentials.encode(user, credentials.password)
                                    val requestUrl = server.trimEnd('/') + "/ocs/v2.php/core/getapppassword-onetime"
                                    val request = androidx.lifecycle.o1_2(4)
                                    request.l0(requestUrl)
                                    request.U("Authorization", authorization)
                                    request.U("OCS-APIRequest", "true")
                                    request.U("Accept", "application/json")
                                    // use closes the response when the block ends, normally or by
                                    // exception; an exception from execute leaves invokeSuspend
                                    // and fails this coroutine.
                                    client.newCall(request.v()).execute().use { response ->
                                        if (response.isSuccessful) {
                                            val body = response.body?.string() ?: ""
                                            val ocs = JsonObject(body).optObject("ocs")
                                            // A non-success status, no ocs or data object, or a
                                            // blank apppassword leaves the result null.
                                            val appPassword = ocs?.optObject("data")?.optString("apppassword", "") ?: ""
                                            if (!appPassword.isBlank()) {
                                                loginResult = QrLoginResult(server.trimEnd('/'), user, appPassword)
                                            }
                                        }
                                    }
                                }
                            }

                            null -> {
                            }
                        }
                    }
                    return loginResult
                }

                2 -> {
                    val enabled = flag
                    result.getOrThrow()
                    val activity = target as ConversationsListActivity
                    // true hides the title and shows and enables search and the add button; false
                    // does the reverse.
                    activity.binding.titleText.visibility = if (!enabled) View.VISIBLE else View.GONE
                    activity.binding.addButtonFab.isEnabled = enabled
                    activity.binding.searchText.isEnabled = enabled
                    activity.binding.searchText.visibility = if (!enabled) View.GONE else View.VISIBLE
                    return Unit
                }

                3 -> {
                    result.getOrThrow()
                    val params = target as CallParams
                    // blockingGet holds the running thread until the list arrives; the !! below
                    // throws if it is null.
                    val users = params.userManager.getUsers().blockingGet()
                    for (user in users!!) {
                        // Each active user gets its own job in the invitations view model's scope;
                        // jobs are not awaited.
                        if (!user.inactive) {
                            val invitationsViewModel = params.invitationsViewModel
                            invitationsViewModel.viewModelScope.launch(
                                block = androidx.lifecycle.c_2(invitationsViewModel, user, null, 12) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    }
                    // The status load starts once, and only when flag is true.
                    if (flag) {
                        val statusViewModel = params.statusViewModel
                        statusViewModel.viewModelScope.launch(
                            block = androidx.lifecycle.b_2(29, statusViewModel, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                    return Unit
                }

                else -> {
                    result.getOrThrow()
                    // Only false acts, hiding the NavGraph.
                    if (!flag) {
                        val navGraph = target as NavGraph
                        navGraph.hide()
                    }
                    return Unit
                }
            }
        }
    }
