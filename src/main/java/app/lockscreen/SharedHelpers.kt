/*
 * Collects static helpers behind an abstract base whose subclasses supply result parsing, intent
 * creation, input filters and state callbacks. Parcel readers share one layout: readHeaderSize
 * decodes each field's size, readObjectHeader returns an end offset that checkNoOverread later
 * confirms, and the typed readers jump to start plus size after reading. Transaction helpers pick
 * a coroutine context from the database object and the caller's context, then run a suspend block
 * in it. Other helpers cache a loader thread's class loader, copy arrays with slots added or
 * removed, check index ranges, resolve theme colors, place ellipsized text, apply translation
 * responses and draw a replies button.
 */
package app.lockscreen

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.text.Layout
import android.text.method.TransformationMethod
import android.util.Log
import android.util.LongSparseArray
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import repository.UserEntity
import users.ConversationUser
import ru.torvanex.pelrotra.mobile.R

/**
 * Subclasses implement the abstract hooks below. Every helper lives in the companion object and is
 * exposed to Java as a static member, so none needs an instance.
 */
abstract class SharedHelpers {

    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?

    abstract fun onEnabledChanged(isEnabled: Boolean)

    abstract fun onSelectionChanged(selected: Boolean)

    abstract fun onReset()

    abstract fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod?

    abstract fun createIntent(context: Context, input: Any?): Intent

    abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>

    /**
     * Open rather than abstract, so subclasses without an extra intent inherit this null result
     * and need not override it.
     */
    open fun createExtraIntent(context: Context, input: Any?): ei.b_2? {
        return null
    }

    abstract fun isEditable(): Boolean

