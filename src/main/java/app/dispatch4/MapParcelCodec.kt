/*
 * Writes a map to a Parcel as an int count followed by alternating key and value entries, with -1
 * standing for a null map, and reads it back the same way. Subclasses supply the map instance and
 * the per-key and per-value read and write steps. The companion object holds standalone helpers:
 * tag-gated logging, Calendar month arithmetic, platform Icon inspection through IconApi or
 * reflection, read-only list and map copies, and packed float values. emitNext, emitCompositeError
 * and emitComplete must be given the same AtomicInteger and CompositeError for one observer,
 * because that shared pair decides which call delivers the terminal event.
 */
package app.dispatch4

import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.util.Log

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.dp
import androidx.concurrent.futures.n_2
import androidx.core.graphics.drawable.IconCompat

import androidx.work.impl.WorkContinuationImpl
import app.core2.ChatListState
import app.core2.ExistingPolicy
import app.core2.ResultCombiner

import callbacks.TimeoutCallback

import camera.CameraInfoHolder
import camera.TaskListRecomposeLambda

import app.core3.MultiCallback

import executors.DirectExecutor

import functions.ValueCallback2

import futures.ExecutorHolder
import futures.SerialExecutor
import futures.resolveFuture

import futureutils.FutureUtils
import futureutils.ResourceReference

import icons.IconApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import parceling.FilesUiState

import platform.SdkVersionHolder

import progress.ProgressListener

import reflection.ReflectiveSuppressor

import retry.RetryPolicy

import rl.b_2

import rx.Exceptions
import rx.Observer

import rxerrors.CompositeError

import rxplugins.reportUndeliverableError

import sqlite.SqliteAdapter

import storage.StorageTask

import surfaces.DeferrableSurface
import surfaces.Group
import surfaces.Node

import textunit.TextUnitChecks

import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implementations must read keys and values in exactly the order writeKey and writeValue wrote
 * them, because readMap consumes the parcel strictly one entry at a time.
 */
abstract class MapParcelCodec<K : Any?, V : Any?> : FilesUiState<Map<K, V>> {

    /**
     * Only works when the receiver is also a WorkContinuationImpl, because the cast throws
     * ClassCastException otherwise. The result uses the receiver's session and name, KEEP as the
     * policy, the single request, and the receiver itself as the only parent.
     */
    open fun combineWith(request: ChatListState): WorkContinuationImpl {
        val requests = Collections.singletonList(request)
        val continuation = this as WorkContinuationImpl
        if (requests.isEmpty()) return continuation
        return WorkContinuationImpl(
            continuation.session,
            continuation.name,
            ExistingPolicy.KEEP,
            requests,
            Collections.singletonList(continuation)
        )
    }

    /**
     * Called once per non-null readMap, so the subclass chooses the map type and therefore its
     * iteration order and how it handles duplicate keys.
     */
    abstract fun createMap(): MutableMap<K, V>

    abstract fun readKey(parcel: Parcel): K

    abstract fun readValue(parcel: Parcel): V

    /**
     * Inverse of toParcel: it returns null for the -1 marker and otherwise a map filled with size
     * entries.
     */
    open fun readMap(parcel: Parcel): Map<K, V>? {
        // This count is the one written by toParcel, either map.size or -1 for null.
        val size = parcel.readInt()
        if (size == -1) {
            return null
        }
        val map = createMap()
        // A key read twice overwrites its earlier value, so the result can be smaller than the
        // count. With a count of 0, the result is an empty map rather than null.
        for (i in 0 until size) {
            // The key is read before the value, matching the order in toParcel, so the parcel
            // position stays aligned with each entry.
            map[readKey(parcel)] = readValue(parcel)
        }
        return map
    }

    abstract fun writeKey(key: K, parcel: Parcel)

    abstract fun writeValue(value: V, parcel: Parcel)

    /**
     * The layout is an int header, then writeKey and writeValue for each entry in the map's
     * iteration order. A null map writes only -1, and an empty map writes only 0.
     */
    override fun toParcel(map: Map<K, V>?, parcel: Parcel) {
        if (map == null) {
            parcel.writeInt(-1)
            return
        }
        parcel.writeInt(map.size)
        for ((key, value) in map) {
            writeKey(key, parcel)
            writeValue(value, parcel)
        }
    }

