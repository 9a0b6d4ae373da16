/*
 * Gathers static helpers for database transaction dispatch, HTTP cache header merging and Vary
 * parsing, bitmap downsampling, WorkManager type conversion, small conversions and bit tricks, and
 * view, window and emoji-input setup. Most helpers stand alone and share no state. runTransaction
 * decides whether a block runs inline or goes through executeTransaction. combineHeaders and its
 * second loop rely on isEndToEndHeader to tell hop-by-hop fields apart. attachTopDivider applies
 * invalidateTopDividerNow once before wiring anything further, and getAutorenewIcon keeps the icon
 * it builds in the companion field autorenewIcon.
 */
package app.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Build
import android.view.View
import android.view.Window
import android.widget.EditText
import android.window.BackEvent

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkTypeConverters

import app.account.HeaderList
import app.acceptor.Acceptor
import app.backevent.BackEventSnapshot
import app.background.ConfigSource
import app.background.ScreenState
import app.background.Tab
import app.background.TaskScreenRecomposeLambda
import app.background.Ticket
import app.checks.Checks
import app.compat2.DeleteConversationInput
import app.compat2.WorkGenerationKey
import app.display.DisplayScale
import app.display.FallbackFontScale
import app.focus.EmojiFocusListener
import app.fontscale.FontScaleFactory
import app.input.EmojiInputFilter
import app.main.ComposeLambda
import app.spans.SpanGroup
import app.sync2.MenuItemsLambda
import app.sync2.ServerSheetContent
import app.ui.common.EmojiPopupState
import app.ui7.RoomFilter
import app.viewcompat.ViewCompatHelper

import com.google.android.material.datepicker.l

import java.io.File
import java.io.IOException
import java.util.TreeSet
import java.util.concurrent.RejectedExecutionException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8

abstract class MiscUtils {

    abstract fun setTitle(title: String)

    /**
     * The default accepts every acceptor; subclasses override it to narrow that.
     */
    open fun accepts(acceptor: Acceptor): Boolean {
       return true
    }