    companion object {
        /**
         * Cache filled by loadDynamiteClassLoader. It stays null until a thread's context class
         * loader is read as non-null, so each call made while it is null repeats the lookup.
         */
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        /**
         * Thread found or started by loadDynamiteClassLoader. Once it is set, later calls skip the
         * thread-group search and read this thread's class loader directly.
         */
        @JvmField
        var dynamiteThread: Thread? = null

        @JvmField
        var sharedInstance: ImageVector? = null

        @JvmField
        var spareInstance: ImageVector? = null

        /**
         * Runs a suspend block from blocking code through on.m_2.K. It calls db.a() first. It
         * throws IllegalStateException when db.l() is true, db.m() is false and the context held
         * in db.i already has an element under ba.p0_2.X. Otherwise the block runs under that
         * stored context and is handed to executeInTransactionWithContext with the caller's
         * readOnly and inTransaction flags.
         */
        @JvmStatic
        fun <R> runTransaction(
            db: ba.c0_2,
            readOnly: Boolean,
            inTransaction: Boolean,
            block: suspend () -> R
        ): R {
            val suspendingTransactionId = db.i
            db.a()
            if (db.l() && !db.m()) {
                if (suspendingTransactionId.get()?.get(ba.p0_2.X) != null) {
                    throw IllegalStateException(
                        "Cannot access database on a different coroutine context inherited from a suspending transaction."
                    )
                }
            }
            // A null stored context becomes EmptyCoroutineContext, so withContext adds nothing to
            // the context on.m_2.K provides.
            val context = suspendingTransactionId.get() ?: EmptyCoroutineContext
            return on.m_2.K {
                withContext(context) {
                    executeInTransactionWithContext(db, block, readOnly, inTransaction)
                }
            }
        }

        /**
         * When db.l() is true, the block goes to bp.e_2.A and nothing else is tried. Otherwise it
         * runs under the context from resolveTransactionContext with inTransaction set to true,
         * without calling db.r.
         */
        @JvmStatic
        suspend fun <R> executeInTransaction(db: ba.c0_2, block: suspend () -> R): R {
            if (db.l()) {
                return bp.e_2.A(db) { block() }
            }
            if (db.l() && db.o() && db.m()) {
                return db.r(false) { block() }
            }
            val context = resolveTransactionContext(db, true)
            return withContext(context) { block() }
        }

        /**
         * Always runs the block through db.r(readOnly). When db.l(), db.o() and db.m() are all
         * true, db.r is called in the current context. In every other case the call first switches
         * to the context from resolveTransactionContext(db, inTransaction).
         */
        @JvmStatic
        suspend fun <R> executeInTransactionWithContext(
            db: ba.c0_2,
            block: suspend () -> R,
            readOnly: Boolean,
            inTransaction: Boolean
        ): R {
            if (db.l() && db.o() && db.m()) {
                return db.r(readOnly) { block() }
            }
            val context = resolveTransactionContext(db, inTransaction)
            return withContext(context) {
                db.r(readOnly) { block() }
            }
        }

        /**
         * outerContext is field s of the element stored under ba.p0_2.X in the caller's context,
         * or null. When db.l() is true: with outerContext present the result is db.i() plus
         * outerContext; without it the result is db.b if inTransaction is true, else db.i(). When
         * db.l() is false the result is db.i() plus outerContext, or db.i() alone. With plus,
         * elements of outerContext replace same-keyed elements of db.i().
         */
        @JvmStatic
        suspend fun resolveTransactionContext(db: ba.c0_2, inTransaction: Boolean): CoroutineContext {
            val outerContext = coroutineContext[ba.p0_2.X]?.s
            if (db.l()) {
                if (outerContext != null) {
                    return db.i().plus(outerContext)
                }
                if (inTransaction) {
                    return db.b
                }
                return db.i()
            }
            return db.i().plus(outerContext ?: EmptyCoroutineContext)
        }

        /**
         * The header must declare exactly 4 bytes, or enforceSize throws before anything is read.
         * An int of 0 gives false, and any other value, negatives included, gives true.
         */
        @JvmStatic
        fun readBoolean(parcel: Parcel, i: Int): Boolean {
            enforceSize(parcel, i, 4)
            return parcel.readInt() != 0
        }

        /**
         * The second argument is the field's header word. enforceSize checks that it declares
         * exactly 4 bytes before the int is read.
         */
        @JvmStatic
        fun readInt(parcel: Parcel, skip: Int): Int {
            enforceSize(parcel, skip, 4)
            return parcel.readInt()
        }

        /** Returns the clock reference carried in the adaptation field of the packet, or the unset marker. */
        @JvmStatic
        fun readPcrFromPacket(packet: r7.q_2, startOfPacket: Int, pcrPid: Int): Long {
            // Moves the read position to startOfPacket, and every later read counts from there.
            packet.M(startOfPacket)
            // With fewer than 5 bytes left, the sentinel is returned without reading anything.
            if (packet.a() < 5) {
                return -9223372036854775807L
            }
            val header = packet.m()
            if ((header and 0x800000) != 0) {
                return -9223372036854775807L
            }
            // The 13 bits under mask 0x1fff00, shifted right by 8, must equal pcrPid. For example,
            // header 0x00010030 gives 0x100, so only pcrPid 256 passes.
            if (((header and 0x1fff00) shr 8) != pcrPid) {
                return -9223372036854775807L
            }
            // All four conditions must hold: header bit 0x20 is set, packet.z() is at least 7, at
            // least 7 bytes remain, and packet.z() has bit 0x10 set. packet.z() is called twice,
            // and each result is tested separately.
            if ((header and 0x20) != 0 && packet.z() >= 7 && packet.a() >= 7 && (packet.z() and 0x10) == 16) {
                // Six bytes are copied, but only the first five feed the result.
                val pcrBytes = ByteArray(6)
                packet.k(0, 6, pcrBytes)
                // Builds a 33-bit value from four whole bytes in bits 32 to 1 plus the top bit of
                // the fifth byte as bit 0. For bytes 00 00 00 01 80 the result is (1 shl 1) or
                // (0x80 shr 7), which is 3. Masking with 0xffL stops negative bytes from
                // sign-extending.
                return ((pcrBytes[0].toLong() and 0xffL) shl 25) or
                        ((pcrBytes[1].toLong() and 0xffL) shl 17) or
                        ((pcrBytes[2].toLong() and 0xffL) shl 9) or
                        ((pcrBytes[3].toLong() and 0xffL) shl 1) or
                        ((pcrBytes[4].toLong() and 0xffL) shr 7)
            }
            // Reached when any of the four conditions above fails, and returns the same sentinel
            // as the early returns.
            return -9223372036854775807L
        }

        /**
         * When the upper 16 bits of part are not all ones, they are the size: 0x00080003 gives 8.
         * When they are 0xFFFF, as in 0xFFFF0003, the size is read from the next int instead,
         * which advances the parcel by 4 bytes. Callers therefore take dataPosition only after
         * this call.
         */
        @JvmStatic
        fun readHeaderSize(parcel: Parcel, part: Int): Int {
            return if ((part and -0x10000) != -0x10000) {
                part shr 16 and 0x0000FFFF
            } else {
                parcel.readInt()
            }
        }

        /**
         * Looks up attr in the theme of source.windowContext. A resolved color of 0 counts as
         * missing, and when defaultColorRes is given its a() result, converted to Int, is returned
         * instead. Because Color.TRANSPARENT is 0, an attribute set explicitly to transparent also
         * falls back. The finally block recycles the TypedArray on every exit.
         */
        @JvmStatic
        fun resolveThemeColor(source: qc.b_2, attr: Int, defaultColorRes: a4.b_2? = null): Int {
            val context: Context = source.windowContext
            val attrs = context.theme.obtainStyledAttributes(intArrayOf(attr))
            try {
                val color = attrs.getColor(0, Color.TRANSPARENT)
                if (color != 0 || defaultColorRes == null) {
                    return color
                }
                return (defaultColorRes.a() as Number).toInt()
            } finally {
                attrs.recycle()
            }
        }

        /**
         * Skips a field without decoding it. The header size is read first, which consumes the
         * extra int for an extended size, and dataPosition then moves forward by that many bytes.
         * No check against dataSize is made.
         */
        @JvmStatic
        fun skipUnknownField(parcel: Parcel, parentOffset: Int) {
            val parcelableSize = readHeaderSize(parcel, parentOffset)
            parcel.setDataPosition(parcel.dataPosition() + parcelableSize)
        }

        // Resolves a resource id from the activity animation style.
        @JvmStatic
        fun resolveThemeResourceId(context: Context, transitionAttr: Int): Int {
            val attrs = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(transitionAttr))
            // getResourceId returns -1 when the style does not define transitionAttr, and that -1
            // is passed straight to the caller after the array is recycled.
            val transition = attrs.getResourceId(0, -1)
            attrs.recycle()
            return transition
        }

