/*
 * A single two-argument function object whose behaviour is picked by `kind`, with `captured` as
 * the one value every branch casts to the type it needs. The branches cover several jobs:
 * composable content callbacks that honour the composer's skip flags, bottom-sheet anchor
 * calculation, alignment offsets packed into a Long, filtering changed-object sets before queuing
 * recomposition or sending to a channel, a coroutine-context consistency check, and a time-picker
 * dialog. All casts are unchecked, so a caller must pair each `kind` with matching `captured` and
 * argument types, or `invoke` throws ClassCastException.
 */
package app.compose.content

import android.content.res.Configuration
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.widget.TimePicker
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.LayoutDirection
import app.talk.ComposeLambdaDispatcher
import auth.ConversationCreationScreen
import callbacks.TimeChangeListener
import java.util.Calendar
import ru.pelrotra.talk.contacts.ContactsActivity
import ru.pelrotra.talk.conversationinfo.ConversationInfoActivity
import ru.torvanex.pelrotra.mobile.R
import screens.SheetUtil

// Shared two-argument lambda; `kind` selects the body and `captured` holds its captured value.
class Message2(@JvmField val kind: Int, @JvmField val captured: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Alternate argument order: the middle Int is ignored, and `captured` and `kind` are swapped
     * into the primary constructor.
     */
    constructor(captured: Any?, unused: Int, kind: Int) : this(kind, captured)

    /**
     * Dispatches on `kind` 0 to 17; any other value, negative ones included, falls through to the
     * time-picker branch at the end.
     */
    override fun invoke(a1: Any?, a2: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = captured as p2.u0_2
                val offset = a2 as n3.a_2
                val scope = owner.B0()
                // Builds a p2.r0_2 from the owner and the offset in `a2` and hands it, with the
                // scope from `owner.B0()`, to pm.a0_2.y; `a1` is not read.
                pm.a0_2.y(scope, null, null, p2.r0_2(owner, offset, null, 0), 3)
                return Unit
            }
            1 -> {
                // Returns the captured value unchanged and ignores both arguments.
                return captured as i1.t0_2
            }
            2 -> {
                val content = captured as p2.t4_2
                val composer = a1 as Composer
                // Forwards the composer with the flag value from `t2.q_2.J(1)`; cases 14, 16 and
                // 17 use the same pattern.
                content.a(t2.q_2.J(1), composer)
                return Unit
            }
            3 -> {
                val sheetState = captured as p2.r7_2
                val layoutSize = a1 as e5.l
                // The full height is read from the packed value in `a2`; the Hidden anchor always
                // sits at this offset.
                val fullHeight = e5.a_2.g((a2 as e5.a_2).a).toFloat()
                val anchors = LinkedHashMap<p2.s7_2, Float>()
                anchors[p2.s7_2.Hidden] = fullHeight
                // The low 32 bits of the packed layout size are taken as the layout height.
                val layoutHeight = (layoutSize.a and 0xFFFFFFFF).toInt()
                // PartiallyExpanded is added only when the layout is taller than half the full
                // height and `sheetState.a` is false. Example: full height 2000 and layout height
                // 1500 give PartiallyExpanded at 1000.
                if (layoutHeight > fullHeight / 2.0f) {
                    if (!sheetState.a) {
                        anchors[p2.s7_2.PartiallyExpanded] = fullHeight / 2.0f
                    }
                }
                val availableSize = (layoutSize.a and 0xFFFFFFFF).toInt()
                if (availableSize != 0) {
                    // Expanded is the offset that shows the whole layout, clamped at 0. In the
                    // example it is 2000 - 1500 = 500, and a layout taller than 2000 gives 0; a
                    // zero height adds no Expanded anchor.
                    anchors[p2.s7_2.Expanded] = maxOf(0.0f, fullHeight - availableSize)
                }
                val draggableAnchors = q2.p0_2(anchors)
                val currentValue = (sheetState.d.Z as t2.d0_2<*>).value as p2.s7_2
                // Keep the current value if it is still an anchor, otherwise fall back to the nearest one
                var settledValue = p2.s7_2.Hidden
                // Ordinal 1 settles on Expanded only if that anchor exists. Ordinal 2 prefers
                // PartiallyExpanded, then Expanded, then Hidden. Ordinal 0 stays Hidden, and any
                // other ordinal throws.
                when (currentValue.ordinal) {
                    0 -> {}
                    1 -> if (anchors.containsKey(p2.s7_2.Expanded)) settledValue = p2.s7_2.Expanded
                    2 -> settledValue = if (anchors.containsKey(p2.s7_2.PartiallyExpanded)) p2.s7_2.PartiallyExpanded
                        else if (anchors.containsKey(p2.s7_2.Expanded)) p2.s7_2.Expanded else p2.s7_2.Hidden
                    else -> throw ac.e_2(14)
                }
                return Pair(draggableAnchors, settledValue)
            }
            4 -> {
                val alignment = captured as h3.i_2
                val parentSize = a1 as e5.l
                // Only the low 32 bits of the parent size are passed to the alignment, with 0 as
                // the first argument.
                val result = alignment.a(0, (parentSize.a and 0xFFFFFFFF).toInt())
                // Packs 0 into the high 32 bits and the result into the low 32 bits. A result of
                // 120 becomes the Long 120, and a negative result keeps only its low 32 bits.
                return e5.j_2((0L shl 32) or (result.toLong() and 0xFFFFFFFF))
            }
            5 -> {
                val alignment = captured as h3.e_2
                val size = a1 as e5.l
                val layoutDirection = a2 as LayoutDirection
                // The alignment receives a zero packed size, the full packed size and the layout
                // direction, and its packed Long result is wrapped as-is.
                val result = alignment.a(0L, size.a, layoutDirection)
                return e5.j_2(result)
            }
            6 -> {
                val matcher = captured as p3.d_2
                val outer = a1 as RectF
                val inner = a2 as RectF
                val outerRect = o3.x_2.C(outer)
                val innerRect = o3.x_2.C(inner)
                // A matcher whose `s` is 14 calls `g` on the outer rectangle; every other value
                // calls `a` on the inner one with `outerRect.b()`.
                val result = when (matcher.s) {
                    14 -> outerRect.g(innerRect)
                    else -> innerRect.a(outerRect.b())
                }
                return result
            }
            7 -> {
                val composition = captured as b3.q_2
                // The three type checks are independent, so an object of several of these types is
                // handled by each matching block in turn.
                if (a2 is t2.h_2) {
                    var observations = composition.i0 as f1.l0_2<Any?>?
                    if (observations == null) {
                        // The observation set is created lazily on first use and stored back on
                        // the composition, so later calls reuse it.
                        observations = f1.l0_2()
                        composition.i0 = observations
                    }
                    observations.k(a2)
                    (composition.f0 as v2.b_2).b(a2)
                }
                if (a2 is t2.u1_2) {
                    composition.e(a2)
                }
                if (a2 is t2.m1_2) {
                    a2.d()
                }
                return Unit
            }
            8 -> {
                val recomposer = captured as t2.q1_2
                val sources = a1 as Set<*>
                var target: Any? = null
                // Changes are queued under `recomposer.c` only while the state compares at or
                // above Idle; otherwise the set is ignored and nothing is resumed.
                synchronized(recomposer.c) {
                    if ((recomposer.u.value as t2.o1_2) >= t2.o1_2.Idle) {
                        val pending = recomposer.h
                        if (sources is v2.d_2) {
                            val set = sources.s
                            val objs = set.b
                            val metas = set.a
                            // Each Long in `metas` holds eight one-byte slot markers, and the walk
                            // covers groups 0 through size - 2.
                            val lastIndex = metas.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                // Walk the metadata groups and visit only occupied slots
                                while (true) {
                                    val metaChunk = metas[i]
                                    // A group whose eight bytes all have the high bit set and the
                                    // low bit clear has no byte below 128, so it is skipped
                                    // without being scanned.
                                    val specialBits = (metaChunk.inv() shl 7) and metaChunk and -0x7f7f7f7f7f7f7f80L
                                    if (specialBits != -0x7f7f7f7f7f7f7f80L) {
                                        var bitMask = metaChunk
                                        // This is 8 for every group before the last, because the
                                        // negated difference is non-negative there. For the last
                                        // group it is 7, because i - lastIndex is 0 and its
                                        // inverse is -1, so the final Long is read for only seven
                                        // slots.
                                        val bitsRemaining = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until bitsRemaining) {
                                            val slot = bitMask and 0xFFL
                                            // Only bytes below 128 mark filled slots, and the
                                            // object index is group times eight plus the byte
                                            // position; for example, group 2 byte 5 reads
                                            // `objs[21]`.
                                            if (slot < 128L) {
                                                val obj = objs[(i shl 3) + j]
                                                // Objects of type f3.b0_2 are queued only if `u(1)`
                                                // accepts them; every other object is always queued.
                                                if (obj !is f3.b0_2 || obj.u(1)) {
                                                    pending.a(obj)
                                                }
                                            }
                                            bitMask = bitMask shr 8
                                        }
                                        if (bitsRemaining != 8) break
                                    }
                                    if (i == lastIndex) break
                                    i++
                                }
                            }
                        } else {
                            for (obj in sources) {
                                if (obj !is f3.b0_2 || obj.u(1)) {
                                    pending.a(obj)
                                }
                            }
                        }
                        // `y()` is called inside the lock, but its result is resumed after the
                        // lock is released, so the resumed code never runs while `recomposer.c` is
                        // held.
                        target = recomposer.y()
                    }
                }
                (target as pm.k<Unit>?)?.resumeWith(Result.success(Unit))
                return Unit
            }
            9 -> {
                // Uses the same slot walk as the branch above, but checks `u(4)` and sends the
                // whole set once as soon as one object qualifies.
                val channel: rm.u_2<Any?> = captured as rm.e_2
                val sources = a1 as Set<*>
                if (sources is v2.d_2) {
                    val set = sources.s
                    val objs = set.b
                    val metas = set.a
                    val lastIndex = metas.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            val metaChunk = metas[i]
                            val specialBits = (metaChunk.inv() shl 7) and metaChunk and -0x7f7f7f7f7f7f7f80L
                            if (specialBits != -0x7f7f7f7f7f7f7f80L) {
                                var bitMask = metaChunk
                                val bitsRemaining = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until bitsRemaining) {
                                    val slot = bitMask and 0xFFL
                                    if (slot < 128L) {
                                        val obj = objs[(i shl 3) + j]
                                        if (obj !is f3.b0_2 || obj.u(4)) {
                                            // Returns right after the first send, so a set is sent
                                            // at most once however many objects qualify.
                                            channel.k(sources)
                                            return Unit
                                        }
                                    }
                                    bitMask = bitMask shr 8
                                }
                                if (bitsRemaining != 8) break
                            }
                            if (i == lastIndex) break
                            i++
                        }
                    }
                    return Unit
                }
                // Fallback for other set types: items of type f3.b0_2 that fail `u(4)` are
                // skipped, and the first other item sends the whole set and stops.
                val a1Iter = sources.iterator()
                while (a1Iter.hasNext()) {
                    val item = a1Iter.next()
                    if (item is f3.b0_2) {
                        if (!item.u(4)) continue
                    }
                    channel.k(sources)
                    break
                }
                return Unit
            }
            10 -> {
                val collector = captured as tm.s_2
                // Used as a fold over context elements: `a1` is the running count and `a2` the
                // next element. The result is the count of matching elements, or Integer.MIN_VALUE
                // when one differs.
                var result = a1 as Int
                val accumulator = a2 as tl.f_2
                val key = accumulator.key
                // Looks up the element with the same key in the collector's own context so the two
                // can be compared.
                val element = collector.X.s(key)
                if (key === pm.v_2.X) {
                    val originalHandle = element as pm.d1_2?
                    var otherHandle: pm.d1_2? = accumulator as pm.d1_2
                    var emissionParent: pm.d1_2? = null
                    // Climb past scope coroutines to the job that actually emits
                    while (otherHandle != null) {
                        // Stops at the first handle that either equals the collector's handle or
                        // is not an um.q_2. Handles of type um.q_2 are replaced by their parent
                        // through `pm.k1_2.X`, and a missing parent ends the climb with null.
                        if (otherHandle === originalHandle || otherHandle !is um.q_2) {
                            emissionParent = otherHandle
                            break
                        }
                        val nearest = pm.k1_2.X.get(otherHandle) as pm.n_2?
                        if (nearest != null) {
                            otherHandle = nearest.parent
                            continue
                        }
                        otherHandle = null
                    }
                    // Throws if the climb ends anywhere other than the collector's own handle; a
                    // null on both sides passes but adds nothing to the count.
                    if (emissionParent !== originalHandle) {
                        val message = "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParent, expected child of $originalHandle." +
                                "\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        throw IllegalStateException(message.toString())
                    }
                    if (originalHandle != null) {
                        result += 1
                    }
                } else {
                    if (accumulator !== element) {
                        // Any other element that is not the identical instance yields
                        // Integer.MIN_VALUE instead of a count.
                        return Integer.MIN_VALUE
                    }
                    result += 1
                }
                return result
            }
            11 -> {
                val dispatcher = captured as c.d0_2
                val composer = a1 as Composer
                val changed = a2 as Int
                val composerImpl = composer as t2.p_2
                // The low two bits of `changed` are passed to `T`; when `T` returns false the body
                // is skipped and `W` is called instead.
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    val invalid = composerImpl.h(dispatcher)
                    var onClick = composerImpl.Q()
                    // The click callback is rebuilt and stored again only when `h` reports a
                    // changed dispatcher or the stored slot equals `t2.l.a`; otherwise the
                    // remembered instance is reused.
                    if (invalid || onClick === t2.l.a) {
                        onClick = i2.j_2(26, dispatcher)
                        composerImpl.n0(onClick)
                    }
                    p2.z6_2.g(onClick as dm.a_2, null, false, null, null, SheetUtil.iconContent, composerImpl, 1572864, 62)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            12 -> {
                val activity = captured as ContactsActivity
                val composer = a1 as Composer
                val changed = a2 as Int
                val composerImpl = composer as t2.p_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // Runs on every composition pass that is not skipped, so `refresh`, the mode
                    // flags and the three preselected ids are applied again each time.
                    val showPicker = activity.intent.getBooleanExtra("KEY_ADD_PARTICIPANTS", false)
                    val hideSelf = activity.intent.getBooleanExtra("KEY_HIDE_ALREADY_EXISTING_PARTICIPANTS", false)
                    activity.contactsViewModel.refresh()
                    activity.contactsViewModel.addMode.value = showPicker
                    activity.contactsViewModel.hideExisting = hideSelf
                    if (showPicker) {
                        val mutableContacts = activity.contactsViewModel.selectedIds
                        // When add-participants mode is on, these fixed ids are added to the
                        // selected set and the list is refreshed a second time.
                        val contactsToPreselect = k0.k.H(arrayOf("1", "4", "7"))
                        mutableContacts.addAll(contactsToPreselect)
                        activity.contactsViewModel.refresh()
                    }
                    val colorScheme = activity.getThemeUtils().getColorScheme(activity)
                    val groups = ba.f0_2.j(activity.contactsViewModel.uiState, composerImpl)
                    // The initially selected participants are read from the intent once and remembered
                    var participantsToSelect = composerImpl.Q()
                    if (participantsToSelect === t2.l.a) {
                        val intent = activity.intent
                        // On API 33 and above the list is read through t4.f_2.f, below that
                        // through the older extra getter. A missing intent or extra gives an empty
                        // list.
                        participantsToSelect = if (intent != null) {
                            (if (Build.VERSION.SDK_INT >= 33)
                                t4.f_2.f(intent)
                            else
                                intent.getParcelableArrayListExtra<Parcelable>("selectedParticipants")) ?: emptyList<Any?>()
                        } else {
                            emptyList<Any?>()
                        }
                        composerImpl.n0(participantsToSelect)
                    }
                    // A new mutable collection is built from the remembered list on each pass and
                    // assigned, so edits to `selectedContacts` never reach the remembered value.
                    val mutable = ql.k.N0(ql.k.Q0(participantsToSelect as List<*>) as Collection<*>)
                    activity.contactsViewModel.selectedContacts.value = mutable
                    p2.j4.b(colorScheme, null, null, b3.k.c(548492086,
                        ComposeLambdaDispatcher(17, activity, groups), composerImpl), composerImpl, 3072, 6)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            13 -> {
                val list = captured as ArrayList<*>
                val composer = a1 as Composer
                val changed = a2 as Int
                val composerImpl = composer as t2.p_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // The title comes from a string resource and is passed with the captured list
                    // into the diagnose sheet content.
                    val title = np.d_2.C(R.string.nc_settings_diagnose_title, composerImpl)
                    SheetUtil.diagnoseContent(title, list, composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            14 -> {
                val model = captured as j2.x0_2
                val composer = a1 as Composer
                y1.p_2.i(model, composer, t2.q_2.J(1))
                return Unit
            }
            15 -> {
                val holder = captured as y1.t0_2
                val offset = a2 as n3.a_2
                val packedOffset = offset.a
                // Only the packed value of the offset in `a2` is passed on; `a1` is ignored.
                holder.e(packedOffset)
                return Unit
            }
            16 -> {
                val content = captured as y1.h1_2
                val composer = a1 as Composer
                content.a(t2.q_2.J(1), composer)
                return Unit
            }
            17 -> {
                val uri = captured as Uri
                val composer = a1 as Composer
                ConversationCreationScreen.show(uri, composer, t2.q_2.J(1))
                return Unit
            }
            else -> {
                val activity = captured as ConversationInfoActivity
                // `a2` supplies the default time, and `now` is taken when the dialog is built and
                // passed to the listener.
                val defaultTime = a2 as Calendar
                val now = Calendar.getInstance()
                val sheet = sc.c_2()
                val dialogDef = qc.b_2(activity, sheet)
                // The dialog cannot be cancelled, so it closes only through the handler registered
                // below.
                dialogDef.setCancelable(false)
                val initialTime = Calendar.getInstance()
                val listener = TimeChangeListener(defaultTime, now, activity, 7)
                val layoutRes = R.layout.md_datetime_picker_time
                val resources = dialogDef.o0.resources
                // The landscape flag goes to `np.d_2.l` together with the time-picker layout.
                val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                np.d_2.l(dialogDef, layoutRes, isLandscape)
                val timePicker = dialogDef.findViewById<TimePicker>(R.id.datetimeTimePicker)
                // The picker uses the 24-hour view and starts at the current hour and minute,
                // because `Calendar.getInstance` never returns null.
                timePicker.setIs24HourView(true)
                initialTime?.let { ts ->
                    timePicker.hour = ts.get(Calendar.HOUR_OF_DAY)
                    timePicker.minute = ts.get(Calendar.MINUTE)
                }
                timePicker.setOnTimeChangedListener(vc.a_2(timePicker, dialogDef))
                // The handler wraps the dialog together with the TimeChangeListener built from the
                // default time, `now` and the activity, and it is registered before the dialog is
                // shown.
                qc.b_2.e(dialogDef, o3.m0_2(2, dialogDef, listener))
                qc.b_2.d(dialogDef)
                dialogDef.show()
                return Unit
            }
        }
    }
}