    companion object {

        @JvmField
        var lastKey: String? = null

        @JvmField
        var autorenewIcon: ImageVector? = null

        @JvmField
        var otherIcon: ImageVector? = null

        @JvmField
        var extraIcon: ImageVector? = null

        /**
         * Runs block as a transaction. If the current coroutine context already carries a Tab
         * element with a dispatcher, the wrapped block runs through withContext on that
         * dispatcher. Otherwise the coroutine suspends and a task is handed to the source's
         * internal transaction executor. If that executor rejects the task, the continuation is
         * cancelled with an IllegalStateException that keeps the RejectedExecutionException as its
         * cause, so the caller sees a failure instead of hanging.
         */
        @JvmStatic
        suspend fun executeTransaction(
            source: ConfigSource,
            block: suspend () -> Any?
        ): Any? {
            // The same wrapper object is used on both paths, so block is wrapped exactly once
            // whichever way it runs.
            val transactionBlock = Ticket(block, null)
            val dispatcher = coroutineContext[Tab]?.dispatcher
            if (dispatcher != null) {
                return withContext(dispatcher, transactionBlock)
            }
            return suspendCancellableCoroutine { cont ->
                try {
                    source.internalTransactionExecutor.execute(
                        TaskScreenRecomposeLambda(cont, source, transactionBlock, 0)
                    )
                } catch (e: RejectedExecutionException) {
                    cont.cancel(
                        IllegalStateException(
                            "Unable to acquire a thread to perform the database transaction.",
                            e
                        )
                    )
                }
            }
        }

        /**
         * Captures density and font scale from the current configuration. When FontScaleFactory
         * has no entry for the scale (returns null), a FallbackFontScale built from the raw scale
         * is used instead, so the third argument is never null.
         */
        @JvmStatic
        fun createDisplayScale(context: Context): DisplayScale {
            val fontScale = context.resources.configuration.fontScale
            return DisplayScale(
                context.resources.displayMetrics.density,
                fontScale,
                FontScaleFactory.forScale(fontScale) ?: FallbackFontScale(fontScale)
            )
        }

        /**
         * Copies the fields of a platform BackEvent into a snapshot. frameTimeMillis is only read
         * on SDK 36 and above; below that it is 0, so consumers must not treat 0 as a real frame
         * time. The constructor takes progress first, before the touch coordinates.
         */
        @JvmStatic
        fun toBackEventSnapshot(backEvent: BackEvent): BackEventSnapshot {
            val touchX = backEvent.touchX
            val touchY = backEvent.touchY
            val progress = backEvent.progress
            val swipeEdge = backEvent.swipeEdge
            val frameTimeMillis =
                if (Build.VERSION.SDK_INT >= 36) backEvent.frameTimeMillis else 0L
            return BackEventSnapshot(progress, touchX, touchY, swipeEdge, frameTimeMillis)
        }

        /**
         * Sets the divider's visibility from the current scroll state right away, then passes rv
         * and divider to rv.j through l.
         */
        @JvmStatic
        fun attachTopDivider(rv: RecyclerView, divider: View) {
            invalidateTopDividerNow(rv, divider)
            rv.j(l(rv, divider))
        }

        /** Merges stored response headers with the headers of a network response. */
        @JvmStatic
        fun combineHeaders(
            responseHeaders: MenuItemsLambda,
            networkHeaders: MenuItemsLambda
        ): MenuItemsLambda {
            // Builds the merged header list from two passes: first the stored headers that
            // survive, then the end-to-end network headers.
            val builder = HeaderList(2)
            var i = 0
            val size = responseHeaders.size
            while (i < size) {
                val fieldName = responseHeaders.name(i)
                val value = responseHeaders.value(i)
                // A stored header is kept unless it is a Warning whose value starts with "1".
                // Content-Length, Content-Encoding and Content-Type are always kept from storage,
                // as are hop-by-hop fields and any field the network response lacks. Example:
                // stored "ETag: a" with network "ETag: b" drops the stored value, and the second
                // loop adds b.
                if ((!"Warning".equals(fieldName, ignoreCase = true) || !value.startsWith("1"))
                    && ("Content-Length".equals(fieldName, ignoreCase = true)
                            || "Content-Encoding".equals(fieldName, ignoreCase = true)
                            || "Content-Type".equals(fieldName, ignoreCase = true)
                            || !isEndToEndHeader(fieldName)
                            || networkHeaders.get(fieldName) == null)
                ) {
                    builder.addHeader(fieldName, value)
                }
                i++
            }
            var j = 0
            val size2 = networkHeaders.size
            while (j < size2) {
                val fieldName2 = networkHeaders.name(j)
                // Network headers are added only if they are end-to-end and are not one of the
                // three content fields, which always come from the stored side. A stored field
                // that the network also sends is therefore replaced, not duplicated.
                if (!"Content-Length".equals(fieldName2, ignoreCase = true)
                    && !"Content-Encoding".equals(fieldName2, ignoreCase = true)
                    && !"Content-Type".equals(fieldName2, ignoreCase = true)
                    && isEndToEndHeader(fieldName2)
                ) {
                    builder.addHeader(fieldName2, networkHeaders.value(j))
                }
                j++
            }
            return builder.build()
        }

        /** Runs a compiled suspending block on the database holder's main connection (ReferenceInvoker kinds 0 and 1). */
        @JvmStatic
        fun transactionOrInvoke(
            database: app.background.TaskListRecomposeLambda, block: callback.ValueCallback, cont: kotlin.coroutines.Continuation<Any?>
        ): Any? = block.invoke(database.connectionManager.connection, cont)

        /**
         * Runs block inline in two cases: the source is in compatibility mode, open and already
         * inside a transaction, or the context has no ScreenState element. Only otherwise does it
         * go through executeTransaction.
         */
        @JvmStatic
        suspend fun runTransaction(
            source: ConfigSource,
            block: suspend () -> Any?
        ): Any? {
            if (source.isCompatibilityMode() && source.isOpen && source.inTransaction()) {
                return block()
            }
            if (coroutineContext[ScreenState] == null) {
                return block()
            }
            return executeTransaction(source, block)
        }

        /**
         * Concatenates in argument order. No arrays gives an empty array. Example: [1, 2] and [3]
         * give [1, 2, 3], copied at offsets 0 and 2.
         */
        @JvmStatic
        fun concatLongArrays(vararg arrays: LongArray): LongArray {
            // The total is summed as a Long so an overflowing Int sum is caught by the check below
            // and never wraps to a wrong length.
            var l: Long = 0
            for (array in arrays) {
                l += array.size.toLong()
            }
            val intLength = l.toInt()
            Checks.checkArgument(
                l == intLength.toLong(),
                "the total number of elements (%s) in the arrays must fit in an int",
                l
            )
            val result = LongArray(intLength)
            var offset = 0
            for (array in arrays) {
                System.arraycopy(array, 0, result, offset, array.size)
                offset += array.size
            }
            return result
        }

        /**
         * Decodes an image file into a bitmap that fits inside maxWidth by maxHeight while keeping
         * the aspect ratio. The first decodeFile call only fills outWidth and outHeight.
         */
        @JvmStatic
        fun decodeSampledBitmap(file: File, maxWidth: Float, maxHeight: Float): Bitmap {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            var bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
            val height = options.outHeight
            val width = options.outWidth
            val srcWidth = width.toFloat()
            val srcHeight = height.toFloat()
            val srcRatio = srcWidth / srcHeight
            val maxRatio = maxWidth / maxHeight
            // Target size that fits into maxWidth x maxHeight while keeping the aspect ratio
            val reqHeight: Int
            val reqWidth: Int
            // Images already within the bounds keep their size. Example: a 4000x3000 source with
            // 1000x1000 bounds has srcRatio 1.33 > 1, so reqHeight = 1000 / 4000 * 3000 = 750 and
            // reqWidth = 1000.
            if (srcHeight > maxHeight || srcWidth > maxWidth) {
                if (srcRatio < maxRatio) {
                    reqWidth = (maxHeight / srcHeight * srcWidth).toInt()
                    reqHeight = maxHeight.toInt()
                } else {
                    reqHeight =
                        (if (srcRatio > maxRatio) maxWidth / srcWidth * srcHeight else maxHeight).toInt()
                    reqWidth = maxWidth.toInt()
                }
            } else {
                reqHeight = height
                reqWidth = width
            }
            // Calculate inSampleSize
            var inSampleSize = 1
            if (height > reqHeight || width > reqWidth) {

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while ((height / 2) / inSampleSize >= reqHeight
                    && (width / 2) / inSampleSize >= reqWidth
                ) {
                    inSampleSize *= 2
                }
            }
            options.inSampleSize = inSampleSize
            options.inJustDecodeBounds = false
            if (bitmap != null) {
                val i = options.outWidth / inSampleSize
                val j = options.outHeight / inSampleSize
                var size = i * j
                val config = bitmap.config
                when (config) {
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> size *= 2
                    Bitmap.Config.ARGB_8888 -> size *= 4
                    else -> {}
                }

                if (size <= bitmap.allocationByteCount) {
                    options.inMutable = true
                    options.inBitmap = bitmap
                }
            }
            // A 16 KiB scratch buffer is given to the decoder for this decode.
            options.inTempStorage = ByteArray(16 * 1024)
            try {
                // OutOfMemoryError is logged and rethrown, so callers still see the error.
                bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                throw e
            }
            var resizedBitmap: Bitmap?
            try {
                resizedBitmap = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                throw e
            }
            // outWidth and outHeight now hold the sampled size from the second decode. The scale
            // covers the remaining gap, since power-of-two sampling can leave the image larger
            // than required; in the example it is exactly 1.
            val scaleX = reqWidth.toFloat() / options.outWidth
            val scaleY = reqHeight.toFloat() / options.outHeight
            val px = reqWidth / 2.0f
            val py = reqHeight / 2.0f
            val transformation = Matrix()
            transformation.setScale(scaleX, scaleY, px, py)
            val canvas = Canvas(resizedBitmap!!)
            canvas.setMatrix(transformation)
            // The decoded bitmap is drawn centred on the pivot point, so the scale matrix shrinks
            // it symmetrically into the target canvas. It is recycled right after and must not be
            // used again.
            canvas.drawBitmap(
                bitmap!!,
                px - bitmap.width / 2,
                py - bitmap.height / 2,
                Paint(Paint.FILTER_BITMAP_FLAG)
            )
            bitmap.recycle()
            val matrix = Matrix()
            return Bitmap.createBitmap(
                resizedBitmap,
                0,
                0,
                resizedBitmap.width,
                resizedBitmap.height,
                matrix,
                true
            )
        }


        @JvmStatic
        fun toSnapshot(input: DeleteConversationInput) =
            WorkGenerationKey(input.id, input.timestamp)

        /**
         * Returns first only when its key equals key; otherwise returns null.
         */
        @JvmStatic
        fun elementOrNull(
            first: CoroutineContext.Element,
            key: CoroutineContext.Key<*>
        ): CoroutineContext.Element? =
            if (first.key == key) first else null

        /**
         * Builds the 24x24 filled autorenew vector on the first call and stores it in
         * autorenewIcon, so later calls skip the path building.
         */
        @JvmStatic
        fun getAutorenewIcon(): ImageVector {
            val cached = MiscUtils.autorenewIcon
            if (cached != null) return cached

            val vector = ImageVector.Builder(
                name = "Filled.Autorenew",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false
            ).apply {
                path(fill = SolidColor(Color(0xFF000000))) {
                    moveTo(12f, 6f)
                    verticalLineToRelative(3f)
                    lineToRelative(4f, -4f)
                    lineToRelative(-4f, -4f)
                    verticalLineToRelative(3f)
                    curveToRelative(-4.42f, 0f, -8f, 3.58f, -8f, 8f)
                    curveToRelative(0f, 1.57f, 0.46f, 3.03f, 1.24f, 4.26f)
                    lineTo(6.7f, 14.8f)
                    curveToRelative(-0.45f, -0.83f, -0.7f, -1.79f, -0.7f, -2.8f)
                    curveToRelative(0f, -3.31f, 2.69f, -6f, 6f, -6f)
                    close()
                    moveTo(18.76f, 7.74f)
                    lineTo(17.3f, 9.2f)
                    curveToRelative(0.44f, 0.84f, 0.7f, 1.79f, 0.7f, 2.8f)
                    curveToRelative(0f, 3.31f, -2.69f, 6f, -6f, 6f)
                    verticalLineToRelative(-3f)
                    lineToRelative(-4f, 4f)
                    lineToRelative(4f, 4f)
                    verticalLineToRelative(-3f)
                    curveToRelative(4.42f, 0f, 8f, -3.58f, 8f, -8f)
                    curveToRelative(0f, -1.57f, -0.46f, -3.03f, -1.24f, -4.26f)
                    close()
                }
            }.build()

            autorenewIcon = vector
            return vector
        }



        @JvmStatic
        fun getChangeCount(connection: SQLiteConnection): Int {
            // SQLite's changes() reports the rows changed by the most recent INSERT, UPDATE or
            // DELETE on this same connection, so this must run on the connection that did the
            // write.
            val query = "SELECT changes()"

            // use closes the statement even when step or getLong throws. The Long result is
            // narrowed to Int.
            connection.prepare(query)
                .use { stmt ->
                    stmt.step()
                    val result = stmt.getLong(0)
                    return result.toInt()
                }
        }

        /** Room's getColumnIndexOrThrow and WorkManager's WorkTypeConverters, as the merged DAO lambdas call them. */
        @JvmStatic
        fun columnIndexOrThrow(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

        /**
         * This and the following converters only delegate to WorkManager's WorkTypeConverters, so
         * the stored integer codes stay the same as WorkManager's own.
         */
        @JvmStatic
        fun stateToInt(state: WorkInfo.State): Int = WorkTypeConverters.stateToInt(state)

        @JvmStatic
        fun intToState(value: Int): WorkInfo.State = WorkTypeConverters.intToState(value)

        @JvmStatic
        fun intToBackoffPolicy(value: Int): BackoffPolicy = WorkTypeConverters.intToBackoffPolicy(value)

        @JvmStatic
        fun intToNetworkType(value: Int): NetworkType = WorkTypeConverters.intToNetworkType(value)

        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
        internal fun bytesToNetworkRequest(bytes: ByteArray): androidx.work.impl.utils.NetworkRequestCompat = work.NetworkRequests.fromBytes(bytes)

        @JvmStatic
        fun bytesToContentUriTriggers(bytes: ByteArray): Set<Constraints.ContentUriTrigger> = WorkTypeConverters.byteArrayToSetOfTriggers(bytes)

        /**
         * XORs the high 32 bits into the low 32 bits and keeps the low half. Example:
         * 0x1_0000_0002 xor 0x1 = 0x1_0000_0003, which truncates to 3.
         */
        @JvmStatic
        fun hashLong(l: Long): Int {
            return (l xor (l ushr 32)).toInt()
        }

        /**
         * Extracts a 5-bit field starting at bit shift. Example: r = 176 (binary 10110000) with
         * shift 4 gives 11.
         */
        @JvmStatic
        fun readBitField(r: Int, shift: Int): Int {
            return (r shr shift) and 0x1f
        }

        /**
         * Wraps any existing focus listener in an EmojiFocusListener along with the popup, so the
         * earlier listener is kept. If the field already has focus or the keyboard is visible, the
         * popup is shown and synced right away, but only if it is not already showing. Missing
         * root insets count as the keyboard being hidden.
         */
        @JvmStatic
        fun attachEmojiPopup(edittext: EditText, emojiPopup: EmojiPopupState) {
            val mListener = edittext.onFocusChangeListener
            edittext.onFocusChangeListener =
                EmojiFocusListener(mListener, emojiPopup)

            val imeVisible = ViewCompat.getRootWindowInsets(edittext.rootView)
                ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
            if (edittext.hasFocus() || imeVisible) {
                if (!emojiPopup.popupWindow.isShowing) {
                    emojiPopup.showPopup()
                    emojiPopup.syncKeyboard()
                }
            }
        }

        /**
         * Appends an EmojiInputFilter after any existing input filters, keeping their order, and
         * registers a RoomFilter built with 3 as a text watcher.
         */
        @JvmStatic
        fun installEmojiFilter(editText: EditText) {
            val watcher = RoomFilter(3, editText)

            val emojiFilter = EmojiInputFilter()
            val filters = editText.filters
            // copyOf grows the array by one slot, and the new last slot is filled with the emoji
            // filter below.
            val newFilters = filters.copyOf(filters.size + 1)
            newFilters[filters.size] = emojiFilter
            editText.filters = newFilters
            editText.addTextChangedListener(watcher)
        }

        /**
         * Shows the divider only while the list is visible and scrolled more than twice the
         * divider's measured height. Otherwise it is GONE. Visibility is written only when it
         * actually changes. Example: a divider 2 px tall appears once the offset passes 4 px;
         * before measurement its height is 0, so any positive offset shows it.
         */
        @JvmStatic
        fun invalidateTopDividerNow(rv: RecyclerView, divider: View) {
            if (rv.visibility != View.VISIBLE) {
                if (divider.visibility != View.GONE) {
                    divider.visibility = View.GONE
                    return
                }
                return
            }
            if (rv.computeVerticalScrollOffset() > divider.measuredHeight * 2) {
                if (divider.visibility != View.VISIBLE) {
                    divider.visibility = View.VISIBLE
                    return
                }
                return
            }
            if (divider.visibility != View.GONE) {
                divider.visibility = View.GONE
            }
        }

        /**
         * Returns false for the eight hop-by-hop field names listed here, matched
         * case-insensitively, and true for every other name.
         */
        @JvmStatic
        fun isEndToEndHeader(header: String): Boolean {
            return !("Connection".equals(header, ignoreCase = true)
                    || "Keep-Alive".equals(header, ignoreCase = true)
                    || "Proxy-Authenticate".equals(header, ignoreCase = true)
                    || "Proxy-Authorization".equals(header, ignoreCase = true)
                    || "TE".equals(header, ignoreCase = true)
                    || "Trailers".equals(header, ignoreCase = true)
                    || "Transfer-Encoding".equals(header, ignoreCase = true)
                    || "Upgrade".equals(header, ignoreCase = true))
        }

        /**
         * Hashes the UTF-8 bytes of the address with MD5 and returns the digest as 32 lowercase
         * hex characters.
         */
        @JvmStatic
        fun urlCacheKey(url: ServerSheetContent): String {
            return url.address.encodeUtf8().md5().hex()
        }

        /**
         * Removes element when it matches key, leaving the empty context; otherwise returns
         * element unchanged.
         */
        @JvmStatic
        fun minusElement(
            element: CoroutineContext.Element,
            key: CoroutineContext.Key<*>
        ): CoroutineContext =
            if ((element).key == key) EmptyCoroutineContext else element

        @JvmStatic
        fun plusContext(
            element: CoroutineContext.Element,
            context: CoroutineContext
        ): CoroutineContext {
            // Adding to an empty context just yields element. Otherwise context is folded into an
            // accumulator that starts as element, with ComposeLambda(6) as the fold operation.
            return if (context === EmptyCoroutineContext) element else context.fold<CoroutineContext>(
                element,
                ComposeLambda(6)
            )
        }

        /** Reads a non-negative decimal int that must make up the rest of the line. */
        @JvmStatic
        fun readDecimalInt(source: BufferedSource): Int {
            try {
                val buffer = source.buffer
                // require throws if the source is exhausted before even one byte, so empty input
                // fails with an IOException rather than returning a number.
                source.require(1L)
                var pos = 0L
                // This loop only looks ahead. It requests bytes one at a time until a non-digit
                // appears or the source ends, so that readDecimalLong below sees the whole number
                // in the buffer. A leading '-' is allowed only at position 0, and a non-digit at
                // position 0 fails with its hex code in the message.
                while (true) {
                    val next = pos + 1
                    if (!source.request(next)) {
                        break
                    }
                    val c = buffer[pos].toInt()
                    if (c !in 48..57) {
                        if (pos == 0L && c == '-'.code) {
                            pos = next
                            continue
                        }

                        if (pos == 0L) {
                            val intToString = c.toString(16)
                            throw NumberFormatException("Expected a digit or '-' but was 0x$intToString")
                        }
                        break
                    }
                    pos = next
                }
                val l = buffer.readDecimalLong()
                // Everything after the number up to the line end must be empty. Example: "42\n"
                // returns 42, while "42x\n" or "-1\n" throw an IOException quoting the value and
                // the rest.
                val rest = source.readUtf8LineStrict(Long.MAX_VALUE)
                if (l < 0 || l > 2147483647L || rest.length > 0) {
                    throw IOException("expected an int but was \"$l$rest\"")
                }
                return l.toInt()
            } catch (e: NumberFormatException) {
                // A NumberFormatException from the parsing is turned into an IOException with the
                // same message, so callers handle a single exception type.
                throw IOException(e.message)
            }
        }

        /**
         * On SDK 35 and up, and on SDK 30 to 34, the work is delegated to ViewCompatHelper. Older
         * versions edit the decor view flags directly: lightIcons clears the 0x700 bits, and false
         * sets them.
         */
        @JvmStatic
        fun setLightStatusBars(window: Window, lightIcons: Boolean) {
            if (Build.VERSION.SDK_INT >= 35) {
                ViewCompatHelper.applyOnApi35(window, lightIcons)
                return
            }

            if (Build.VERSION.SDK_INT >= 30) {
                ViewCompatHelper.applyOnApi30(window, lightIcons)
            } else {
                // Older versions toggle the layout flags on the decor view directly
                val decorView = window.decorView
                var systemUiVisibility = decorView.systemUiVisibility
                systemUiVisibility = if (lightIcons) {
                    systemUiVisibility and 0x700.inv()
                } else {
                    systemUiVisibility or 0x700
                }
                decorView.systemUiVisibility = systemUiVisibility
            }
        }

        /** Returns the subset of response field names that Vary mentions. */
        @JvmStatic
        fun varyFieldNames(responseHeaders: MenuItemsLambda): Set<String> {
            // The set is created lazily, so a response with no Vary header returns the shared
            // emptySet without any allocation.
            var result: MutableSet<String>? = null
            var i = 0
            val size = responseHeaders.size
            while (i < size) {
                if ("Vary".equals(responseHeaders.name(i), ignoreCase = true)) {
                    val value = responseHeaders.value(i)
                    if (result == null) {
                        // The case-insensitive ordering merges names that differ only in case
                        // across several Vary headers. Example: "Accept-Encoding, User-Agent" plus
                        // "accept-encoding" gives two entries. Each comma-separated part is
                        // trimmed, so an empty Vary value adds an empty string.
                        result = TreeSet(String.CASE_INSENSITIVE_ORDER)
                    }

                    for (varyField in value.split(',')) {
                        result.add(varyField.trim())
                    }
                }
                i++
            }
            return result ?: emptySet()
        }

        /**
         * Returns 0 for an empty group. Otherwise it returns extra plus the integer mean of the
         * items' span values. Example: extra 2 with spans 3 and 4 gives 2 + 7 / 2 = 5.
         */
        @JvmStatic
        fun averageSpanSize(group: SpanGroup): Int {
            if(group.items.isEmpty()) return 0
            return group.extra + group.items.sumOf { it.span } / group.items.size
        }
    }
}