    companion object {

        /**
         * This is the lowest priority that logs for every tag. At 3, debug, info, warn and error
         * all pass. At 5, only warn and error pass, unless Log.isLoggable enables the tag.
         */
        var logLevel: Int = 3

        /**
         * Volatile so that the unlocked read in getMainHandler sees a handler fully published by
         * the thread that created it inside the lock.
         */
        @Volatile
        private var mainHandler: Handler? = null

        /**
         * Filled by the first getFolderIcon call and returned unchanged after that. Assigning null
         * makes the next call rebuild the icon.
         */
        var cachedFolderIcon: ImageVector? = null

        /**
         * Builds a 24 by 24 dp vector with a single black-filled path on a 24-unit viewport, then
         * stores it in cachedFolderIcon for reuse.
         */
        fun getFolderIcon(): ImageVector {
            val cached = cachedFolderIcon
            if (cached != null) return cached

            val icon = ImageVector.Builder(
                name = "Filled.Folder",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                path(fill = SolidColor(Color.Black)) {
                    moveTo(10.0f, 4.0f)
                    horizontalLineTo(4.0f)
                    curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    lineTo(2.0f, 18.0f)
                    curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    horizontalLineToRelative(16.0f)
                    curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    verticalLineTo(8.0f)
                    curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    horizontalLineToRelative(-8.0f)
                    lineToRelative(-2.0f, -2.0f)
                    close()
                }
            }.build()

            cachedFolderIcon = icon
            return icon
        }

        /**
         * Double-checked lazy creation: the fast path skips the lock once the handler exists, and
         * the second check inside the lock stops two threads from each creating one.
         */
        fun getMainHandler(): Handler? {
            val current = mainHandler
            if (current != null) return current
            synchronized(MapParcelCodec::class.java) {
                if (mainHandler == null) {
                    mainHandler = Exceptions.createHandler(Looper.getMainLooper())
                }
            }
            return mainHandler
        }

        /**
         * Reuses the adapter stored in refHolder.target when its database equals the given one.
         * Otherwise it creates a new adapter and replaces the stored one, so only the latest
         * database's adapter is kept.
         */
        fun getOrCreateAdapter(
            refHolder: MultiCallback,
            database: SQLiteDatabase
        ): SqliteAdapter {
            // A target that is not a SqliteAdapter throws ClassCastException here, and a null
            // target leads to a new adapter.
            val existing = refHolder.target as SqliteAdapter?
            if (existing != null && existing.database.equals(database)) {
                return existing
            }
            val created = SqliteAdapter(database)
            refHolder.target = created
            return created
        }

        fun logDebug(tag: String, message: String) {
            if (logLevelAllows(Log.DEBUG, tag)) Log.d(tag, message)
        }

        fun logDebugThrowable(
            tag: String,
            message: String,
            throwable: Throwable
        ) {
            if (logLevelAllows(Log.DEBUG, tag)) Log.d(tag, message, throwable)
        }

        fun logInfo(tag: String, message: String) {
            if (logLevelAllows(Log.INFO, tag)) Log.i(tag, message)
        }

        fun logError(tag: String, message: String) {
            if (logLevelAllows(Log.ERROR, tag)) Log.e(tag, message)
        }

        fun logErrorThrowable(
            tag: String,
            message: String,
            throwable: Throwable
        ) {
            if (logLevelAllows(Log.ERROR, tag)) Log.e(tag, message, throwable)
        }

        fun logWarning(tag: String, message: String) {
            if (logLevelAllows(Log.WARN, tag)) Log.w(tag, message)
        }

        fun logWarningThrowable(
            tag: String,
            message: String,
            throwable: Throwable
        ) {
            if (logLevelAllows(Log.WARN, tag)) Log.w(tag, message, throwable)
        }

        /**
         * Logging is allowed when the priority is at or above logLevel, or when Android enables
         * the tag at that priority. For example, logLevel 5 with Log.DEBUG (3) depends only on
         * Log.isLoggable.
         */
        fun logLevelAllows(priority: Int, tag: String): Boolean =
            logLevel <= priority || Log.isLoggable(tag, priority)

        /**
         * Works on a clone, so the caller's Calendar is left unchanged. For example, 15 March
         * becomes 31 March minus one month, giving 28 or 29 February depending on the year.
         */
        fun lastDayOfPreviousMonth(source: Calendar): Calendar {
            val calendar = source.clone() as Calendar
            // Fields 2 and 5 are java.util.Calendar's MONTH and DAY_OF_MONTH. The month step runs
            // first so that getActualMaximum measures the earlier month.
            calendar.add(2, -1)
            calendar.set(5, calendar.getActualMaximum(5))
            return calendar
        }

        /**
         * From 31 January, adding a month clamps the day to 28 or 29 February, and setting the day
         * to 1 then gives 1 February. The input is left unchanged.
         */
        fun firstDayOfNextMonth(source: Calendar): Calendar {
            val calendar = source.clone() as Calendar
            calendar.add(2, 1)
            calendar.set(5, 1)
            return calendar
        }

        /**
         * Unlike the two methods above, this changes the given Calendar in place. An out-of-range
         * day is handled by that Calendar's leniency.
         */
        fun setDayOfMonth(day: Int, calendar: Calendar) {
            calendar[5] = day
        }

        /** Whether the flag combination is accepted on the running SDK level. */
        fun isSupportedFlags(flags: Int): Boolean = when (flags) {
            // These four values pass on every SDK. 32783 fails only on SDK 28 and 29, 32768 needs
            // SDK 30 or higher, and every other value is rejected.
            15, 255, 33023, 0 -> true
            32783 -> Build.VERSION.SDK_INT !in 28..29
            32768 -> Build.VERSION.SDK_INT >= 30
            else -> false
        }

        /**
         * Tests only bit 15 (32768) and ignores every other bit. For example, 32783 gives true and
         * 255 gives false.
         */
        fun isFlagBit15Set(backStackEntry: Int): Boolean = backStackEntry and 32768 != 0

        /**
         * On SDK 28 and above this reads through IconApi. Below 28 it calls getType by reflection,
         * and any of the three reflection failures is logged and returns -1.
         */
        fun getIconType(icon: Any): Int =
            if (Build.VERSION.SDK_INT >= 28) {
                IconApi.type(icon)
            } else {
                try {
                    val m = icon::class.java.getMethod("getType")
                    m.invoke(icon) as Int
                } catch (e: IllegalAccessException) {
                    Log.e("IconCompat", "Unable to get icon type $icon", e)
                    -1
                } catch (e: InvocationTargetException) {
                    Log.e("IconCompat", "Unable to get icon type $icon", e)
                    -1
                } catch (e: NoSuchMethodException) {
                    Log.e("IconCompat", "Unable to get icon type $icon", e)
                    -1
                }
            }

        /**
         * Rebuilds types 2, 4 and 6 from the icon's package and resource id or its URI, and hands
         * every other type to createFromIcon. A null package or URI throws NullPointerException at
         * the !!.
         */
        fun fromPlatformIcon(icon: Icon): IconCompat {
            return when (getIconType(icon)) {
                2 -> IconCompat.createWithResource(null, getIconPackage(icon)!!, getIconResId(icon))
                4 -> IconCompat.createWithContentUri(getIconUri(icon)!!.toString())
                6 -> IconCompat.createWithAdaptiveBitmapContentUri(getIconUri(icon)!!.toString())
                else -> IconCompat.createFromIcon(icon)!!
            }
        }

        /**
         * Uses the same SDK split as getIconType. A failed reflective call is logged and gives
         * null, and fromPlatformIcon then turns that null into an exception.
         */
        fun getIconUri(icon: Any): Uri? =
            if (Build.VERSION.SDK_INT >= 28) {
                IconApi.uri(icon)
            } else {
                try {
                    val m = icon::class.java.getMethod("getUri")
                    m.invoke(icon) as Uri?
                } catch (e: IllegalAccessException) {
                    Log.e("IconCompat", "Unable to get icon uri", e)
                    null
                } catch (e: InvocationTargetException) {
                    Log.e("IconCompat", "Unable to get icon uri", e)
                    null
                } catch (e: NoSuchMethodException) {
                    Log.e("IconCompat", "Unable to get icon uri", e)
                    null
                }
            }

        fun getIconPackage(icon: Any): String? =
            if (Build.VERSION.SDK_INT >= 28) {
                IconApi.resPackage(icon)
            } else {
                try {
                    val m = icon::class.java.getMethod("getResPackage")
                    m.invoke(icon) as String?
                } catch (e: IllegalAccessException) {
                    Log.e("IconCompat", "Unable to get icon package", e)
                    null
                } catch (e: InvocationTargetException) {
                    Log.e("IconCompat", "Unable to get icon package", e)
                    null
                } catch (e: NoSuchMethodException) {
                    Log.e("IconCompat", "Unable to get icon package", e)
                    null
                }
            }

        /**
         * A reflective failure returns 0 instead of throwing, so callers get resource id 0 for
         * such an icon.
         */
        fun getIconResId(icon: Any): Int =
            if (Build.VERSION.SDK_INT >= 28) {
                IconApi.resId(icon)
            } else {
                try {
                    val m = icon::class.java.getMethod("getResId")
                    m.invoke(icon) as Int
                } catch (e: IllegalAccessException) {
                    Log.e("IconCompat", "Unable to get icon resource", e)
                    0
                } catch (e: InvocationTargetException) {
                    Log.e("IconCompat", "Unable to get icon resource", e)
                    0
                } catch (e: NoSuchMethodException) {
                    Log.e("IconCompat", "Unable to get icon resource", e)
                    0
                }
            }

        fun throwCountOverflow() {
            throw ArithmeticException("Count overflow has happened.")
        }

        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        fun arrayListOf(vararg elements: Any?): ArrayList<Any?> =
            if (elements.size == 0) ArrayList() else ArrayList(elements.asList())

        /**
         * Searches the whole list, which must be sorted ascending for compareValues. It returns
         * the matching index, or -(insertion point + 1) when there is no match. compareValues
         * orders null before any non-null value.
         */
        fun binarySearchList(
            list: ArrayList<Comparable<Any?>>,
            key: Comparable<Any?>?
        ): Int {
            val toIndex: Int = list.size
            val size: Int = list.size
            if (toIndex < 0) {
                throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($toIndex).")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
            var fromIndex = 0
            var lastIndex = toIndex - 1
            while (fromIndex <= lastIndex) {
                // The unsigned shift halves the sum as if it were unsigned, so very large indices
                // cannot produce a negative midpoint.
                val midIndex: Int = (fromIndex + lastIndex) ushr 1
                val cmp: Int = compareValues(list[midIndex], key)
                if (cmp < 0) {
                    fromIndex = midIndex + 1
                    continue
                }
                if (cmp > 0) {
                    lastIndex = midIndex - 1
                    continue
                }
                return midIndex
            }
            // For example, with [1, 3, 5] and key 4, the midpoints 1 and then 2 leave fromIndex at
            // 2, so the result is -3. The returned value is always negative here.
            return -(fromIndex + 1)
        }

        /**
         * The argument must actually be a b_2, or the cast throws. The method calls g() and sets Y
         * to true on it, then returns that object when X is positive and the shared b_2.Z
         * otherwise.
         */
        fun buildList(builder: List<Any?>): b_2<*> {
            @Suppress("UNCHECKED_CAST")
            val builderList = builder as b_2<Any?>
            builderList.g()
            builderList.Y = true
            return if (builderList.X > 0) {
                builderList
            } else {
                b_2.Z
            }
        }

        fun createListBuilder(): b_2<Any?> = b_2(10)

        /**
         * Every call creates its own CoroutineScope on Dispatchers.IO with a SupervisorJob, so a
         * failing child does not cancel that scope's other children.
         */
        fun createStorageTask(
            name: String,
            corruptionHandler: ProgressListener? = null,
            produceMigrations: ValueCallback2 = RetryPolicy(16)
        ): StorageTask {
            return StorageTask(
                name,
                corruptionHandler,
                produceMigrations,
                CoroutineScope(Dispatchers.IO + SupervisorJob())
            )
        }

        /**
         * A list of two or more elements is returned as the same object, not a copy, so later
         * changes to it remain visible.
         */
        fun optimizeReadOnlyList(condition: List<Any?>): List<Any?> {
            return when (condition.size) {
                0 -> emptyList()
                1 -> singletonListOf(condition[0])
                else -> condition
            }
        }

        fun mutableListOf(vararg elements: Any?): ArrayList<Any?> {
            return if (elements.size == 0) {
                ArrayList()
            } else ArrayList(elements.asList())
        }

        /**
         * Depth-first and recursive, so output order follows child order. A Group child that is
         * not a Node throws ClassCastException.
         */
        fun flattenInto(element: Node, accumulator: ArrayList<Any?>) {
            when (element) {
                is Group ->
                    for (child in element.children) {
                        flattenInto(child as Node, accumulator)
                    }
                is CameraInfoHolder -> accumulator.add(element.value)
                else -> accumulator.add(TaskListRecomposeLambda(element))
            }
        }

        /**
         * Emits only when no other emission or terminal event holds wip. A value that finds wip
         * nonzero is dropped, not queued.
         */
        fun emitNext(observer: Observer<Any?>, next: Any?, wip: AtomicInteger, errors: CompositeError) {
            if (wip.get() != 0) return
            if (wip.compareAndSet(0, 1)) {
                observer.onNext(next)
                // A nonzero count means emitCompositeError or emitComplete incremented wip during
                // onNext and left delivery to this thread, so the terminal event is sent here.
                if (wip.decrementAndGet() == 0) return
                val ex = errors.terminate()
                if (ex != null) {
                    observer.onError(ex)
                } else {
                    observer.onComplete()
                }
            }
        }

        /**
         * Catches every Throwable, so a missing class or method gives an empty set. A result that
         * is not a Set, or that holds anything other than IntArray, also falls back to the empty
         * set.
         */
        fun loadEmojiConsistencySet(): Set<*> {
            return try {
                val clazz = Class.forName("android.text.EmojiConsistency")
                val method = clazz.getMethod("getEmojiConsistencySet")
                (method.invoke(null) as? Set<*>)
                    ?.takeIf { set -> set.all { it is IntArray } }
                    ?: Collections.EMPTY_SET
            } catch (e: Throwable) {
                Collections.EMPTY_SET
            }
        }

        fun <T> singletonListOf(o: T): List<T> = Collections.singletonList(o)

        /**
         * Each surface future is wrapped, gathered into a ResourceReference on a direct executor,
         * passed through TimeoutCallback, and finally combined by ResultCombiner on
         * serialExecutor.
         */
        fun combineWorkInfoFutures(
            list: List<DeferrableSurface>,
            serialExecutor: SerialExecutor,
            executorHolder: ExecutorHolder
        ): n_2<Any?> {
            val futures = ArrayList<Any?>()
            for (deferrableSurface in list) {
                futures.add(FutureUtils.wrap(deferrableSurface.toSurface()))
            }
            // The copied list means later changes to futures are not seen by the reference.
            val resourceRef = ResourceReference(ArrayList(futures), false, DirectExecutor.get())
            val withTimeout = resolveFuture(TimeoutCallback(resourceRef, executorHolder, 5000L, 3))
            return resolveFuture(ResultCombiner(withTimeout, serialExecutor, list, 7))
        }

        fun listOf(vararg elements: Any?): List<Any?> =
            if (elements.size > 0) elements.asList() else emptyList()

        /** Packs a float value into the low 32 bits and the unit type into the high bits. */
        fun packFloat(value: Float, unitType: Long): Long =
            unitType or (value.toRawBits().toLong() and 0xffffffffL)

        /**
         * For example, 1.5f has raw bits 0x3FC00000, so the result is 0x13FC00000. For -1.0f the
         * mask drops the sign-extended upper bits before the 1 shl 32 tag is ORed in.
         */
        fun doubleToPackedLong(value: Double): Long = packFloat(value.toFloat(), 4294967296L)

        fun intToPackedLong(value: Int): Long = packFloat(value.toFloat(), 4294967296L)

        /**
         * Fails when bits 32 to 39 are all zero. Values packed by doubleToPackedLong or
         * intToPackedLong have bit 32 set, so they pass.
         */
        fun checkSpecified(packed: Long) {
            if ((packed and 0xff00000000L) == 0L) {
                TextUnitChecks.fail("Cannot perform operation for Unspecified type.")
            }
        }

        @Composable
        fun getThemeColor(id: Int): Color {
            val ctx = LocalContext.current
            val res = LocalResources.current
            val theme = ctx.theme
            return Color(res.getColor(id, theme))
        }

        /**
         * Maps with more than one entry are copied into a LinkedHashMap, which keeps the source's
         * iteration order, and then wrapped as unmodifiable.
         */
        fun readOnlyMapOf(map: Map<Any?, Any?>): Map<Any?, Any?> {
            return when (map.size) {
                0 -> emptyMap()
                1 -> {
                    val firstEntry = map.entries.first()
                    Collections.singletonMap(firstEntry.key, firstEntry.value)
                }
                else -> Collections.unmodifiableMap(LinkedHashMap(map))
            }
        }

        /**
         * If addError returns false, the error cannot be stored, so it goes to
         * reportUndeliverableError instead of the observer.
         */
        fun emitCompositeError(observer: Observer<Any?>, error: Throwable, wip: AtomicInteger, errors: CompositeError) {
            if (!errors.addError(error)) {
                reportUndeliverableError(error)
                return
            }
            // Only the caller that moves wip from 0 delivers the terminal event. If an emitNext is
            // running, its decrement sees the nonzero count and delivers the error instead.
            if (wip.getAndIncrement() == 0) {
                observer.onError(errors.terminate())
            }
        }

        /**
         * Copies until read returns a negative value, so an empty reader gives an empty string.
         * The reader is not closed here.
         */
        fun readAllText(reader: Reader): String {
            val sb = StringWriter()
            val buffer = CharArray(DEFAULT_BUFFER_SIZE)
            var read = reader.read(buffer)
            while (read >= 0) {
                sb.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return sb.toString()
        }

        /**
         * Returns -1 for an empty list.
         */
        fun lastIndexOfList(list: List<Any?>): Int = list.size - 1

        /**
         * Uses the same wip handoff as emitCompositeError. Any error already collected in errors
         * is sent instead of onComplete.
         */
        fun emitComplete(observer: Observer<Any?>, wip: AtomicInteger, errors: CompositeError) {
            if (wip.getAndIncrement() == 0) {
                val ex = errors.terminate()
                if (ex != null) observer.onError(ex) else observer.onComplete()
            }
        }

        /**
         * Copies inputs of two or more elements, so later changes to the source do not show
         * through, unlike optimizeReadOnlyList.
         */
        fun readOnlyListOf(list: List<Any?>): List<Any?> {
            return when (list.size) {
                0 -> emptyList()
                1 -> Collections.singletonList(list.single())
                else -> Collections.unmodifiableList(ArrayList(list))
            }
        }

        fun addSuppressedCompat(throwable: Throwable, exception: Throwable) {
            // Skipped when both arguments are the same object, because Throwable.addSuppressed
            // rejects self-suppression with IllegalArgumentException.
            if (throwable !== exception) {
                val sdk = SdkVersionHolder.value
                // Below SDK 19 the reflective method is used, and it does nothing if that method
                // is null. A null SDK value falls through to the direct call.
                if (sdk != null && sdk < 19) {
                    ReflectiveSuppressor.method?.invoke(throwable, exception)
                } else {
                    // Calls the platform member directly rather than the stdlib extension.
                    (throwable as java.lang.Throwable).addSuppressed(exception)
                }
            }
        }

        /**
         * Escapes only newline, carriage return and double quote, then wraps the result in quotes.
         * For example, a"b followed by a newline and c becomes "a%22b%0Ac".
         */
        fun appendQuotedHeaderValue(sb: StringBuilder, value: String) {
            sb.append('"')
            for (char in value) {
                when (char) {
                    '\n' -> sb.append("%0A")
                    '\r' -> sb.append("%0D")
                    '"' -> sb.append("%22")
                    else -> sb.append(char)
                }
            }
            sb.append('"')
        }
    }
}
