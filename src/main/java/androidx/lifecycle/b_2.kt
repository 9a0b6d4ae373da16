/*
 * Runs one of thirty small suspend bodies inside a single coroutine class, chosen by the integer f
 * and applied to the one object held in arg. A caller builds an instance with f and arg. create
 * makes a fresh copy of it bound to a new completion, and invoke runs that copy's invokeSuspend
 * once with Unit. Each suspending body keeps its resume point in label. It writes the next label
 * before a suspending call, returns the suspended marker if that call suspends, and on resume
 * re-enters the same body at the matching label branch. Bodies 6, 7 and 16 never suspend and read
 * label as a count that create hands over.
 */
package androidx.lifecycle

import android.content.Context
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.ViewConfiguration
import app.contact.ContactsViewModel
import conversation.ConversationHolder
import conversation.ScheduledMessagesUiState
import converter.ConversationConverter
import drafts.DraftHolder
import repository.ConversationsRepositoryImpl
import ru.ProxyConfig
import ru.pelrotra.talk.chat.ChatActivity
import ru.pelrotra.talk.models.domain.ConversationModel
import ru.pelrotra.talk.models.json.status.StatusOverall
import ru.torvanex.pelrotra.mobile.OfficeEditorActivity
import ru.torvanex.pelrotra.mobile.R
import app.coroutines2.UserSessionLoader
import status.ContactsHolder
import status.StatusErrorState
import status.StatusState
import support.SupportViewModel
import app.screens.TasksViewModel
import users.ConversationUser
import voice.VoiceMessageRecorder

/** Coroutine bodies that share one class; [f] selects which body runs. */
class b_2 : vl.i_2, Function2<Any?, Any?, Any?> {

    /**
     * Body selector, fixed at construction. Values 0 to 28 each have their own branch in create
     * and invokeSuspend. Any other value runs the ContactsHolder status body, and create rebuilds
     * that body with selector 29.
     */
    @JvmField
    val f: Int

    // Coroutine state; bodies 6, 7 and 16 use it as a count instead.
    @JvmField
    var label: Int = 0

    /**
     * The single object a body works on. Each branch casts it to the type that body expects, so an
     * instance built with a mismatched arg throws ClassCastException when create or invokeSuspend
     * reaches that cast.
     */
    @JvmField
    val arg: Any?

    constructor(label: Int, viewModel: n1_2, completion: tl.c_2?, f: Int) : super(2, completion) {
        // create uses this constructor for bodies 6, 7 and 16. The copy starts with the caller's
        // label instead of 0, and those bodies compare that value against zero.
        this.f = f
        this.label = label
        arg = viewModel
    }

    /**
     * General constructor. label stays 0, so the body starts at its first branch.
     */
    constructor(f: Int, arg: Any?, completion: tl.c_2?) : super(2, completion) {
        this.f = f
        this.arg = arg
    }

    /**
     * Always selects body 8. The block is stored in arg and is cast back to dm.c_2 before it is
     * invoked.
     */
    constructor(block: dm.c_2, completion: tl.c_2?) : super(2, completion) {
        f = 8
        arg = block as vl.i_2
    }

