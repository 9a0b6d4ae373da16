/*
 * Routes callbacks from Compose, AppCompat menus, Room, CameraX, image loading and drawing code to
 * one untyped target object, and each method casts target to the type it needs, so the cast throws
 * if a different kind of object was stored. Each adapter therefore serves one role: the caller
 * either passes the target in directly or picks one through the integer constructor, and then
 * calls only the methods that match it. Some methods change their target (insets, zoom matrix,
 * draw size, completer), while the Parcel readers consume values in order. The companion parser
 * works on its argument alone and never touches target.
 */
package app.ui.bridge

import android.graphics.Region
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcel
import android.os.PowerManager
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.CascadingMenuPopup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.core.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.window.PopupPositionProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Preconditions
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import application.AppContextHolder
import app.avatar.SpreedUtils
import messages.ChatMessage
import com.fasterxml.jackson.core.JsonFactory
import com.google.android.material.chip.Chip
import databinding.ChipRowBinding
import emojilistener.EmojiClickListener
import emojimodel.Emoji
import emojiview.EmojiPickerView
import gestures.ScaleGestureListener
import image.ImageTarget
import insets.InsetsHolder
import json.MapJsonSerializer
import menu.FragmentMenuProvider
import menu.SubmenuHoverRunnable
import java.io.IOException
import java.io.StringWriter
import java.util.Locale
import java.util.Optional
import kotlin.math.abs
import kotlin.math.sign
import pager.PagerSnapProvider
import popup.PopupAlignment
import ru.torvanex.pelrotra.mobile.R
import snapping.FlingApproach
import snapping.FlingResult
import snapping.SnapOffsetProvider
import snapping.animateDecay
import toolbar.ToolbarMenuClicker
import ui.ChipIconScreen
import zoomview.ZoomAttacher

/**
 * Adapts a single target object to several callback interfaces.
 * Each member casts [target] to the type it works on.
 */