        /**
         * A null id selects the constructor without an id, and any other id is passed on. A null
         * baseUrl throws NullPointerException from !! before any field is copied. The remaining
         * fields are copied one by one after construction, so a new field on ConversationUser is
         * carried over only if a line is added here.
         */
        @JvmStatic
        fun toEntity(model: ConversationUser): UserEntity {
            val id = model.id
            val entity = if (id == null) {
                ConversationUser(userId = model.userId, username = model.username, baseUrl = model.baseUrl!!)
            } else {
                ConversationUser(id, model.userId, model.username, model.baseUrl!!)
            }
            entity.token = model.token
            entity.displayName = model.displayName
            entity.pushConfigurationState = model.pushConfigurationState
            entity.capabilities = model.capabilities
            entity.serverVersion = model.serverVersion
            entity.clientCertificate = model.clientCertificate
            entity.externalSignalingServer = model.externalSignalingServer
            entity.current = model.current
            entity.scheduledForDeletion = model.scheduledForDeletion
            return UserEntity(entity)
        }

        /**
         * Reads the header word, then its size, and returns the offset where the object ends,
         * which checkNoOverread compares against after the fields are read. The low 16 bits of h1,
         * taken by toChar, must match the expected id, or ac.e_2 is thrown with the value in hex.
         * The size is decoded before this check, so an extended size int is already consumed when
         * the check fails.
         */
        @JvmStatic
        fun readObjectHeader(parcel: Parcel): Int {
            val h1 = parcel.readInt()
            val size = readHeaderSize(parcel, h1)
            val start = parcel.dataPosition()
            if (h1.toChar() != '\u4f45') {
                throw ac.e_2("Expected object header. Got 0x" + Integer.toHexString(h1), parcel)
            }
            val end = start + size
            // end < start catches Int overflow or a negative size. For example, start 100 with
            // size 0x7FFFFFF0 wraps to a negative end. An end past dataSize means the object
            // claims more bytes than the parcel holds.
            if (end < start || end > parcel.dataSize()) {
                throw ac.e_2(
                    "Size read is invalid start=" + start + " end=" + end, parcel
                )
            }
            return end
        }

