/*
 * Runs one of many unrelated zero-argument actions behind a single Lambda/Action type. The
 * constructor's kind picks which branch of invoke runs, and target is cast to the type that branch
 * expects, so pairing a kind with a target of another type fails with a ClassCastException.
 * Branches return either a computed value or Unit. Kind 25 calls discover_classpath, which walks
 * the class loader's resources and parses each jar's zip central directory into a filtered
 * ZipFileSystem. Any kind outside 0 to 26 falls through to the input-connection branch.
 */
package ui.dispatch

import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.animation.EnterExitState
import androidx.lifecycle.o1_2
import app.background2.Message2
import app.background2.SlotHolder
import app.collections.StateHolder
import app.files.FilesViewModel
import app.compose.ScreenState
import app.dispatch3.InputHolder
import app.lockscreen.SharedHelpers
import app.settings.ChatKey
import app.sheet.SheetController
import app.sheet.SheetOwner
import app.ui.binding.ViewBinding
import app.ui.listeners.ExtendedDialog
import callback.Action
import classpath.ClassPathLoader
import classpath.ZipEntry
import classpath.ZipUtils
import com.afollestad.date.DatePicker
import com.afollestad.materialdialogs.internal.message.DialogContentLayout
import dav.BrowserResponse
import dav.DavRequest
import diagnostics.Diagnostics
import dialogs.BottomDialog
import events.EventAction
import fileio.Buffers
import fileio.ZipFileSystem
import files.FileInfo
import filters.ResourceFilter
import holder.ContextHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.y_2
import launch.CoroutineLauncher
import layout.DateTime
import managed.ManagedValues
import paths.PathFactory
import popup.ChatListState
import positioning.PositionedDispatcher
import reference.ContextRef
import ru.torvanex.pelrotra.mobile.R
import state.ValueHolder
import strings.StringResources
import zip.EndRecord
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import javax.net.ssl.SSLPeerUnverifiedException