class DelegatingAdapter(@JvmField var target: Any? = null) :
    EmojiClickListener,
    ScaleGestureListener,
    PopupPositionProvider,
    CallbackToFutureAdapter.Resolver<Any?>,
    ImageTarget,
    FlingApproach,
    SupportSQLiteQuery,
    MenuItemHoverListener,
    OnApplyWindowInsetsListener,
    MenuBuilder.Callback,
    ActionMenuView.OnMenuItemClickListener,
    SnapOffsetProvider {

    /**
     * Picks the target from a selector: 25 builds an empty Region, 27 looks up the
     * LargeJpegImageQuirk (possibly null, which findJpegEnd then treats as no quirk), and any
     * other value builds a new JsonFactory for mapToString.
     */
    constructor(type: Int) : this(null) {
        target = when (type) {
            25 -> Region()
            27 -> DeviceQuirks.get(LargeJpegImageQuirk::class.java)
            else -> JsonFactory()
        }
    }

    override fun selectEmoji(emoji: Emoji) {
        (target as EmojiPickerView).onEmojiSelected(emoji, false)
    }

    /**
     * Copies every recorded argument of the Room query onto the statement, using the same index
     * for the statement position and the query's arrays.
     */
    override fun bindTo(statement: SupportSQLiteProgram) {
        val query = target as RoomSQLiteQuery
        val length = query.bindingTypes.size
        // Starts at 1 and stops at size - 1, so slot 0 of the arrays is never bound; a size of 3
        // binds positions 1 and 2.
        for (index in 1 until length) {
            // Type codes 1 to 5 select long, double, string, blob or null; any other code binds
            // nothing at that position, so it keeps whatever value the statement already had.
            when (query.bindingTypes[index]) {
                1 -> statement.bindLong(index, query.longBindings[index])
                2 -> statement.bindDouble(index, query.doubleBindings[index])
                3 -> statement.bindString(index, query.stringBindings[index]!!)
                4 -> statement.bindBlob(index, query.blobBindings[index]!!)
                5 -> statement.bindNull(index)
            }
        }
    }

    /**
     * Removes only the callbacks that were posted with this menu as token, which cancels the
     * delayed submenu runnable that onItemHoverEnter queued for it.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (target as CascadingMenuPopup).mSubMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun getSql(): String? {
        return (target as RoomSQLiteQuery).sql
    }

    override suspend fun animateFling(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit
    ): FlingResult {
        // The decay starts from zero with the fling velocity, and DecayAnimationSpec comes from
        // target.
        val animationState = AnimationState(initialValue = 0.0f, initialVelocity = velocity)
        val absOffset = abs(offset)
        // The second argument takes its magnitude from offset and its sign from velocity; offset
        // 120 with velocity -800 gives -120.
        return animateDecay(
            scope,
            sign(velocity) * absOffset,
            offset,
            animationState,
            target as DecayAnimationSpec<Float>,
            onAnimationStep
        )
    }

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // Target is a lambda that supplies an extra offset, and it is read again on each layout
        // pass.
        val offset = (target as () -> IntOffset).invoke()
        // Horizontal alignment depends on layout direction, and the anchor's left edge is moved by
        // the extra offset, so an anchor left of 40 with offset x 8 aligns from 48.
        val x = PopupAlignment.align(
            layoutDirection == LayoutDirection.Ltr,
            anchorBounds.left + offset.x,
            popupContentSize.width,
            windowSize.width
        )
        // Vertical alignment always uses the true branch, whatever the layout direction.
        val y = PopupAlignment.align(
            true,
            anchorBounds.top + offset.y,
            popupContentSize.height,
            windowSize.height
        )
        return IntOffset(x, y)
    }

    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val popup = target as CascadingMenuPopup
        val handler = popup.mSubMenuHoverHandler
        // A null token clears every pending callback, so only the submenu hovered last can fire.
        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.mShowingMenus
        val size = showingMenus.size
        var index = -1
        // Finds this menu's position among the menus on screen by identity; a menu that is not
        // showing schedules nothing.
        for (i in 0 until size) {
            if (menu === showingMenus[i].menu) {
                index = i
                break
            }
        }
        if (index == -1) {
            return
        }
        val nextIndex = index + 1
        // The info for the menu after this one, or null when the hovered menu is the last one
        // shown.
        val nextInfo = if (nextIndex < showingMenus.size) showingMenus[nextIndex] else null
        // Posted with the menu as token, 200 ms ahead on the uptime clock, so onItemHoverExit can
        // cancel it before it runs.
        handler.postAtTime(
            SubmenuHoverRunnable(this, nextInfo, item, menu),
            menu,
            SystemClock.uptimeMillis() + 200L
        )
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val chain = target as FutureChain<Any?>
        // A second call throws IllegalStateException, and the first completer stays in place.
        Preconditions.checkState(chain.mCompleter == null, "The result can only set once!")
        chain.mCompleter = completer
        // The returned string serves only as a debug tag for the future.
        return "FutureChain[$chain]"
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // The listener is expected to be another DelegatingAdapter that wraps a Toolbar; with no
        // listener the item is reported as not handled.
        val listener = (target as ActionMenuView).mOnMenuItemClickListener
        if (listener != null) {
            val toolbar = (listener as DelegatingAdapter).target as Toolbar
            // Menu providers get the item first, then the toolbar's own click listener.
            for (provider in toolbar.mMenuHostHelper.mMenuProviders) {
                // The first provider whose owner handles the item stops the search and returns
                // true.
                if ((provider as FragmentMenuProvider).owner.handleMenuItem()) {
                    return true
                }
            }
            // The item is then passed to the window callback of the action bar, with feature id 0,
            // through the toolbar's click listener.
            val clickListener = toolbar.mOnMenuItemClickListener
            return if (clickListener != null) {
                (clickListener as ToolbarMenuClicker).actionBar.mWindowCallback.onMenuItemSelected(0, item)
            } else {
                false
            }
        }
        return false
    }

    /**
     * Ignores its argument and always returns zero spacing.
     */
    override fun getDefaultSpacing(f: Float): Float {
        return 0.0f
    }

    /**
     * Sets the same loaded drawable on both the start chip and the end chip of the row.
     */
    override fun onStart(result: Drawable) {
        val screen = target as ChipIconScreen
        ((screen.binding.chipRow as ChipRowBinding).startChip as Chip).setChipIcon(result)
        ((screen.binding.chipRow as ChipRowBinding).endChip as Chip).setChipIcon(result)
    }

    /**
     * Delegates to the pager provider held in target.
     */
    override fun snapOffset(velocity: Float): Float {
        return (target as PagerSnapProvider).snapOffset(velocity)
    }

    /** Reads a packed color value; color space ids from 16 up are shifted by one. */
    fun readColorValue(): Long {
        // Consumes one long from the parcel, so reads must follow the order in which values were
        // written.
        val value = (target as Parcel).readLong()
        // The low 6 bits hold the color space id.
        val colorSpaceBits = 0x3fL and value
        if (colorSpaceBits < 16L) {
            return value
        }
        // Keeps the upper bits and bumps the id by one, so an id of 20 becomes 21 while 15 is
        // returned unchanged.
        return (value and 0x3fL.inv()) or (colorSpaceBits + 1L)
    }

    fun readTextUnit(): TextUnit {
        val parcel = target as Parcel
        // A byte of 1 means Sp and 2 means Em, and any other byte means unspecified.
        val type = when (parcel.readByte().toInt()) {
            1 -> TextUnitType.Sp
            2 -> TextUnitType.Em
            else -> TextUnitType.Unspecified
        }
        // For an unspecified unit no float is read, so the writer must leave the value out in that
        // case or later reads go out of step.
        if (type == TextUnitType.Unspecified) {
            return TextUnit.Unspecified
        }
        // A known unit is followed by its float value, so it consumes one byte plus one float.
        return TextUnit(parcel.readFloat(), type)
    }

    /**
     * Errors are ignored, and the chips keep their current icons.
     */
    override fun onError2(drawable: Drawable?) {}

    override fun onPlaceholder(drawable: Drawable?) {}

    /**
     * Returns an avatar URL for the message author, despite the method name, and returns null when
     * the message has no active user.
     */
    fun getDisplayName(): String? {
        val message = target as ChatMessage
        val user = message.activeUser
        val displayName = message.actorDisplayName
        val actorType = message.actorType
        if (user == null) {
            return null
        }
        // Users get the avatar for their actor id, while bridged messages share the fixed
        // bridge-bot avatar.
        if (actorType == "users") {
            return SpreedUtils.getUrlForAvatar(message.activeUser!!.baseUrl!!, message.actorId, true)
        }
        if (actorType == "bridged") {
            return SpreedUtils.getUrlForAvatar(message.activeUser!!.baseUrl!!, "bridge-bot", true)
        }
        // Any other actor type gets a guest avatar named after the display name, or after the
        // localized guest string when the display name is null or empty.
        val guestName = AppContextHolder.context!!.getString(R.string.nc_guest)
        val name = if (TextUtils.isEmpty(displayName)) guestName else displayName
        return SpreedUtils.getUrlForGuestAvatar(message.activeUser!!.baseUrl!!, name, true)
    }

    /** Returns the length of the JPEG data up to its end-of-image marker, or the full length. */
    fun findJpegEnd(bytes: ByteArray): Int {
        // Scanning happens only with a non-null quirk and when one case applies: a listed Samsung
        // model, the quirk's b() check, or data larger than 10,000,000 bytes; otherwise the full
        // length is returned.
        if (target as LargeJpegImageQuirk? != null &&
            ("Samsung".equals(Build.BRAND, ignoreCase = true) &&
                LargeJpegImageQuirk.a.contains(Build.MODEL.uppercase(Locale.US)) ||
                LargeJpegImageQuirk.b() ||
                bytes.size > 10000000)
        ) {
            var end = -1
            // Starts at 2 to skip the start-of-image marker; each segment must begin with 0xFF and
            // have 4 readable bytes, or the scan stops.
            var offset = 2
            scan@ while (offset + 4 <= bytes.size && bytes[offset] == (-1).toByte()) {
                var index = offset + 2
                // Reads the segment length as big-endian from the two bytes after the marker.
                val segmentLength = ((bytes[index].toInt() and 0xff) shl 8) or (bytes[offset + 3].toInt() and 0xff)
                // Start of scan: look for the end-of-image marker after it.
                if (bytes[offset + 1] == (-38).toByte()) {
                    // Searches forward from the length field for the byte pair 0xFF 0xD9, and the
                    // end index includes both marker bytes.
                    while (index + 2 <= bytes.size) {
                        if (bytes[index] == (-1).toByte() && bytes[index + 1] == (-39).toByte()) {
                            end = index + 2
                            break
                        }
                        index++
                    }
                    // Only the first start-of-scan segment is searched, whether or not the marker
                    // is found.
                    break@scan
                }
                // Skips the marker bytes plus the segment length; a segment at 2 with length 16
                // makes the next one start at 20.
                offset += segmentLength + 2
            }
            if (end != -1) {
                return end
            }
            // Without an end marker the data is kept whole.
            return bytes.size
        }
        return bytes.size
    }

    /**
     * Forwards to the callback the menu view holds, and does nothing when that callback is null.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        (target as ActionMenuView).mMenuBuilderCallback?.onMenuModeChange(menu)
    }

    /**
     * Shrinks the drawing area by the insets on both sides and moves the origin to the top-left
     * inset; a 100x50 area with insets 10,5,10,5 becomes 80x40 with its origin at (10,5).
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = target as DrawContext
        val canvas = drawContext.canvas
        val width = drawContext.size.width - (right + left)
        val height = drawContext.size.height - (bottom + top)
        val newSize = Size(width, height)
        // Insets larger than the area throw IllegalArgumentException before size or canvas are
        // touched, so a failure leaves the draw state unchanged.
        require(newSize.width >= 0.0f && newSize.height >= 0.0f) {
            "Width and height must be greater than or equal to zero"
        }
        drawContext.size = newSize
        canvas.translate(left, top)
    }

    /**
     * Serializes the map as JSON, treating a null map as an empty one, and returns an empty string
     * if writing fails with IOException.
     */
    fun mapToString(map: LinkedHashMap<*, *>?): String {
        try {
            val writer = StringWriter()
            (target as JsonFactory).createGenerator(writer).use { generator ->
                MapJsonSerializer.serialize(map ?: LinkedHashMap<Any?, Any?>(), null, generator)
            }
            // Read only after use has closed the generator, because closing flushes its buffered
            // output into the writer.
            return writer.toString()
        } catch (e: IOException) {
            return ""
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val holder = target as InsetsHolder
        // Copies three inset values into the holder before applying them, and bottom is not
        // assigned here.
        holder.insetLeft = insets.a()
        holder.insetTop = insets.b()
        holder.insetRight = insets.c()
        holder.applyInsets()
        // Returns the insets unchanged, so they are not consumed and the view's children still
        // receive them.
        return insets
    }

    override fun zoomAt(scaleFactor: Float, focusX: Float, focusY: Float) {
        val attacher = target as ZoomAttacher
        // Zooming out is always applied, while zooming in is applied only below maxScale; with a
        // scale of 3 and a max of 3, a factor of 1.1 is ignored but 0.9 is applied.
        if (!(attacher.getScale() < attacher.maxScale) && !(scaleFactor < 1.0f)) {
            return
        }
        // Scales the supplementary matrix around the focus point, then checkAndDisplayMatrix
        // checks and shows the new matrix.
        attacher.suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
        attacher.checkAndDisplayMatrix()
    }

    fun releaseWakeLock() {
        val wakeLock = target as Optional<*>
        // Releases only a wake lock that is present and still held, so repeated calls after the
        // first do nothing.
        if (wakeLock.isPresent && (wakeLock.get() as PowerManager.WakeLock).isHeld) {
            (wakeLock.get() as PowerManager.WakeLock).release(1)
        }
    }

    /**
     * Translating to the pivot, rotating, then translating back keeps the pivot fixed on screen.
     */
    fun rotate(degrees: Float, pivot: Offset) {
        val canvas = (target as DrawContext).canvas
        canvas.translate(pivot.x, pivot.y)
        canvas.rotate(degrees)
        canvas.translate(-pivot.x, -pivot.y)
    }

    /**
     * Scales around the pivot rather than translating, using the same move-transform-move-back
     * pattern that rotate uses.
     */
    fun translateBy(scaleX: Float, scaleY: Float, pivot: Offset) {
        val canvas = (target as DrawContext).canvas
        canvas.translate(pivot.x, pivot.y)
        canvas.scale(scaleX, scaleY)
        canvas.translate(-pivot.x, -pivot.y)
    }

    fun translate(left: Float, top: Float) {
        (target as DrawContext).canvas.translate(left, top)
    }

    companion object {
        @JvmStatic
        fun stringToMap(value: String?): LinkedHashMap<String, Int> {
            // A null or empty string, or exactly "{}", gives an empty map.
            if (value != null && value.length != 0 && value != "{}") {
                try {
                    val map = LinkedHashMap<String, Int>()
                    // Removes every brace and splits the rest on commas, then on colons, and
                    // strips quotes from keys; "{\"a\":1,\"b\":2}" gives a=1, b=2, and a repeated
                    // key keeps its last value.
                    for (entry in value.replace("{", "", false).replace("}", "", false).split(",")) {
                        val parts = entry.split(":")
                        map[parts[0].replace("\"", "", false)] = parts[1].toInt()
                    }
                    return map
                } catch (e: Exception) {
                    Log.e("LinkedHashMapConverter", "Error parsing string: $value to linkedHashMap $e")
                    return LinkedHashMap()
                }
            }
            return LinkedHashMap()
        }
    }
}