        @Synchronized
        @JvmStatic
        fun loadDynamiteClassLoader(): ClassLoader? {
            if (dynamiteClassLoader == null) {
                val thread: Thread? = if (dynamiteThread != null) {
                    dynamiteThread
                } else {
                    val mainGroup =
                        Looper.getMainLooper()?.thread?.threadGroup ?: return null.also {
                            dynamiteClassLoader = null
                        }
                    // The search also holds the process-wide monitor of the Void class, in
                    // addition to the companion monitor.
                    synchronized(Void::class.java) {
                        var currThread: Thread? = null
                        try {
                            // activeGroupCount and activeCount are estimates. enumerate fills at
                            // most that many slots and leaves the rest null, and the safe calls in
                            // the loops allow for this.
                            val groups = arrayOfNulls<ThreadGroup>(mainGroup.activeGroupCount())
                            mainGroup.enumerate(groups)
                            var dynamiteLoader: ThreadGroup? = null
                            for (threadGroup in groups) {
                                if ("dynamiteLoader" == threadGroup?.name) {
                                    dynamiteLoader = threadGroup
                                    break
                                }
                            }
                            if (dynamiteLoader == null) {
                                dynamiteLoader = ThreadGroup(mainGroup, "dynamiteLoader")
                            }
                            val activeThreads = arrayOfNulls<Thread>(dynamiteLoader.activeCount())
                            dynamiteLoader.enumerate(activeThreads)
                            for (candidate in activeThreads) {
                                if ("GmsDynamite" == candidate?.name) {
                                    currThread = candidate
                                    break
                                }
                            }
                            if (currThread == null) {
                                currThread = af.f_2(dynamiteLoader, "GmsDynamite")
                                // A new thread gets a null context class loader before it starts,
                                // so reading it below yields null unless it is set elsewhere.
                                currThread.contextClassLoader = null
                                currThread.start()
                            }
                        } catch (se: SecurityException) {
                            Log.w(
                                "DynamiteLoaderV2CL",
                                "Failed to enumerate thread/threadgroup " + se.message
                            )
                        }
                        currThread
                    }
                }
                dynamiteThread = thread
                // With no thread, dynamiteClassLoader is still null here, so null is returned.
                if (thread == null) {
                    return dynamiteClassLoader
                }
                // dynamiteThread equals thread at this point. The read happens while holding that
                // thread's monitor, and a SecurityException leaves the cache null.
                synchronized(thread) {
                    try {
                        dynamiteClassLoader = dynamiteThread!!.contextClassLoader
                    } catch (ex: SecurityException) {
                        Log.w(
                            "DynamiteLoaderV2CL",
                            "Failed to get thread context classloader " + ex.message
                        )
                        dynamiteClassLoader = null
                    }
                }
            }
            return dynamiteClassLoader
        }

        /**
         * Throws unless the header declares exactly size bytes. For example, enforceSize(parcel,
         * 0x00080005, 4) fails with "Expected size 4 got 8 (0x8)". With an extended header, the
         * size int is consumed even when the check fails.
         */
        @JvmStatic
        fun enforceSize(parcel: Parcel, part: Int, size: Int) {
            val sizeCompat = readHeaderSize(parcel, part)
            if (sizeCompat != size) {
                throw ac.e_2(
                    "Expected size " + size + " got " + sizeCompat + " (0x" + Integer.toHexString(
                        sizeCompat
                    ) + ")", parcel
                )
            }
        }