class DispatchLambda(
    val kind: Int,
    val target: Any
) : Lambda<Any?>(0), Action {

    /**
     * Wrapping an Action always selects kind 6, whose branch invokes that action and expects a
     * List or null back.
     */
    constructor(action: Action) : this(6, action)

    override fun invoke(): Any? = when (kind) {
        0 -> (target as MailAttachment).value
        1 -> (target as ComposableSlot).compute()
        2 -> (target as DialogContentLayout).resources.getDimensionPixelSize(R.dimen.md_dialog_frame_margin_horizontal)
        3 -> {
            val holder = target as ScreenState
            // The cancel handle is cancelled only while finished reads false, and a null handle is
            // skipped.
            if (!(holder.finished.value as Boolean)) {
                holder.cancelHandle?.cancel()
            }
            Unit
        }
        4 -> {
            val tab = (target as NodeObserver).currentTab()
            val node = tab.node
            val version = ((node.stateHolder() as StateHolder).value as ValueHolder).version
            // Dirty-marking and invalidation run only when the node's state version differs from
            // the version the tab last applied; this branch never updates appliedVersion itself.
            if (tab.appliedVersion != version) {
                // Flag every state stored in the set's occupied slots as dirty.
                val states = tab.states
                val elements = states.elements
                val metadata = states.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slots = metadata[index]
                        // Each metadata long packs eight one-byte slot markers. The mask test
                        // skips a whole group only when every byte has its top bit set and its
                        // lowest bit clear, so no byte in it can be an occupied marker.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Every group but the last scans 8 slots. With index 0 and lastIndex
                            // 2, the difference -2 inverts to 1, ushr 31 gives 0 and count is 8.
                            // At the last group the difference is 0, its inverse is -1, ushr 31
                            // gives 1 and count is 7.
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            for (slot in 0 until count) {
                                // A byte below 128 (top bit clear) marks an occupied slot, and its
                                // element sits at group * 8 + slot.
                                if ((slots and 0xffL) < 128L) {
                                    (elements[(index shl 3) + slot] as ScreenState).dirty = true
                                }
                                slots = slots shr 8
                            }
                            // Only the last group yields a count under 8, so this ends the scan
                            // right after it.
                            if (count != 8) {
                                break
                            }
                        }
                        // This catches the last group when the mask test skipped it.
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                // With an owner, measurement is invalidated unless a measure is already in
                // progress; without one, layout is invalidated unless the node is already pending.
                if (node.owner != null) {
                    if (!node.nodeState.measuring) DateTime.invalidateMeasure(node, false, 7)
                } else if (!node.isPending()) {
                    DateTime.invalidateLayout(node, false, 7)
                }
            }
            Unit
        }
        5 -> (target as ExtendedDialog).result()
        // An SSLPeerUnverifiedException from the wrapped action becomes an empty list; any other
        // exception propagates.
        6 -> try {
            (target as Action).invoke() as List<*>?
        } catch (e: SSLPeerUnverifiedException) {
            emptyList<Any>()
        }
        7 -> {
            val holder = target as ChatKey
            // This is true only when both the current and the target state are PostExit.
            holder.currentState() == EnterExitState.PostExit && (holder.targetState.value == EnterExitState.PostExit)
        }
        8 -> {
            val state = (target as DateTime).nodeState
            state.measurePass.pendingLayout = true
            // The lookahead pass, when present, is flagged the same way as the measure pass.
            state.lookahead?.pendingLayout = true
            Unit
        }
        9 -> target as FileInfo
        10 -> {
            (target as DatePicker).f0.a(1)
            Unit
        }
        11 -> {
            CoroutineLauncher.cancel((target as Message2).scope, null)
            Unit
        }
        12 -> Unit
        13 -> {
            val values = (target as SlotHolder).store.values as ManagedValues
            // A disposed store is left untouched, and a store already marked entered is reported
            // through Diagnostics.fail.
            if (!values.disposed) {
                if (values.entered) {
                    Diagnostics.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                }
                values.enter()
                values.entered = true
            }
            Unit
        }
        14 -> {
            ((target as y_2).s as Action).invoke()
            Unit
        }
        15 -> {
            val holder = target as ChatListState
            // The result is true only when anchor content exists and is attached, and the popup
            // content size is already known.
            val content = ChatListState.anchorContent(holder)
            (content != null && content.isAttached()) && holder.popupContentSize != null
        }
        16 -> {
            (target as StringResources).update()
            Unit
        }
        17 -> {
            val builder = o1_2(4)
            o1_2.E(builder)
            val request = target as DavRequest
            builder.k0(request.url)
            // The builder gets the request's URL, and the call is executed on the request's own
            // client; its result is returned as is.
            request.client.newCall(builder.v()).execute()
        }
        18 -> {
            val response = target as BrowserResponse
            // A null top-level status is treated like a 2xx one.
            val status = response.status
            // Only successful responses yield their parts' items.
            if (status == null || status.code / 100 == 2) {
                // Parts pass the same code / 100 == 2 test, and their item lists are concatenated
                // in order. With part codes 200, 404 and 204, only the first and third contribute.
                response.parts.filter { it.status.code / 100 == 2 }.map { it.items }.flatMap { it }
            } else {
                emptyList<Any>()
            }
        }
        19 -> {
            val dispatcher = target as PositionedDispatcher
            // The pending callback is cleared before dispatch runs.
            dispatcher.pendingCallback = null
            Trace.beginSection("OnPositionedDispatch")
            // endSection runs in finally, so the trace section is closed even when dispatch
            // throws.
            try {
                dispatcher.dispatch()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        20 -> {
            SharedHelpers.resolveThemeColor(target as BottomDialog, R.attr.colorBackgroundFloating, null)
        }
        21 -> {
            val controller = (target as SheetOwner).controller
            SheetController.applySelection(controller, controller.selection)
            Unit
        }
        22 -> {
            val controller = target as SheetController
            // The overlay is hidden even when there is no dialog to dismiss.
            SheetController.overlayView(controller).visibility = View.GONE
            controller.dialog?.dismiss()
            Unit
        }
        23 -> {
            (target as EventAction).trigger.value = Unit
            Unit
        }
        24 -> {
            ContextHolder(1, target as ContextRef)
        }
        25 -> {
            discover_classpath(target as ClassPathLoader)
        }
        26 -> {
            ((target as ViewBinding).view as View).context.getSystemService("input_method") as InputMethodManager
        }
        else -> {
            // Passing false creates the connection as a non-full editor.
            BaseInputConnection((target as InputHolder).view as View, false)
        }
    }

    // Collects the class loader's directory roots and the jar roots found through their manifests.
    private fun discover_classpath(loader: ClassPathLoader): List<Pair<Any, Any>> {
        val classLoader = loader.classLoader
        val fileSystem = loader.systemFileSystem
        // Only file: URLs for the empty resource name become directory roots, each paired with the
        // system file system; URLs with other protocols are dropped.
        val directoryRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
            if (url.protocol != "file") {
                null
            } else {
                Pair(fileSystem, PathFactory.fromFile(File(url.toURI())))
            }
        }
        val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
            val text = url.toString()
            // Only manifests inside local jars count; other URL forms are skipped.
            if (!text.startsWith("jar:file:")) {
                return@mapNotNull null
            }
            val separator = text.lastIndexOf("!")
            if (separator == -1) {
                return@mapNotNull null
            }
            // substring(4, separator) drops the "jar:" prefix and everything from the last "!".
            // For example, jar:file:/a/lib.jar!/META-INF/MANIFEST.MF gives file:/a/lib.jar.
            val zipPath = PathFactory.fromFile(File(URI.create(text.substring(4, separator))))
            val handle = fileSystem.openReadOnly(zipPath)
            val zipFileSystem = try {
                // The record parsed below spans 22 bytes (4 signature, four 2-byte counts, 4
                // skipped, 4 offset, 2 comment length). A file shorter than that makes scanOffset
                // negative and is rejected.
                var scanOffset = handle.size() - 22
                if (scanOffset < 0L) {
                    throw IOException("not a zip: size=" + handle.size())
                }
                // The comment length is a 16-bit field, so the search reaches at most 65536 bytes
                // before the last possible record start, clamped at offset 0.
                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                lateinit var record: EndRecord
                var commentLength = 0
                // Scan backwards for the end of central directory record.
                while (true) {
                    val source = Buffers.buffer(handle.source(scanOffset))
                    try {
                        // Each step reopens a buffered source at scanOffset and tests for the
                        // signature, moving back one byte per miss.
                        if (source.readIntLe() == 101010256) {
                            val diskNumber = source.readShortLe().toInt() and 0xffff
                            val diskWithCentralDirectory = source.readShortLe().toInt() and 0xffff
                            val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                            val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                            // Records that disagree between this-disk and total entry counts, or
                            // that name a disk other than 0, are rejected.
                            if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            source.skip(4L)
                            // Masking keeps the offset as an unsigned 32-bit value.
                            val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                            commentLength = source.readShortLe().toInt() and 0xffff
                            record = EndRecord(commentLength, entryCount, centralDirectoryOffset)
                            // The comment is only consumed; nothing from it is kept.
                            source.readUtf8(commentLength.toLong())
                            break
                        }
                    } finally {
                        source.close()
                    }
                    scanOffset--
                    if (scanOffset < stopOffset) {
                        throw IOException("not a zip: end of central directory signature not found")
                    }
                }
                // A zip64 locator, if present, replaces the record.
                val locatorOffset = scanOffset - 20
                // The locator read below spans 20 bytes (4 + 4 + 8 + 4) and must sit directly
                // before the end record.
                if (locatorOffset > 0L) {
                    Buffers.buffer(handle.source(locatorOffset)).use { locator ->
                        if (locator.readIntLe() == 117853008) {
                            val diskWithZip64Record = locator.readIntLe()
                            val zip64RecordOffset = locator.readLongLe()
                            // The disk total must be 1, and the zip64 record must be on disk 0.
                            if (locator.readIntLe() != 1 || diskWithZip64Record != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            record = Buffers.buffer(handle.source(zip64RecordOffset)).use { zip64 ->
                                val signature = zip64.readIntLe()
                                if (signature != 101075792) {
                                    throw IOException(
                                        "bad zip: expected " + ZipUtils.hex(101075792) + " but was " + ZipUtils.hex(signature)
                                    )
                                }
                                // The skip moves to the disk-number field.
                                zip64.skip(12L)
                                val diskNumber = zip64.readIntLe()
                                val diskWithCentralDirectory = zip64.readIntLe()
                                val entryCount = zip64.readLongLe()
                                if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                zip64.skip(8L)
                                val centralDirectoryOffset = zip64.readLongLe()
                                // The comment length is kept from the standard record, while the
                                // entry count and directory offset come from the 64-bit fields.
                                EndRecord(commentLength, entryCount, centralDirectoryOffset)
                            }
                        }
                    }
                }
                val entries = ArrayList<ZipEntry>()
                Buffers.buffer(handle.source(record.centralDirectoryOffset)).use { directory ->
                    val entryCount = record.entryCount
                    var index = 0L
                    while (index < entryCount) {
                        val entry = ZipUtils.readEntry(directory)
                        // Every local header must start before the central directory.
                        if (entry.offset >= record.centralDirectoryOffset) {
                            throw IOException("bad zip: local file header offset >= central directory offset")
                        }
                        // Every entry is read and offset-checked, but only those accepted by
                        // ResourceFilter.keep go into the index.
                        if (ResourceFilter.keep(entry.canonicalPath)) {
                            entries.add(entry)
                        }
                        index++
                    }
                }
                ZipFileSystem(zipPath, fileSystem, ZipUtils.buildIndex(entries))
            } catch (e: Throwable) {
                try {
                    handle.close()
                } catch (closeError: Throwable) {
                    e.addSuppressed(closeError)
                }
                throw e
            }
            // On success the handle is still closed, and any close error is swallowed.
            try {
                handle.close()
            } catch (ignored: Throwable) {
            }
            Pair(zipFileSystem, ClassPathLoader.ROOT)
        }
        // Directory roots come first, then jar roots in manifest order.
        return directoryRoots + jarRoots
    }
}