    /**
     * Returns a new instance with the same f and arg, bound to completion; value is not used. Only
     * bodies 6, 7 and 16 carry the current label into the copy, and every other body restarts at
     * label 0.
     */
    override fun create(value: Any?, completion: tl.c_2): tl.c_2 {
        return when (f) {
            0 -> b_2(0, arg as id.y1_2, completion)
            1 -> b_2(1, arg as b4.t0_2, completion)
            2 -> b_2(2, arg as ba.d1_2, completion)
            3 -> b_2(3, arg as pm.q_2, completion)
            4 -> b_2(4, arg as VoiceMessageRecorder, completion)
            5 -> b_2(5, arg as gt.g_2, completion)
            // label is passed through. For example, an instance built with label 1 yields a copy
            // that calls closeAddSheet, while one built with label 0 yields a copy that does
            // nothing.
            6 -> b_2(label, arg as ContactsViewModel, completion, 6)
            7 -> b_2(label, arg as SupportViewModel, completion, 7)
            // Goes through the block-only constructor, which sets f to 8 itself.
            8 -> b_2((arg as vl.i_2) as dm.c_2, completion)
            9 -> b_2(9, arg as k1.f0_2, completion)
            10 -> b_2(10, arg as k1.g0_2, completion)
            11 -> b_2(11, arg as k1.m0_2, completion)
            12 -> b_2(12, arg as k1.f1_2, completion)
            13 -> b_2(13, arg as Context, completion)
            14 -> b_2(14, arg as d0.e1_2, completion)
            15 -> b_2(15, arg as UserSessionLoader, completion)
            16 -> b_2(label, arg as TasksViewModel, completion, 16)
            17 -> b_2(17, arg as OfficeEditorActivity, completion)
            18 -> b_2(18, arg as p2.u0_2, completion)
            19 -> b_2(19, arg as m3.x_2?, completion)
            20 -> b_2(20, arg as p2.v4_2, completion)
            21 -> b_2(21, arg as i1.c_2, completion)
            22 -> b_2(22, arg as p2.h9_2, completion)
            23 -> b_2(23, arg as j2.q0, completion)
            24 -> b_2(24, arg as DraftHolder, completion)
            25 -> b_2(25, arg as ConversationHolder, completion)
            26 -> b_2(26, arg as ScheduledMessagesUiState, completion)
            27 -> b_2(27, arg as sb.k, completion)
            28 -> b_2(28, arg as sm.o_2, completion)
            else -> b_2(29, arg as ContactsHolder, completion)
        }
    }

