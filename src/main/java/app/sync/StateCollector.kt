/*
 * Packs many per-value behaviours into one FlowCollector, chosen by the integer kind, with target
 * and extra holding each behaviour's destination or state under types that its branch casts to.
 * Several branches keep state across emissions in the Ref holder or list passed as target, so that
 * state lasts as long as the instance. Others forward to another collector, post to live data,
 * update settings views or launch animations in a supplied CoroutineScope. Kinds 10 and 11 end
 * collection early by throwing from emit, and any kind outside 0 to 13 falls to the last branch.
 */
package app.sync

import app.talk.state.ChatIdEvent
import app.talk.state.ChatKey
import app.talk.state.ChatReadEvent

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch

import listing.GlobalHolder
import listing.ListState
import listing.ListUiState


import ru.AppPreferencesImpl

import ru.pelrotra.talk.settings.SettingsActivity
import ru.torvanex.pelrotra.mobile.R

import sorting.SortOrder


/**
 * Flow collector whose handling of each value is selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
class StateCollector(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
) : FlowCollector<Any?> {
    // Runs the action on each value, then forwards the value.
    constructor(collector: FlowCollector<Any?>, action: suspend (Any?) -> Unit) : this(12, collector, action)

    /**
     * The flag in target makes START go out only for the first positive count; zero or negative
     * counts never emit, so for counts 0, 2, 3 only the 2 sends it.
     */
    suspend fun emitStartOnce(count: Int) {
        if (count > 0) {
            val started = target as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (extra as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * Types are checked only by the casts inside each branch, so a kind paired with the wrong
     * target or extra fails with ClassCastException on the first emission, not at construction.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as fb.c_2
                (target as fb.f_2).d(extra as jb.p_2, state)
            }
            1 -> {
                // Re-applies the order to the loaded items when the key changes.
                val key = value as String
                val lastKey = target as Ref.ObjectRef<String?>
                // Two checks guard the re-sort: the last-key check skips repeated keys, and the
                // comparison with the stored order's key skips a key that already matches, so
                // items are re-sorted only when the order changes; a null stored order differs
                // from any non-null key.
                if (key != lastKey.element) {
                    lastKey.element = key
                    val viewModel = extra as GlobalHolder
                    val uiState = viewModel.uiState
                    val order = SortOrder.fromKey(key)
                    val currentOrder = viewModel.sortOrder
                    if (order.key != (currentOrder.d() as SortOrder?)?.key) {
                        currentOrder.k(order)
                        val state = uiState.d() as ListUiState?
                        if (state is ListState) {
                            uiState.k(ListState(order.sort(state.items)))
                        }
                    }
                }
            }
            2 -> {
                val collector = target as FlowCollector<Any?>
                // extra is the contacts repository; each stored row becomes a ContactItem.
                extra as app.sync2.SyncAdapter
                // One list is emitted for each incoming list, with elements converted in order; an
                // element that isn't an app.db.Contact throws ClassCastException and stops
                // collection.
                collector.emit((value as List<*>).map { app.sync2.SyncAdapter.toContact(it as app.db.Contact) })
            }
            3 -> {
                val position = (value as n3.a_2).a
                val animatable = target as i1.c_2
                // Animates when both packed offsets are specified and their low coordinates differ; otherwise sets the value directly.
                if (((animatable.d() as n3.a_2).a and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (position and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animatable.d() as n3.a_2).a and 0xffffffffL).toInt()) !=
                    Float.fromBits((position and 0xffffffffL).toInt())
                ) {
                    (extra as CoroutineScope).launch(
                        block = b4.q0(animatable, position, null, 2) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    // The value is also set directly when only the high halves differ, because the
                    // float comparison reads just the low 32 bits.
                    animatable.f(n3.a_2(position))
                }
            }
            4 -> {
                // Proxy-type update: stores the selected type and shows or hides the proxy settings.
                val newValue = value as String
                val activity = extra as SettingsActivity
                val lastValue = target as Ref.ObjectRef<String?>
                if (newValue != lastValue.element) {
                    lastValue.element = newValue
                    // An empty string or the localized no-proxy label hides the settings; any
                    // other value shows them, and a value other than HTTP, SOCKS or DIRECT shows
                    // them without changing the label or the stored proxy type.
                    if (activity.context.resources.getString(R.string.nc_no_proxy) != newValue && newValue.length != 0) {
                        when (newValue) {
                            "HTTP" -> {
                                activity.binding.proxyTypeText.text = activity.getString(R.string.nc_settings_http_value)
                                (activity.appPreferences as AppPreferencesImpl).setProxyType(activity.getString(R.string.nc_settings_http_value))
                            }
                            "SOCKS" -> {
                                activity.binding.proxyTypeText.text = activity.getString(R.string.nc_settings_socks_value)
                                (activity.appPreferences as AppPreferencesImpl).setProxyType(activity.getString(R.string.nc_settings_socks_value))
                            }
                            "DIRECT" -> {
                                activity.binding.proxyTypeText.text = activity.getString(R.string.nc_settings_direct_value)
                                (activity.appPreferences as AppPreferencesImpl).setProxyType(activity.getString(R.string.nc_settings_direct_value))
                            }
                        }
                        activity.showProxySettings()
                    } else {
                        activity.hideProxySettings()
                    }
                }
            }
            5 -> {
                // Tracks active interactions and publishes whether any remain.
                val interaction = value as o1.h_2
                val list = target as ArrayList<Any?>
                // An o1.e_2 removes the entry held in its a field; other types leave the list as
                // it is but still republish the flag. Example: two d_2 then one e_2 leave one
                // entry, so true is published.
                when (interaction) {
                    is o1.d_2 -> list.add(interaction)
                    is o1.e_2 -> list.remove(interaction.a)
                }
                (extra as t2.u0_2<Any?>).value = !list.isEmpty()
            }
            6 -> {
                val interaction = value as o1.h_2
                val node = target as o2.a_2
                // An o1.m_2 goes to N0 or to x0 depending on w0; every other interaction works on
                // the state layer.
                if (interaction is o1.m_2) {
                    if (node.w0) node.N0(interaction)
                    else node.x0.a(interaction)
                } else {
                    val scope = extra as CoroutineScope
                    var stateLayer = node.t0
                    var alpha = 0f
                    // The layer is built once, on the first interaction that isn't an m_2, and
                    // stored in t0 so later emissions reuse its list; h4.l.k runs on the node only
                    // at that point.
                    if (stateLayer == null) {
                        stateLayer = b4.z_2()
                        stateLayer.a = node.p0
                        stateLayer.b = node.s0
                        stateLayer.c = i1.d_2.a(0f)
                        stateLayer.d = ArrayList<Any?>()
                        h4.l.k(node)
                        node.t0 = stateLayer
                    }
                    val list = stateLayer.d as ArrayList<Any?>
                    // Types outside the seven listed return before any animation, changing neither
                    // the list nor the recorded interaction e.
                    when (interaction) {
                        is o1.f_2 -> list.add(interaction)
                        is o1.g_2 -> list.remove(interaction.a)
                        is o1.d_2 -> list.add(interaction)
                        is o1.e_2 -> list.remove(interaction.a)
                        is o1.b_2 -> list.add(interaction)
                        is o1.c_2 -> list.remove(interaction.a)
                        is o1.a_2 -> list.remove(interaction.a)
                        else -> return
                    }
                    // Only the last remaining entry drives the layer, and nothing is launched
                    // unless it differs from the one recorded in e.
                    val newest = list.lastOrNull() as o1.h_2?
                    if ((stateLayer.e as o1.h_2?) != newest) {
                        if (newest != null) {
                            (stateLayer.b as p2.j3_2).a()
                            // Alpha is 0.08 for f_2, 0.1 for d_2 and 0.16 for b_2; d_2 and b_2
                            // animate with n1_2(45, i1.x_2.c, 2) and f_2 keeps o2.f_2.a.
                            val lightest = newest is o1.f_2
                            if (lightest) {
                                alpha = 0.08f
                            } else if (newest is o1.d_2) {
                                alpha = 0.1f
                            } else if (newest is o1.b_2) {
                                alpha = 0.16f
                            }
                            var spec = o2.f_2.a
                            if (!lightest) {
                                if (newest is o1.d_2) {
                                    spec = i1.n1_2(45, i1.x_2.c, 2)
                                } else if (newest is o1.b_2) {
                                    spec = i1.n1_2(45, i1.x_2.c, 2)
                                }
                            }
                            scope.launch(
                                block = cv.w0_2(stateLayer, alpha, spec, null) as suspend CoroutineScope.() -> Unit
                            )
                        } else {
                            // When the list empties, only a previous b_2 selects n1_2(150,
                            // i1.x_2.c, 2); any other previous interaction keeps o2.f_2.a.
                            val previous = stateLayer.e as o1.h_2?
                            var spec = o2.f_2.a
                            if (previous !is o1.f_2 && previous !is o1.d_2 && previous is o1.b_2) {
                                spec = i1.n1_2(150, i1.x_2.c, 2)
                            }
                            scope.launch(
                                block = kv.e3_2(stateLayer, spec, null, 12) as suspend CoroutineScope.() -> Unit
                            )
                        }
                        stateLayer.e = newest
                    }
                }
            }
            7 -> {
                // Tracks active interactions and refreshes the node when the flag changes.
                val interaction = value as o1.h_2
                val list = target as ArrayList<Any?>
                when (interaction) {
                    is o1.d_2 -> list.add(interaction)
                    is o1.e_2 -> list.remove(interaction.a)
                }
                val active = !list.isEmpty()
                val node = extra as p2.c4_2
                // R0 runs only when the flag flips, so a second d_2 while one is already active
                // causes no refresh.
                if (active != node.u0) {
                    node.u0 = active
                    node.R0()
                }
            }
            8 -> {
                // Counts pending interactions and redraws the node when the flag changes.
                val interaction = value as o1.h_2
                val counter = target as Ref.IntRef
                when (interaction) {
                    is o1.k -> counter.element++
                    is o1.l -> counter.element--
                    is o1.j_2 -> counter.element--
                }
                // Example: k, k, l leave the counter at 1, so the node stays active; a later j_2
                // brings it to 0 and h4.l.l runs once for the change to false.
                val active = counter.element > 0
                val node = extra as p2.h9_2
                if (node.r0 != active) {
                    node.r0 = active
                    h4.l.l(node)
                }
            }
            9 -> {
                // Posts the id on success, otherwise the failure event.
                val chatIdLiveEvent = (target as ChatKey).chatIdLiveEvent
                if ((value as Result<*>).isSuccess) {
                    // Only success or failure of the result is read; the id comes from extra,
                    // widened from Int to Long.
                    chatIdLiveEvent.k(ChatIdEvent((extra as Int).toLong()))
                } else {
                    chatIdLiveEvent.k(ChatReadEvent.instance)
                }
            }
            10 -> {
                // Forwards values while the predicate holds, then aborts the flow.
                if ((target as suspend (Any?) -> Boolean)(value)) {
                    (extra as FlowCollector<Any?>).emit(value)
                } else {
                    // The value that fails the predicate is not forwarded, and the thrown
                    // exception carries this collector instance.
                    throw tm.a_2(this)
                }
            }
            11 -> {
                // Stores the first value that matches the predicate, then aborts the flow.
                if ((target as suspend (Any?) -> Boolean)(value)) {
                    (extra as Ref.ObjectRef<Any?>).element = value
                    // Earlier values are dropped, and the match is stored before the throw so it
                    // is kept after collection stops.
                    throw tm.a_2(this)
                }
            }
            12 -> {
                val collector = target as FlowCollector<Any?>
                (extra as suspend (Any?) -> Unit)(value)
                // The action is awaited first, so if it throws, the value never reaches the
                // downstream collector.
                collector.emit(value)
            }
            13 -> emitStartOnce((value as Number).toInt())
            else -> {
                // Keeps the current interactions and passes their combined flags to the node.
                val interaction = value as o1.h_2
                val node = extra as y1.n0_2
                val interactions = target as f1.f0_2
                // An f_2, d_2 or k is added to the kept set; a g_2, e_2, l or j_2 removes the
                // entry held in its a field through j; other types change nothing but still
                // rebuild the mask.
                if (interaction !is o1.f_2 && interaction !is o1.d_2 && interaction !is o1.k) {
                    when (interaction) {
                        is o1.g_2 -> interactions.j(interaction.a)
                        is o1.e_2 -> interactions.j(interaction.a)
                        is o1.l -> interactions.j(interaction.a)
                        is o1.j_2 -> interactions.j(interaction.a)
                    }
                } else interactions.a(interaction)
                val array = interactions.a
                val size = interactions.b
                var mask = 0
                // Only the first b entries of the backing array are read. Bits are 1 for d_2, 2
                // for f_2 and 4 for k, so a d_2 plus a k gives 5 and an empty set gives 0.
                for (i in 0 until size) {
                    when (array[i] as o1.h_2) {
                        is o1.f_2 -> mask = mask or 2
                        is o1.d_2 -> mask = mask or 1
                        is o1.k -> mask = mask or 4
                    }
                }
                // The mask goes to node.b.x on every emission, even when it is unchanged.
                node.b.x(mask)
            }
        }
    }
}
