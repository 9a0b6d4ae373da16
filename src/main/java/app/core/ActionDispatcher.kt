/*
 * Packs twenty-nine numbered behaviours and a fallback into a single Action. The constructor fixes
 * a selector and an untyped payload. invoke() casts the payload to the type the chosen branch
 * needs and runs one short operation on it, such as reading a color, running a callback, decoding
 * an image, cancelling and rescheduling jobs, saving state or notifying observers. The two
 * constructor fields are the only state, so the one contract is that each selector is paired with
 * a payload of the matching type.
 */
package app.core

import actions.ActionTypes

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import android.util.Log
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.f1_2
import androidx.lifecycle.i_2
import androidx.lifecycle.u1_2

import application.MainApplication

import app.board.BoardViewModel

import bundles.BundleFactory

import cache.MemoryCacheBuilder

import coil.decode.BitmapFactoryDecoder
import coil.decode.GifDecoder
import coil.decode.SvgDecoder

import compat.ActivityOptionsHelper

import database.DatabaseOpener

import app.helpers.IconCache

import dispatch.HostTask
import dispatch.TaskHost

import errors.UnexpectedBranchException

import functions.Action

import geometry.Size2

import app.chat.ui2.GridSpec

import hashing.DescriptorHashes

import java.util.concurrent.Callable

import jobs.JobSchedulers
import jobs.SystemJobs

import keys.Results

import menu.ComposableSlot
import app.contextmenu.ContextMenuAreaNode

import messages.MessageData

import modes.ModeSource

import nodes.NodeBase

import observers.ObserverEntry
import observers.ObserverRegistry

import ru.pelrotra.talk.conversationlist.ConversationsListActivity
import ru.torvanex.pelrotra.mobile.R

import runtime.ActionProvider

import saving.StateEntry
import saving.StateRegistryEntry

import serial.Descriptor
import serial.DescriptorNode
import serial.Kinds

import serializers.DescriptorBuilderLambda
import serializers.UnitObjectSerializer

import sizing.SizeObserver

import storage.DbRunner

import tasks.BoundCall

import textinput.ConnectionHost
import textinput.ImeHost

import values.Defaults
import values.ResourceHandle

import work.ActionType
import app.filesystem.ChatSession
import work.ScheduleRunner

/**
 * Runs one of several small actions on [payload], chosen by [selector].
 */
