/*
 * Draws one of two screens, chosen by caseIndex. Its seven constructor fields are typed Any and
 * are cast to different types in each branch. With caseIndex 0, the branch casts them to the call
 * activity, the launch state, the room token, the title, a scope and a set. It lays out a
 * full-size background box, puts owner.CallScreen inside it, and adds a second box with v6_2.a
 * whenever inCallState is false. With any other caseIndex, the branch casts them to an
 * AuthSession, a TasksUiState and four lambdas, then hands them to TasksCard.
 */
package app.talk

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.auth.AuthSession
import androidx.compose.runtime.Composable
import app.screens.TasksCard
import app.screens.TasksUiState
import app.ui.compose2.ThemeColors
import kotlin.jvm.functions.Function3
import app.compose.content.v6_2
import ru.torvanex.pelrotra.feature.talk.TalkCallActivity
import t2.ComposerImpl

/**
 * Call screen content lambda. caseIndex 0 builds the call body, any other value builds the task list item.
 */
class CallScreenContent(
    val activity: Any,
    val uiState: Any,
    val roomToken: Any,
    val title: Any,
    val members: Any,
    val selected: Any,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The branch chosen by caseIndex decides every cast below. The caller must fill the fields
     * with the matching types, or the casts throw ClassCastException. For example, passing an
     * AuthSession as activity with caseIndex 0 fails at the first cast.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val owner = activity as TalkCallActivity
                val state = uiState as TalkCallLaunch
                val token = roomToken as String
                val name = title as String
                val callScope = members as fn.e0_2
                val call = selected as LinkedHashSet<*>
                val padding = scope as q1.j1_2
                var topCode = changed as Int
                val composer = composerArg as ComposerImpl
                // When the bits masked by 6 are all zero, 4 or 2 is ORed into topCode depending on
                // composer.f(padding). For example, changed = 0 with f true gives topCode 4.
                if ((topCode and 6) == 0) {
                    topCode = topCode or (if (composer.f(padding)) 4 else 2)
                }
                // The second argument is false only when topCode and 0x13 equals 18. With topCode
                // 4 it is 0, so it is true. With topCode 18 it is false. When composer.T returns
                // false, the whole body is skipped and composer.W() runs instead.
                if (composer.T(topCode and 1, (topCode and 0x13) != 18)) {
                    val fillMaxSize = q1.u1_2.c
                    // The background covers the full size after padding is applied, and uses
                    // ThemeColors.Background.
                    val boxBackground = k1.o_2.f(q1.d_2.s(fillMaxSize, padding), ThemeColors.Background, o3.x_2.b)
                    val boxAlignment = q1.l.d(h3.c_2.s, false)
                    val boxId = java.lang.Long.hashCode(composer.T)
                    val boxKeyHash = composer.l()
                    val boxModifier = h3.a_2.c(composer, boxBackground)
                    val nodeApply = h4.g_2.b
                    // The g0 call here pairs with the final p(true). The overlay box below opens
                    // and closes with the same sequence of steps.
                    composer.g0()
                    if (composer.S) composer.k(nodeApply) else composer.q0()
                    val setMeasurePolicy = h4.g_2.f
                    t2.q_2.G(composer, boxAlignment, setMeasurePolicy)
                    val setLocalMap = h4.g_2.e
                    t2.q_2.G(composer, boxKeyHash, setLocalMap)
                    val setCompositeKeyHash = h4.g_2.g
                    t2.q_2.y(composer, boxId, setCompositeKeyHash)
                    val initNode = h4.g_2.h
                    t2.q_2.C(composer, initNode)
                    val setModifier = h4.g_2.d
                    t2.q_2.G(composer, boxModifier, setModifier)

                    val autoJoin = state.autoJoin
                    // A new CallActivityAction(owner, 1) is built and stored with n0 only when
                    // h(owner) reports true or Q() returns t2.l.a. Otherwise the object Q()
                    // returned is reused.
                    val endChanged = composer.h(owner)
                    var endCallback = composer.Q()
                    if (endChanged || endCallback == t2.l.a) {
                        endCallback = CallActivityAction(owner, 1)
                        composer.n0(endCallback)
                    }
                    // The error callback uses the same check on its own, with TalkCallCallback(1,
                    // owner) as the value it rebuilds.
                    val errorChanged = composer.h(owner)
                    var errorCallback = composer.Q()
                    if (errorChanged || errorCallback == t2.l.a) {
                        errorCallback = TalkCallCallback(1, owner)
                        composer.n0(errorCallback)
                    }
                    // The casts on the two callbacks throw if Q() returned an object of another
                    // type.
                    owner.CallScreen(
                        state,
                        token,
                        name,
                        autoJoin,
                        callScope,
                        call,
                        endCallback as CallActivityAction,
                        errorCallback as TalkCallCallback,
                        composer,
                        0,
                    )

                    // Progress indicator overlay while the call state is false
                    if (!(owner.inCallState.value as Boolean)) {
                        // Each branch opens with its own c0 key and ends with p(false). The true
                        // branch also closes its inner box with p(true) first. If
                        // inCallState.value is null or not a Boolean, the cast above throws.
                        composer.c0(621916594)
                        val progressAlignment = q1.l.d(h3.c_2.e0, false)
                        val progressId = java.lang.Long.hashCode(composer.T)
                        val progressKeyHash = composer.l()
                        val progressModifier = h3.a_2.c(composer, fillMaxSize)
                        composer.g0()
                        if (composer.S) composer.k(nodeApply) else composer.q0()
                        t2.q_2.G(composer, progressAlignment, setMeasurePolicy)
                        t2.q_2.G(composer, progressKeyHash, setLocalMap)
                        t2.q_2.y(composer, progressId, setCompositeKeyHash)
                        t2.q_2.C(composer, initNode)
                        t2.q_2.G(composer, progressModifier, setModifier)
                        v6_2.a(null, ThemeColors.Accent, 0.0f, 0L, 0, 0.0f, composer, 0, 61)
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.c0(622245256)
                        composer.p(false)
                    }

                    // Pairs with the outer g0 call.
                    composer.p(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            else -> {
                val session = activity as AuthSession
                val state = uiState as TasksUiState
                val addTask = roomToken as () -> Unit
                val toggleTask = title as (String) -> Unit
                val deleteTask = members as (String) -> Unit
                val refresh = selected as () -> Unit
                val topCode = changed as Int
                // The composer check runs only when topCode and 0x11 equals 16. For example,
                // changed = 16 runs the check, while 17 gives 17 and goes straight to building the
                // card. When F() is true, W() runs and the method returns early.
                if ((topCode and 0x11) == 16) {
                    val composer = composerArg as ComposerImpl
                    if (composer.F()) {
                        composer.W()
                        return Unit
                    }
                }
                val serverUrl = session.serverUrl
                val openTasks = state.openTasks
                val loading = state.loading
                // Picks the first list whose href matches selectedListHref. If no list matches, or
                // there are no lists, the result is null and the card gets an empty title.
                val selectedList = state.lists.firstOrNull { it.href == state.selectedListHref }
                // The card lambda is not stored. It is cast to (Composer, Int) -> Unit and called
                // at once with composerArg and 0. Its modifier passes 8f through q1.d_2.x.
                val card: @Composable () -> Unit = { TasksCard(
                    serverUrl,
                    openTasks,
                    loading,
                    if (selectedList != null) selectedList.displayName else "",
                    state.tasks,
                    addTask,
                    toggleTask,
                    deleteTask,
                    refresh,
                    q1.d_2.x(Modifier, 0.0f, 8f, 0.0f, 0.0f, 13),
                ) }
                (card as (Composer, Int) -> Unit)(composerArg as Composer, 0)
                return Unit
            }
        }
    }
}