        /**
         * Zero replies uses the thread_reply string with no count. Any other value, negatives
         * included, goes to the plural resource with the count as both quantity and format
         * argument. The button is 24dp high with 12dp corners, half its height. Its content
         * padding is zero, because the default padding would leave little of the 24dp for the
         * text.
         */
        @JvmStatic
        @Composable
        fun ThreadRepliesText(threadReplies: Int, onClick: () -> Unit) {
            val text = if (threadReplies == 0) {
                stringResource(R.string.thread_reply)
            } else {
                pluralStringResource(R.plurals.thread_replies, threadReplies, threadReplies)
            }
            Button(
                onClick = onClick,
                modifier = Modifier.padding(0.dp).height(24.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.bg_message_list_incoming_bubble),
                    contentColor = colorResource(R.color.nc_incoming_text_default)
                ),
                border = BorderStroke(1.dp, colorResource(R.color.nc_incoming_text_default)),
                contentPadding = PaddingValues(
                    0.dp,
                    0.dp,
                    0.dp,
                    0.dp
                )
            ) {
                Text(text = text)
            }
        }

        /** Returns whether [position] lies inside the bounds of [node]. */
        @JvmStatic
        fun isPointInBounds(node: k3.f_2, position: Long): Boolean {
            // node.s.n0 and coordinator.R0.n0 must both be true, otherwise the result is false
            // without measuring. Positions are packed Longs holding two Float bit patterns, with x
            // in the upper 32 bits and y in the lower. node.q0 is unpacked as two Ints, which are
            // added to left and top to give the right and bottom edges.
            if (node.s.n0) {
                // The coordinator is reached through h4.l.v(node).G0.Z and cast to h4.s_2, so any
                // other type there throws ClassCastException.
                val coordinator = h4.l.v(node).G0.Z as h4.s_2
                if (coordinator.R0.n0) {
                    val topLeft = coordinator.S(0L)
                    val left = Float.fromBits((topLeft shr 32).toInt())
                    val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
                    val size = node.q0
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val x = Float.fromBits((position shr 32).toInt())
                    // Edges are inclusive. With left 10, top 20 and q0 packing 30 and 40, the
                    // point x 40, y 60 lies on the right and bottom edges and returns true, while
                    // x 40.5 returns false.
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y = Float.fromBits((position and 0xffffffffL).toInt())
                        if (top <= y && y <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Returns a new array two slots longer, with the old elements from i onward shifted by
         * two. For example, [a, b, c] with i = 1 gives [a, first, second, b, c]. An i equal to
         * size appends, and an i outside 0..size makes copyInto throw IndexOutOfBoundsException.
         * The input array is left unchanged.
         */
        @JvmStatic
        fun insertPair(array: Array<Any?>, i: Int, first: Any?, second: Any?): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size + 2)
            array.copyInto(result, 0, 0, i)
            array.copyInto(result, i + 2, i, array.size)
            result[i] = first
            result[i + 1] = second
            return result
        }

        /**
         * Returns a copy without the slots at i and i + 1. For example, [a, b, c, d] with i = 1
         * gives [a, d]. i + 2 must not exceed size, and an array shorter than 2 throws
         * NegativeArraySizeException.
         */
        @JvmStatic
        fun removePairAt(i: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(result, 0, 0, i)
            array.copyInto(result, i, i + 2, array.size)
            return result
        }

        /**
         * Returns a copy without the element at i. For example, [a, b, c] with i = 2 gives [a, b].
         * An empty array throws NegativeArraySizeException.
         */
        @JvmStatic
        fun removeAt(i: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 1)
            array.copyInto(result, 0, 0, i)
            array.copyInto(result, i, i + 1, array.size)
            return result
        }

        /**
         * Valid element indexes run from 0 to size - 1, so size 3 accepts 0, 1 and 2 and rejects
         * 3.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Position indexes also accept size itself as an insertion point, so size 3 accepts 3 and
         * rejects 4.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Bounds are checked before order, so fromIndex -1 with toIndex -2 throws
         * IndexOutOfBoundsException. Equal indexes form an empty range and pass. fromIndex 3,
         * toIndex 2, size 5 throws IllegalArgumentException.
         */
        @JvmStatic
        fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        /**
         * Returns the color from the [TypedArray] or a default color if not specified.
         */
        @JvmStatic
        fun getColorOrDefault(attrs: TypedArray, attr: Int, defaultColor: () -> Int): Int {
            // Use transparent to detect if not specified
            val color = attrs.getColor(attr, Color.TRANSPARENT)
            // defaultColor runs only on this path, so its work is skipped for any non-transparent
            // color. An attribute set explicitly to transparent also lands here.
            return if (color == Color.TRANSPARENT) {
                defaultColor()
            } else color
        }

        /**
         * A declared size of 0 returns null without reading. Otherwise the position is reset to
         * start + size, so the next field is found from the header even if readBundle consumed a
         * different byte count. start is taken after readHeaderSize, so an extended size int is
         * excluded.
         */
        @JvmStatic
        fun readBundle(parcel: Parcel, part: Int): Bundle? {
            val size = readHeaderSize(parcel, part)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val bundle = parcel.readBundle()
            parcel.setDataPosition(start + size)
            return bundle
        }

        /**
         * Follows the same pattern as readBundle: size 0 gives null, and the position ends at
         * start + size whatever createFromParcel consumed.
         */
        @JvmStatic
        fun <T : Parcelable> readParcelable(parcel: Parcel, parentOffset: Int, creator: Parcelable.Creator<T>): T? {
            val size = readHeaderSize(parcel, parentOffset)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val parcelable = creator.createFromParcel(parcel)
            parcel.setDataPosition(start + size)
            return parcelable
        }

        /**
         * Returns null for size 0. Otherwise it calls readString and then jumps to start + size.
         */
        @JvmStatic
        fun readString(parcel: Parcel, parentSize: Int): String? {
            val size = readHeaderSize(parcel, parentSize)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val string = parcel.readString()
            parcel.setDataPosition(start + size)
            return string
        }

        /**
         * Returns null for size 0. Otherwise it calls createTypedArray and jumps to start + size,
         * so the next read starts at the field boundary.
         */
        @JvmStatic
        fun <T> readTypedArray(parcel: Parcel, part: Int, creator: Parcelable.Creator<T>): Array<T>? {
            val size = readHeaderSize(parcel, part)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val array = parcel.createTypedArray(creator)
            parcel.setDataPosition(start + size)
            return array
        }

        /**
         * Applies translated text from the responses to the matching semantics nodes.
         */
        @JvmStatic
        fun applyTranslationResponses(owner: j3.d_2, responses: LongSparseArray<ViewTranslationResponse>) {
            // Entries are visited by index. A null anywhere in the chain skips that entry without
            // error: the response, the a8.b_2.k result, its text, the owner.c().b lookup, its
            // node, the stored action or its function. The Long key is cut to Int for the lookup.
            val size = responses.size()
            for (i in 0 until size) {
                val id = responses.keyAt(i)
                val translationResponse = responses.get(id)
                if (translationResponse != null) {
                    val translatedValue: TranslationResponseValue? = a8.b_2.k(translationResponse)
                    if (translatedValue != null) {
                        val text = translatedValue.text
                        if (text != null) {
                            val nodeInfo = owner.c().b(id.toInt()) as p4.t_2?
                            if (nodeInfo != null) {
                                val semanticsNode = nodeInfo.a
                                if (semanticsNode != null) {
                                    // getOrElseNullable with a null default returns null when the
                                    // node has no entry under this key, instead of throwing.
                                    val action = semanticsNode.config.getOrElseNullable(p4.m_2.l_2) { null } as p4.a_2<*>?
                                    if (action != null) {
                                        // The stored function is cast without a check to one
                                        // taking s4.g_2. It is called with the translated text
                                        // wrapped in s4.g_2, and its Boolean result is ignored.
                                        @Suppress("UNCHECKED_CAST")
                                        val setText = action.action as ((s4.g_2) -> Boolean)?
                                        setText?.invoke(s4.g_2(text.toString()))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Drops every trigger whose name starts with room_fts_content_sync_ and leaves all others.
         * Names are collected first, and use closes the cursor before any DROP runs, so the schema
         * never changes while the query is being stepped. IF EXISTS stops an already removed
         * trigger from failing the loop.
         */
        @JvmStatic
        fun dropFtsSyncTriggers(connection: ka.a_2) {
            val triggers = buildList {
                connection.S("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                    while (cursor.O()) {
                        add(cursor.D(0))
                    }
                }
            }
            for (trigger in triggers) {
                if (trigger.startsWith("room_fts_content_sync_")) {
                    bb.k0_2.u(connection, "DROP TRIGGER IF EXISTS $trigger")
                }
            }
        }

        /**
         * The position must equal end exactly, so stopping short throws as well as reading past
         * end. Readers must therefore consume or skip every field of the object.
         */
        @JvmStatic
        fun checkNoOverread(parcel: Parcel, end: Int) {
            if (parcel.dataPosition() != end) {
                throw ac.e_2("Overread allowed size end=$end", parcel)
            }
        }

        /** Raises the tone to 70 for colors whose rounded hue, chroma and tone fall in the matched range. */
        @JvmStatic
        fun clampColor(color: ik.b_2): ik.b_2 {
            // Math.round on a Double gives a Long, which is compared with the Double bounds. A
            // value of 111.4 rounds to 111 and is in range, while 111.5 rounds to 112 and is not.
            // b = 16.4 rounds to 16 and fails > 16. c = 64.5 rounds to 65 and fails < 65.
            val hueInRange = Math.round(color.a) >= 90.0 && Math.round(color.a) <= 111.0
            val highChroma = Math.round(color.b) > 16.0
            val lowTone = Math.round(color.c) < 65.0
            return if (hueInRange && highChroma && lowTone)
                // ik.b_2.a gets the first two values unchanged and 70.0 as the third. When any
                // test fails, the input is returned as is.
                ik.b_2.a(color.a, color.b, 70.0)
            else
                color
        }

        /**
         * Returns the left padding needed so that an ellipsized left-to-right line with a negative
         * left edge is drawn inside the layout.
         */
        @JvmStatic
        fun getLeftEllipsisOffset(layout: Layout, lineNum: Int, ellipsisPaint: Paint): Float {
            // Returns 0 unless the line is ellipsized, runs left-to-right and starts left of 0.
            // Example: line left -20, ellipsis start at horizontal 50, a 10-wide ellipsis glyph
            // and layout width 100 give textX 70 and ellipsisWidth 80. The result is 20 + 20 = 40,
            // or 20 + 10 = 30 when centered.
            val offsetX = layout.getLineLeft(lineNum)
            if (layout.getEllipsisCount(lineNum) > 0 && layout.getParagraphDirection(lineNum)
                == Layout.DIR_LEFT_TO_RIGHT && offsetX < 0.0f
            ) {
                val lineStart = layout.getLineStart(lineNum)
                // getEllipsisStart is relative to the line, so the line start is added to get a
                // text offset for getPrimaryHorizontal.
                val ellipsisStart = lineStart + layout.getEllipsisStart(lineNum)
                val textX = layout.getPrimaryHorizontal(ellipsisStart) - offsetX
                val ellipsisWidth = textX + ellipsisPaint.measureText("\u2026")
                val paraAlignment = layout.getParagraphAlignment(lineNum)
                return if (paraAlignment == Layout.Alignment.ALIGN_CENTER) {
                    // Centered text only takes half of the remaining space.
                    Math.abs(offsetX) + (layout.width - ellipsisWidth) / 2.0f
                } else {
                    Math.abs(offsetX) + (layout.width - ellipsisWidth)
                }
            }
            return 0.0f
        }

        /**
         * Returns the right padding needed so that an ellipsized right-to-left line wider than the
         * layout is drawn inside it.
         */
        @JvmStatic
        fun getRightEllipsisOffset(layout: Layout, lineNum: Int, ellipsisPaint: Paint): Float {
            // Returns 0 unless the line is ellipsized, runs right-to-left and ends past the layout
            // width. Example: width 100, line right 120, ellipsis start at horizontal 50 and a
            // 10-wide glyph give ellipsisWidth 120 - 50 + 10 = 80. The result is 100 - 120 - 20 =
            // -40, or -20 - 10 = -30 when centered.
            if (layout.getEllipsisCount(lineNum) > 0) {
                val paraDirection = layout.getParagraphDirection(lineNum)
                if (paraDirection == Layout.DIR_RIGHT_TO_LEFT && layout.width < layout
                        .getLineRight(lineNum)
                ) {
                    val lineStart = layout.getLineStart(lineNum)
                    val ellipsisStart = lineStart + layout.getEllipsisStart(lineNum)
                    val textX = layout.getPrimaryHorizontal(ellipsisStart)
                    val ellipsisWidth = layout.getLineRight(lineNum) - textX + ellipsisPaint
                        .measureText("\u2026")
                    val paraAlignment = layout.getParagraphAlignment(lineNum)
                    return if (paraAlignment == Layout.Alignment.ALIGN_CENTER) {
                        // Centered text only takes half of the remaining space.
                        layout.width - layout.getLineRight(lineNum) - (layout.width - ellipsisWidth) / 2.0f
                    } else {
                        layout.width - layout.getLineRight(lineNum) - (layout.width - ellipsisWidth)
                    }
                }
            }
            return 0.0f
        }

        /** Returns the five bits of [value] starting at [bitStart]. */
        @JvmStatic
        fun extractBitField(value: Int, bitStart: Int): Int {
            // shr binds before and, so bits bitStart to bitStart + 4 come out. For example, 864
            // (0b1101100000) with bitStart 5 gives 27. When bitStart + 4 passes 31, the missing
            // high bits are copies of the sign bit.
            return value shr bitStart and 0x1f
        }

        // Creates an iterator whose elements are produced by the given coroutine block.
        @JvmStatic
        fun buildIterator(block: Function2<Any?, Any?, Any?>): lm.i_2 {
            // The iterator is created first and passed twice to u5.c_2.e along with block. The
            // result is stored in its Z field before the iterator is returned, so Z is set before
            // any caller can iterate.
            val iterator = lm.i_2()
            iterator.Z = u5.c_2.e(block, iterator, iterator)
            return iterator
        }
    }
}