class ActionDispatcher(
    val selector: Int,
    val payload: Any?,
) : Action {
    /**
     * Each branch casts payload with as, so a payload of the wrong type for its selector throws
     * ClassCastException. Any selector outside 0 to 28, negative ones included, reaches the last
     * branch, which treats the payload as an ActionProvider and wraps its result with
     * Results.wrap.
     */
    override fun invoke(): Any? {
        when (selector) {
            // Reads the primary color through the Context held by the ColorUtils payload and
            // returns it as an Int.
            0 -> return (payload as ColorUtils).context.getColor(R.color.colorPrimary)
            // Clears field m of the payload and returns Unit, so this branch never returns null.
            1 -> { (payload as i_2).m = null; return Unit }
            2 -> return f1_2.h(payload as u1_2)
            3 -> return (payload as Callable<*>).call()
            4 -> { (payload as Runnable).run(); return Unit }
            5 -> {
                val observer = payload as SizeObserver
                // Yields null when the observed size is unspecified or empty; otherwise hands the
                // packed value to the resolver and returns what it produces.
                val sizeState = observer.sizeState
                // 9205357640488583168L is the packed "unspecified" size
                return if ((sizeState.value as Size2).packedValue != 9205357640488583168L &&
                    !Size2.isEmpty((sizeState.value as Size2).packedValue)
                ) observer.resolver.resolve((sizeState.value as Size2).packedValue) else null
            }
            6 -> { ActionTypes.apply(payload as ActionType); return Unit }
            7 -> {
                val session = payload as ChatSession
                val workDatabase = session.workDatabase
                val context = session.context
                val logTag = SystemJobs.TAG
                // On API 34 and above, every job of the context's scheduler is cancelled first;
                // the per-job loop below runs on all versions.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulers.forContext(context).cancelAll()
                }
                // The scheduler lookup is passed to SystemJobs as it is, and the loop is skipped
                // when the pending list is null or empty.
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val pendingJobs = SystemJobs.getPendingJobs(context, jobScheduler)
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    val size = pendingJobs.size
                    for (index in 0 until size) {
                        // Each pending job is cancelled by its id, in list order.
                        SystemJobs.cancelJob(jobScheduler, (pendingJobs[index] as JobInfo).id)
                    }
                }
                (DbRunner.perform(workDatabase.x().a, false, true, GridSpec(13)) as Number).toInt()
                // Scheduling comes after all the cancellation above, so the cancellation does not
                // affect jobs set up here.
                ScheduleRunner.schedule(session.configuration, workDatabase, session.schedulers)
                return Unit
            }
            // Hashes the descriptor node together with its children.
            8 -> { val node = payload as DescriptorNode; return DescriptorHashes.compute(node, node.children) }
            // runBlocking ties up the calling thread until the suspending decode returns.
            9 -> return kotlinx.coroutines.runBlocking { (payload as BitmapFactoryDecoder).decode() }
            10 -> return GifDecoder.a((payload as GifDecoder))
            11 -> return SvgDecoder.a((payload as SvgDecoder))
            12 -> return (payload as MessageData).build()
            13 -> { (payload as ResourceHandle).close(); return Unit }
            14 -> {
                val pendingIntent = (payload as RemoteAction).actionIntent
                // From API 34 the intent is sent with an options bundle built by
                // ActivityOptionsHelper, and a cancelled intent is only logged. On older versions
                // send() is called without any catch, so a CanceledException there reaches the
                // caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(ActivityOptionsHelper.configure(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $pendingIntent error: $e"
                        )
                    }
                } else {
                    pendingIntent.send()
                }
                return Unit
            }
            // Opens the database named ":memory:" and returns whatever the opener produces.
            15 -> return (payload as DatabaseOpener).open(":memory:")
            // Calls the bound target with its stored argument and returns the result.
            16 -> { val call = (payload as BoundCall); return call.target.call(call.argument) }
            17 -> {
                // Mode ordinals 0 to 3 map to the same Int; for example, ordinal 2 gives 2. Any
                // further ordinal throws UnexpectedBranchException.
                return when ((payload as ModeSource).currentMode().ordinal) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> throw UnexpectedBranchException(14)
                }
            }
            18 -> {
                val node: NodeBase = payload as ContextMenuAreaNode
                // A detached node yields Defaults.EMPTY instead of a slot lookup.
                return if (node.isAttached) ComposableSlot.findValue(node) else Defaults.EMPTY
            }
            19 -> {
                val entry = (payload as StateEntry)
                val saver = entry.saver
                // A null value is rejected with IllegalArgumentException before the saver runs.
                val value = entry.value ?: throw IllegalArgumentException("Value should be initialized")
                return saver.save(entry, value)
            }
            20 -> {
                var result: Any? = null
                val adapter = (payload as StateRegistryEntry).adapter
                // Returns null both when there is no adapter and when the adapter writes nothing,
                // so callers never receive an empty bundle.
                if (adapter != null) {
                    val bundle = BundleFactory.create()
                    adapter.writeTo(bundle)
                    if (!bundle.isEmpty) {
                        result = bundle
                    }
                }
                return result
            }
            21 -> {
                val serializer = payload as UnitObjectSerializer
                // Builds a descriptor named kotlin.Unit of kind OBJECT with no element
                // descriptors, passing the serializer into the builder lambda.
                return IconCache.build("kotlin.Unit", Kinds.OBJECT, arrayOf<Descriptor>(), DescriptorBuilderLambda(14, serializer))
            }
            22 -> {
                val applicationContext = (payload as MainApplication).applicationContext
                val builder = MemoryCacheBuilder(applicationContext)
                // maxSizePercent is set to 0.5 before build(), so the cache is created with that
                // setting.
                builder.maxSizePercent = 0.5
                return builder.build()
            }
            23 -> {
                val viewModel = (payload as ConversationsListActivity).viewModel
                val player = viewModel.player
                // Stop is queued on the view model's task queue instead of being called directly.
                viewModel.taskQueue.enqueue(player::stop, false)
                return Unit
            }
            24 -> {
                val registry = payload as ObserverRegistry
                // Repeats the whole pass while the registry reports pending changes, so changes
                // recorded during a pass get another pass. When isNotifying is already set, an
                // iteration does nothing inside the lock.
                do {
                    synchronized(registry.lock) {
                        // synchronized is reentrant, so the isNotifying flag is what stops a
                        // callback on the same thread from starting a nested pass.
                        if (!registry.isNotifying) {
                            registry.isNotifying = true
                            try {
                                val entries = registry.entries
                                val content = entries.content
                                val size = entries.size
                                for (entryIndex in 0 until size) {
                                    val entry = content[entryIndex] as ObserverEntry
                                    val changed = entry.changedValues
                                    val callback = entry.callback
                                    val elements = changed.elements
                                    val metadata = changed.metadata
                                    // metadata holds one Long per group of eight slots, and
                                    // lastIndex is the last group scanned. A metadata array
                                    // shorter than two Longs means nothing is scanned.
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var groupIndex = 0
                                        while (true) {
                                            var slots = metadata[groupIndex]
                                            // Skip groups whose eight slots are all empty or deleted
                                            if (slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                                // Groups before the last give count 8, and the last
                                                // gives 7. For example, with lastIndex 3, groupIndex
                                                // 1 gives (1-3).inv() = 1, then ushr 31 = 0, so
                                                // count is 8. groupIndex 3 gives 0.inv() = -1, then
                                                // ushr 31 = 1, so count is 7.
                                                val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                                for (slotIndex in 0 until count) {
                                                    // A slot byte below 128 (high bit clear) counts as
                                                    // occupied, and its element at
                                                    // groupIndex*8+slotIndex goes to the callback.
                                                    // Shifting by 8 then exposes the next slot's byte.
                                                    if (slots and 0xffL < 128L) {
                                                        callback.invoke(elements[(groupIndex shl 3) + slotIndex])
                                                    }
                                                    slots = slots shr 8
                                                }
                                                // Only the last group has fewer than eight slots, so
                                                // the scan ends there.
                                                if (count != 8) {
                                                    break
                                                }
                                            }
                                            if (groupIndex == lastIndex) {
                                                break
                                            }
                                            groupIndex++
                                        }
                                    }
                                    // Each entry's changed set is emptied after its callbacks, so
                                    // later passes do not deliver the same values again.
                                    changed.clear()
                                }
                            } finally {
                                // The flag is reset in finally so that a throwing callback does
                                // not leave isNotifying set.
                                registry.isNotifying = false
                            }
                        }
                    }
                } while (registry.hasPendingChanges())
                return Unit
            }
            // Looks up the input method service from the host view's context.
            25 -> return (payload as ImeHost).view.context.getSystemService("input_method") as InputMethodManager
            // Creates a BaseInputConnection on the host view with fullEditor set to false.
            26 -> return BaseInputConnection((payload as ConnectionHost).view, false)
            // Hands HostTask(host, 0) to the host's own executor and returns Unit without waiting
            // for it.
            27 -> { val host = payload as TaskHost; host.executor().execute(HostTask(host, 0)); return Unit }
            28 -> { (payload as BoardViewModel).release(); return Unit }
            else -> return Results.wrap((payload as ActionProvider).provide())
        }
    }
}