    /**
     * Casts both arguments, builds a fresh copy through create and runs it once. A wrong argument
     * type throws ClassCastException before any body starts.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as pm.y_2
        val completion = continuation as tl.c_2
        return when (f) {
            // These bodies finish in one step, so their return value is replaced by Unit.
            6, 7, 16 -> {
                (create(coroutineScope, completion) as b_2).invokeSuspend(Unit)
                Unit
            }
            // Body 12's own return value is discarded and the suspended marker is returned
            // instead, matching what that body returns on every path.
            12 -> {
                (create(coroutineScope, completion) as b_2).invokeSuspend(Unit)
                ul.a_2.COROUTINE_SUSPENDED
            }
            else -> (create(coroutineScope, completion) as b_2).invokeSuspend(Unit)
        }
    }

    /**
     * Most suspending bodies follow one pattern. Label 0 passes result to np.d_2.E, stores the
     * resume label and makes the suspending call. The resume branch passes result to np.d_2.E
     * again and continues after that call. A label the body does not handle throws
     * IllegalStateException.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = ul.a_2.COROUTINE_SUSPENDED
        return when (f) {
            // Passes 5000L and this continuation to pm.a0_2.l. The check below runs either right
            // after that call returns or after a resume at label 1.
            0 -> {
                val runner = arg as id.y1_2
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        label = 1
                        if (pm.a0_2.l(5000L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        np.d_2.E(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Only when the counter c on runner.X is zero or negative does the body call
                // c(null) on the job in f0 and clear f0. A positive count leaves f0 as it is, and
                // a null f0 skips the call.
                if ((runner.X as i_2).c <= 0) {
                    val job: pm.k1_2? = runner.f0 as pm.r1_2?
                    job?.c(null)
                    runner.f0 = null
                }
                Unit
            }
            1 -> {
                val node = arg as b4.t0_2
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        val handler: PointerInputEventHandler = node.q0
                        // label is set to 2 rather than 1 before the handler call, and the resume
                        // branch accepts either value.
                        label = 2
                        if (handler.invoke(node, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1, 2 -> {
                        np.d_2.E(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        val task = arg as ba.d1_2
                        label = 1
                        // Calls f on the task once with this continuation and completes with Unit
                        // once it returns or resumes.
                        if (task.f(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        np.d_2.E(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        val job: pm.k1_2 = arg as pm.q_2
                        label = 1
                        // The value of job.p is the body's result, so a suspended marker from it
                        // propagates unchanged. A resume at label 1 makes the resumed value the
                        // result instead of Unit.
                        job.p(this)
                    }
                    1 -> {
                        np.d_2.E(result)
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            4 -> {
                val recorder = arg as VoiceMessageRecorder
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        val voiceInterface = recorder.voiceMessageInterface
                        // voiceMessageInterface must be a ChatActivity, or the cast throws
                        // ClassCastException. The collector built from c_2 with selector 10
                        // receives the recorder.
                        val recordingState = (voiceInterface as ChatActivity).chatViewModel.voiceRecordingState
                        val collector = c_2(10, recorder, null)
                        label = 1
                        // The return value of this call is ignored and the body always reports
                        // suspension. It completes with Unit only when resumed at label 1.
                        recordingState.a(fb.k(tm.r_2.s, collector), this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        np.d_2.E(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            5 -> {
                val holder = arg as gt.g_2
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        // state is a mutable holder seeded with holder.X.q() before collection
                        // starts. The collector receives both the holder and this seeded state for
                        // the whole collection of holder.Z.
                        val state = kotlin.jvm.internal.y_2()
                        state.s = holder.X.q()
                        val flow = holder.Z
                        val collector = fb.k(1, state, holder)
                        label = 1
                        if (flow.a(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        np.d_2.E(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Body 6 never suspends. When the count carried in label is above 0 it closes the add
            // sheet; with 0 it just returns Unit.
            6 -> {
                np.d_2.E(result)
                if (label > 0) {
                    (arg as ContactsViewModel).closeAddSheet()
                }
                Unit
            }
            // Same shape as body 6: setRefreshing(true) is called only when the count passed in
            // through label is positive.
            7 -> {
                np.d_2.E(result)
                if (label > 0) {
                    (arg as SupportViewModel).setRefreshing(true)
                }
                Unit
            }
            8 -> {
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        val block = arg as vl.i_2
                        label = 1
                        // Runs the stored block once with this continuation and suspends with it
                        // if the block suspends.
                        if ((block as dm.c_2).invoke(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        np.d_2.E(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            9 -> {
                val node = arg as k1.f0_2
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        // The wait length comes from b() on the ViewConfiguration that h4.l.h
                        // resolves for the node with key i4.m1_2.s, so it follows that
                        // configuration rather than a fixed number.
                        val timeout = (h4.l.h(node, i4.m1_2.s) as ViewConfiguration).b()
                        label = 1
                        if (pm.a0_2.l(timeout, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        np.d_2.E(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs after the wait on both paths, whether the call returned at once or the body
                // resumed. A null M0 skips the call.
                node.M0?.a()
                Unit
            }
            10 -> {
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        // Three fresh w_2 flags are created on each run, so each collection starts
                        // with new flag objects that only this collector and node share.
                        val firstFlag = kotlin.jvm.internal.w_2()
                        val secondFlag = kotlin.jvm.internal.w_2()
                        val thirdFlag = kotlin.jvm.internal.w_2()
                        val node = arg as k1.g0_2
                        val interactions = node.o0.a
                        val collector = ba.v0_2(firstFlag, secondFlag, thirdFlag, node, 3)
                        label = 1
                        // The return value of this call is ignored. The body returns the suspended
                        // marker and finishes with Unit only after a resume at label 1.
                        sm.l0_2.k(interactions, collector, this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> np.d_2.E(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            11 -> {
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        val node = arg as k1.m0_2
                        label = 1
                        // Calls bp.u_2.e with the node and null, then completes with Unit once it
                        // returns or resumes.
                        if (bp.u_2.e(node, null, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        np.d_2.E(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Body 12 alternates between two waits without end. Label 1 marks a pending call to i
            // on channel y0, and label 2 marks a pending wait on a frame callback built from
            // k1.e1_2.
            12 -> {
                val node = arg as k1.f1_2
                // Set only on a resume at label 1. The y0 wait that caused that resume has already
                // completed, so the first y0 call below is skipped.
                var resumedFromReceive = false
                when (label) {
                    0 -> np.d_2.E(result)
                    1 -> {
                        np.d_2.E(result)
                        resumedFromReceive = true
                    }
                    // A resume at label 2 first calls d on t0. Because resumedFromReceive stays
                    // false, the body then waits on y0 again before entering the loop.
                    2 -> {
                        np.d_2.E(result)
                        (node.t0 as k1.r1_2?)?.d()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // When y0 is null this step is skipped and the loop is entered directly.
                if (!resumedFromReceive) {
                    val channel = node.y0
                    if (channel != null) {
                        label = 1
                        if (channel.i(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // The loop exits only through break, and break happens only when a call suspends.
                // Each pass therefore either suspends, with label recording which wait is pending,
                // or repeats.
                while (true) {
                    if (node.t0 != null) {
                        val frameCallback = k1.e1_2(0)
                        label = 2
                        // The frame wait uses the element from t2.q_2.x for this coroutine's
                        // context and the callback wrapped by f3.a_2 with 1. A non-suspending
                        // return is followed directly by the d call on t0.
                        if (t2.q_2.x(context).b(f3.a_2(1, frameCallback), this) === COROUTINE_SUSPENDED) {
                            break
                        }
                        (node.t0 as k1.r1_2?)?.d()
                    }
                    val channel = node.y0
                    if (channel != null) {
                        label = 1
                        if (channel.i(this) === COROUTINE_SUSPENDED) {
                            break
                        }
                    }
                }
                // Reached only through break, so the body's value is always the suspended marker.
                return COROUTINE_SUSPENDED
            }
            13 -> {
                val context = arg as Context
                val themeValue = when (label) {
                    0 -> {
                        np.d_2.E(result)
                        // Reads the theme preference through ProxyConfig under the key taken from
                        // the nc_settings_theme_key string resource.
                        val preferences = ProxyConfig(context)
                        val string = context.resources.getString(R.string.nc_settings_theme_key)
                        val themeFlow = preferences.readString(string, "")
                        label = 1
                        // The value from sm.m0_2.l is used as the theme string. On resume it
                        // arrives as result, and the cast to String below throws
                        // ClassCastException for any other type.
                        val first = sm.m0_2.l(themeFlow, this)
                        if (first === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // For example, night_no yields false even when the configuration is in
                        // night mode, while an unknown value falls back to the configuration
                        // check.
                        first
                    }
                    1 -> {
                        np.d_2.E(result)
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } as String
                // Theme preference, falling back to the system night mode.
                when (themeValue) {
                    "battery_saver", "night_yes" -> true
                    "night_no" -> false
                    else -> (context.resources.configuration.uiMode and 48) == 32
                }
            }
            14 -> {
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        // f0_3 on the d0.e1_2 object must be an rm.e_2, or the cast throws
                        // ClassCastException.
                        val channel = (arg as d0.e1_2).f0_3 as rm.e_2
                        label = 1
                        // Hands a kv.e3_2 block with selector 2 over the channel to pm.a0_2.k. The
                        // call's value is the body's result, so a suspended marker propagates, and
                        // a resume at label 1 returns the resumed value.
                        pm.a0_2.k(kv.e3_2(2, channel, null), this)
                    }
                    1 -> {
                        np.d_2.E(result)
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            15 -> {
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        val userFlow = (arg as UserSessionLoader).userFlow
                        label = 1
                        // Returns what sm.m0_2.l gives for userFlow. On resume at label 1 the
                        // resumed value becomes the result.
                        sm.m0_2.l(userFlow, this)
                    }
                    1 -> {
                        np.d_2.E(result)
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            16 -> {
                np.d_2.E(result)
                if (label > 0) {
                    (arg as TasksViewModel).refresh()
                }
                Unit
            }
            17 -> {
                val activity = arg as OfficeEditorActivity
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        // If the editor is already loading, the body ends with Unit and no wait.
                        if (activity.isLoading()) {
                            return Unit
                        }
                        label = 1
                        // Otherwise it passes 90000L to pm.a0_2.l and checks again after that call
                        // returns or the body resumes.
                        if (pm.a0_2.l(90000L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        np.d_2.E(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The fixed error text is set only if the editor is still not loading and no error
                // is already present, so an error that appeared during the wait is kept.
                if (!activity.isLoading() && activity.errorState.value == null) {
                    activity.setError("\u0420\u0435\u0434\u0430\u043a\u0442\u043e\u0440 \u043d\u0435 \u043e\u0442\u0432\u0435\u0442\u0438\u043b \u0432\u043e\u0432\u0440\u0435\u043c\u044f. \u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442 \u0438 \u043f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u0441\u043d\u043e\u0432\u0430.")
                }
                Unit
            }
            18 -> {
                val node = arg as p2.u0_2
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        // When r0 is set, d(1) is applied to q0 before the target is computed, so
                        // the target already reflects that call.
                        if (node.r0) {
                            node.q0.d(1)
                        }
                        val state = node.q0
                        val animation = node.t0
                        label = 1
                        // h receives state.d when state.a.e() is 0 and state.e otherwise.
                        val target = state.h(if (state.a.e() == 0) state.d else state.e)
                        // Passes MutatePriority.PreventUserInput together with the p2.l block for
                        // the state, target and node's t0 to b on state.g.
                        val outcome = state.g.b(MutatePriority.PreventUserInput, p2.l(state, target, animation, null, 1), this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        np.d_2.E(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            19 -> {
                val requester = arg as m3.x_2?
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        // A null requester ends the body at once with Unit: there is no wait and
                        // no call.
                        if (requester == null) {
                            return Unit
                        }
                        label = 1
                        // Passes 300L to pm.a0_2.l. m3.x_2.a is called on the requester only after
                        // this returns or the body resumes.
                        if (pm.a0_2.l(300L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        np.d_2.E(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                m3.x_2.a(requester)
                Unit
            }
            20 -> {
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        // Makes the same call as body 21, except the animatable is field e of the
                        // p2.v4_2 object.
                        val animatable = (arg as p2.v4_2).e
                        label = 1
                        if (i1.c_2.c(animatable, 0.0f, null, this, 14) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        np.d_2.E(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            21 -> {
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        val animatable = arg as i1.c_2
                        label = 1
                        // Calls i1.c_2.c with 0.0f, null, this continuation and 14, and completes
                        // with Unit afterwards.
                        if (i1.c_2.c(animatable, 0.0f, null, this, 14) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        np.d_2.E(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            22 -> {
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        // One fresh flag is created on each run and shared by the fb.k collector
                        // with selector 8 and the node.
                        val flag = kotlin.jvm.internal.w_2()
                        val node = arg as p2.h9_2
                        val interactions = node.o0.a
                        val collector = fb.k(8, flag, node)
                        label = 1
                        sm.l0_2.k(interactions, collector, this)
                        // As in body 10, the return value is ignored and the body always suspends
                        // here, finishing with Unit only after a resume at label 1.
                        return COROUTINE_SUSPENDED
                    }
                    1 -> np.d_2.E(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            23 -> {
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        val block = arg as j2.q0
                        label = 1
                        if (block.invoke(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        np.d_2.E(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            24 -> {
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        val holder = arg as DraftHolder
                        val fileId = holder.fileId
                        // When fileId is null the body completes with Unit without touching
                        // selectionFlow.
                        if (fileId != null) {
                            label = 1
                            // fileId is converted with toInt before being passed to d on
                            // selectionFlow.
                            if (holder.selectionFlow.d(fileId.toInt(), this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> np.d_2.E(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            25 -> {
                val holder = arg as ConversationHolder
                val conversationRepository = holder.conversationsRepository
                val loaded = when (label) {
                    0 -> {
                        np.d_2.E(result)
                        // user.id!! throws NullPointerException when the id is null, before the
                        // repository is called.
                        val user = holder.currentUser()
                        val token = holder.roomToken
                        label = 1
                        val repositoryImpl = conversationRepository as ConversationsRepositoryImpl
                        // conversationsRepository must be a ConversationsRepositoryImpl, or this
                        // cast throws ClassCastException.
                        val conversation = repositoryImpl.getConversation(user.id!!, token, this)
                        if (conversation === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        conversation
                    }
                    1 -> {
                        np.d_2.E(result)
                        result
                    }
                    // A resume at label 2 ends the body with Unit and does nothing more.
                    2 -> {
                        np.d_2.E(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null conversation ends the body without writing anything.
                val model = loaded as ConversationModel? ?: return Unit
                // The draft held by the holder replaces the model's draft. The model is then
                // converted to an entity and passed to updateConversation on the DAO, whose return
                // value is not checked.
                model.messageDraft = holder.messageDraft
                label = 2
                val repositoryImpl = conversationRepository as ConversationsRepositoryImpl
                val entity = ConversationConverter.toEntity(model)
                repositoryImpl.dao.updateConversation(entity)
                Unit
            }
            // Loads the current user and posts it, or null, to userLiveData.
            26 -> {
                val uiState = arg as ScheduledMessagesUiState
                val loaded = when (label) {
                    0 -> {
                        np.d_2.E(result)
                        val loader = uiState.userSessionLoader
                        label = 1
                        val user = UserSessionLoader.loadUser(loader, this)
                        if (user === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        user
                    }
                    // On resume the value is read from field s of the pl.m_2 result. On the direct
                    // path the returned value is used as it is.
                    1 -> {
                        np.d_2.E(result)
                        (result as pl.m_2).s
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A value of type pl.l becomes null, so userLiveData.j receives either a
                // ConversationUser or null. Any other type throws ClassCastException.
                val conversationUser = (if (loaded !is pl.l) loaded else null) as ConversationUser?
                uiState.userLiveData.j(conversationUser)
                Unit
            }
            27 -> {
                val painter = arg as sb.k
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        // Requests come from t2.q_2.H over an i2.j_2 block with selector 24. Each
                        // request is mapped through a kv.e3_2 block with selector 26 wrapped by
                        // m1.m_2.
                        val requests = t2.q_2.H(i2.j_2(24, painter))
                        val mapper = kv.e3_2(26, painter, null)
                        val transform = m1.m_2(mapper, null)
                        // tm.k receives the transform, the request source, tl.i_2.s, -2 and the
                        // SUSPEND constant of rm.a_2. The resulting flow is collected by sb.i_2
                        // for the painter.
                        val flow: tm.g_2 = tm.k(transform, requests, tl.i_2.s, -2, rm.a_2.SUSPEND)
                        val collector = sb.i_2(painter)
                        label = 1
                        if (flow.a(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> np.d_2.E(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            28 -> {
                when (label) {
                    0 -> {
                        np.d_2.E(result)
                        val events = arg as sm.o_2
                        label = 1
                        // Passes tm.r_2.s and this continuation to a on the sm.o_2 object, and
                        // completes with Unit afterwards.
                        if (events.a(tm.r_2.s, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        np.d_2.E(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            else -> {
                // Fetches the user status from the server's user_status endpoint and publishes
                // either a StatusState or a StatusErrorState to statusState.
                val holder = arg as ContactsHolder
                val statusState = holder.statusState
                // Label 1 does nothing here. The resumed value is handled inside the try below, so
                // a failure there also reaches the catch.
                when (label) {
                    0 -> np.d_2.E(result)
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Any Exception inside the try ends in StatusErrorState. That includes a
                // NullPointerException from a null baseUrl or credentials and a ClassCastException
                // from a response that is not a StatusOverall.
                try {
                    val response = if (label == 0) {
                        // The endpoint path is appended to baseUrl as plain text, with no
                        // separator added or removed.
                        val url = holder.user.baseUrl!! + "/ocs/v2.php/apps/user_status/api/v1/user_status"
                        val api = holder.api
                        val credentials = holder.credentials!!
                        label = 1
                        val loaded = api.getUserStatus(credentials, url, this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        loaded
                    } else {
                        np.d_2.E(result)
                        result
                    }
                    // Both outcomes are published through k with null as the first argument. The
                    // success state wraps the StatusOverall response.
                    statusState.k(null, StatusState(response as StatusOverall))
                } catch (e: Exception) {
                    e.message
                    statusState.k(null, StatusErrorState())
                }
                Unit
            }
        }
    }
}
