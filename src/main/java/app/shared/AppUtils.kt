/*
 * Gathers unrelated helpers in one companion: Compose text-size, color and locale spans turned
 * into Android spans, reaction chips bound into a chat row, a scan of box headers in media input,
 * blocking waits on and wrapping of Play services tasks, channel construction, precondition
 * checks, a contact card in a bottom sheet, autofill data for a layout node, and a JSON POST that
 * registers the device. awaitTask and awaitTaskTimeout finish through getTaskResult, ContactDialog
 * hosts ContactCard, which renders ContactRow, and registerDevice sends through postJsonRequest.
 * The companion fields are shared state: they cache the play-arrow vector and a reflective View
 * field, and they hold a flag that the instance alpha methods read and turn off.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.shared

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.os.Looper
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.MutableObjectList
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AndroidFillableData
import androidx.compose.ui.autofill.ContentDataType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.autofill.dataType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.spatial.RectManager
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList as TextLocaleList
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.ExtractorInput
import androidx.work.Logger
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.CircleCropTransformation
import transform.RoundedCornersTransformation
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.card.MaterialCardView
import com.vanniktech.emoji.EmojiTextView
import app.auth.AuthSession
import app.autofill.ContentTypeHints
import app.chat.ChatItem
import app.compose.screen.IconKt
import app.contact.AvatarUtils
import app.contact.ContactItem
import app.filesystem.WorkDbPaths
import app.json.JsonObject2
import app.ui.binding.MultiHolder
import app.ui.compose2.Palette as ThemeColors
import app.ui.compose2.UiComponents
import app.ui.compose2.ViewThemeTint
import app.ui6.ChatSettings
import app.ui6.ViewThemeTint2
import app.avatar.DimensionUtils
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Field
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.function.Supplier
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The companion holds static helpers and shared flags. The three open instance methods at the end
 * read and write those companion flags, so state set through one instance is seen by every
 * instance.
 */
abstract class AppUtils {
    companion object {
        @JvmField
        var firstIcon: ImageVector? = null

        /**
         * Cache behind the playArrow getter. It is null until the getter first runs and then holds
         * the built vector.
         */
        @JvmField
        var playArrowIcon: ImageVector? = null

        @JvmField
        var secondIcon: ImageVector? = null

        /**
         * Starts true. It turns false for good the first time transitionAlpha throws
         * NoSuchMethodError, and from then on getAlphaCompat and setAlphaCompat use plain alpha on
         * every instance.
         */
        @JvmField
        var canUseTransitionAlpha = true

        /**
         * Reflective handle on View's mViewFlags. setViewFlagsCompat fills it at most once, and it
         * stays null when that lookup fails.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Records that the lookup was tried, whether or not it succeeded, so a failed lookup is
         * not repeated on later calls.
         */
        @JvmField
        var viewFlagsFieldFetched = false

        /**
         * Converts a text size to pixels, with fontScale used as a pixel size rather than a
         * factor. Sp sizes go through density, em sizes multiply fontScale, and any other unit
         * (Unspecified) returns NaN, so callers must check for NaN.
         */
        @JvmStatic
        fun toPxFloat(
            fontSize: TextUnit,
            fontScale: Float,
            density: Density,
        ): Float =
            when {
                fontSize.isSp -> {
                    // The negated comparison sends a density font scale up to 1.05 down the plain
                    // linear conversion. A NaN scale also takes this path, because NaN > 1.05 is
                    // false.
                    if (!(density.fontScale > 1.05)) {
                        with(density) { fontSize.toPx() }
                    } else {
                        // Non-linear font scaling: keep the ratio to the context font size.
                        val contextSize = with(density) { fontScale.toSp() }
                        // Keeps the ratio to the context size instead of converting linearly.
                        // Worked: if fontScale is 40 px and that converts back to 20 sp, a 10 sp
                        // size gives 10 / 20 * 40 = 20 px, half the context size, just as 10 sp is
                        // half of 20 sp.
                        fontSize.value / contextSize.value * fontScale
                    }
                }
                // Example: 1.5.em with fontScale 20 gives 30.
                fontSize.isEm -> fontSize.value * fontScale
                else -> Float.NaN
            }

        @JvmStatic
        fun applyForegroundColor(
            spannable: Spannable,
            color: Color,
            start: Int,
            end: Int,
        ) {
            // Unspecified adds no span, so the range keeps the color it already had.
            if (color != Color.Unspecified) {
                spannable.setSpan(
                    ForegroundColorSpan(color.toArgb()),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }

        @JvmStatic
        fun applyFontSize(
            spannable: Spannable,
            fontSize: TextUnit,
            density: Density,
            start: Int,
            end: Int,
        ) {
            // Sp becomes an absolute size in pixels, rounded to the nearest int. The false flag
            // marks the int as px rather than dip, so 14.sp at a density giving 42 px becomes
            // AbsoluteSizeSpan(42). Em becomes a multiplier on the surrounding size. Any other
            // unit adds nothing.
            when {
                fontSize.isSp -> {
                    spannable.setSpan(
                        AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }

                fontSize.isEm -> {
                    spannable.setSpan(
                        RelativeSizeSpan(fontSize.value),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }
        }

        @JvmStatic
        fun applyLocaleSpan(
            spannable: Spannable,
            localeList: TextLocaleList?,
            start: Int,
            end: Int,
        ) {
            if (localeList != null) {
                // Each Compose locale is mapped to its platform locale in list order, so the span
                // keeps the priority order of the Compose list. A null list adds no span at all.
                val locales = localeList.localeList.map { it.platformLocale }.toTypedArray()
                spannable.setSpan(
                    LocaleSpan(LocaleList(*locales)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }

        /**
         * Rebuilds the reaction chips of one message inside holder.primary. There is one
         * MaterialCardView per emoji, holding the emoji and its count. Both its colors and the
         * count's text color come from theme.withScheme, based on whether the user's own reactions
         * include that emoji. A tap reports the emoji to onToggleCategory, and a long press
         * anywhere calls onShowMembers.
         */
        @JvmStatic
        fun bindCategoryChips(
            message: ChatItem,
            onToggleCategory: (ChatItem, String) -> Unit,
            onShowMembers: (ChatItem) -> Unit,
            holder: MultiHolder,
            context: Context,
            viewThemeUtils: ChatSettings,
            hasReplies: Boolean,
        ) {
            val theme = viewThemeUtils.themeHelper
            val categoryRow: LinearLayout = holder.primary as LinearLayout
            // Clearing first lets a recycled holder be bound again. Without it, chips from a
            // message bound earlier would stay in the row next to the new ones.
            categoryRow.removeAllViews()
            // A null map and an empty map both hide the row and return before any listener is set.
            if (message.reactions.isNullOrEmpty()) {
                categoryRow.visibility = android.view.View.GONE
                return
            }
            categoryRow.visibility = android.view.View.VISIBLE
            // The row itself takes long presses too, so a press on the gaps between chips also
            // opens the members list.
            categoryRow.setOnLongClickListener { _: android.view.View? -> onShowMembers(message); true }
            val horizontalPadding = DimensionUtils.dpToPx(4f, context).toInt()
            val verticalPadding = DimensionUtils.dpToPx(2f, context).toInt()
            val bottomPadding = DimensionUtils.dpToPx(3f, context).toInt()
            // Iterates emoji-to-count entries in the map's iteration order, which sets the order
            // of the chips. The !! relies on the empty check above.
            for ((emoji, count) in message.reactions!!) {
                // A chip is selected only when ownReactions contains its emoji. A null or empty
                // own list leaves every chip unselected.
                val isSelected =
                    if (message.ownReactions.isNullOrEmpty()) false else message.ownReactions!!.contains(emoji)
                // The count's color is whatever theme.withScheme returns for the secondary layout.
                // That value must be a Number, or the cast throws ClassCastException.
                val textColor =
                    (
                        theme.withScheme(
                            holder.secondary as LinearLayout,
                            ViewThemeTint(isSelected, holder, theme, 1),
                        ) as Number
                    ).toInt()
                val chipContext = categoryRow.context
                // This one params object is given to both emojiView and countView, so any change
                // to it moves the 4 dp start margin of both views.
                val startMarginParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )
                startMarginParams.marginStart = DimensionUtils.dpToPx(4f, chipContext).toInt()
                val endMarginParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )
                endMarginParams.marginEnd = DimensionUtils.dpToPx(4f, chipContext).toInt()
                val chipCard = MaterialCardView(chipContext, null)
                val chipContent = LinearLayout(chipContext)
                chipContent.orientation = LinearLayout.HORIZONTAL
                val emojiView = EmojiTextView(chipContext, null)
                emojiView.text = emoji
                emojiView.layoutParams = startMarginParams
                chipContent.addView(emojiView)
                val countView = TextView(chipContext)
                countView.setTextColor(textColor)
                // The count is formatted with %d in the default locale, so its digits follow the
                // device locale.
                countView.text =
                    java.lang.String.format(
                        java.util.Locale.getDefault(),
                        "%d",
                        *arrayOf<Any>(count),
                    )
                countView.layoutParams = startMarginParams
                chipContent.addView(countView)
                chipContent.layoutParams = endMarginParams
                // Chip card colors come from the scheme, using the selection state and the
                // hasReplies flag. Its return value is ignored.
                theme.withScheme(
                    chipCard,
                    ViewThemeTint2(isSelected, chipCard, theme, hasReplies),
                )
                chipContent.setPaddingRelative(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    bottomPadding,
                )
                chipCard.addView(chipContent)
                // Each chip gets its own params: a 6 dp gap after it and no start margin, so the
                // chips pack from the start edge.
                val chipParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )
                chipParams.marginEnd = DimensionUtils.dpToPx(6f, chipContext).toInt()
                chipParams.marginStart = 0
                chipCard.layoutParams = chipParams
                chipCard.strokeWidth = DimensionUtils.dpToPx(1.5f, chipContext).toInt()
                // The lambda captures this iteration's emoji, so each chip reports its own emoji
                // together with the message.
                chipCard.setOnClickListener { onToggleCategory(message, emoji) }
                chipCard.setOnLongClickListener { _: android.view.View? -> onShowMembers(message); true }
                categoryRow.addView(chipCard)
            }
        }

        /**
         * Only peeks, so the input's read position is untouched. It returns true when the first
         * box is "ftyp" with the "heic" brand and, if isFileFormat is set, when an "mpvd" box
         * appears somewhere after it. It returns false at end of input, on a box smaller than its
         * header, or on any mismatch in the first box.
         */
        @JvmStatic
        fun findMoovAtom(
            input: ExtractorInput,
            isFileFormat: Boolean,
        ): Boolean {
            val scratch = ParsableByteArray(16)
            var atHeader = true
            while (true) {
                // The 16-byte scratch is reused for each header. reset(8) limits it to the
                // standard 32-bit size and 32-bit type.
                scratch.reset(8)
                // True allows end of input, so peekFully returns false instead of throwing, and
                // the scan ends with false.
                if (!input.peekFully(scratch.data, 0, 8, true)) {
                    return false
                }
                var size = scratch.readUnsignedInt()
                val type = scratch.readInt()
                val headerLength: Int
                // A size of 1 means a 64-bit size follows in scratch bytes 8 to 15, which makes
                // the header 16 bytes. A size of 0 gets no special case and fails the check below.
                if (size == 1L) {
                    // 64-bit extended atom size follows the type.
                    if (!input.peekFully(scratch.data, 8, 8, true)) {
                        return false
                    }
                    size = scratch.readUnsignedLongToLong()
                    headerLength = 16
                } else {
                    headerLength = 8
                }
                // The size counts the header itself. A box claiming size 4 with an 8-byte header
                // is rejected.
                if (size < headerLength) {
                    return false
                }
                // Worked: an ftyp box of size 24 with an 8-byte header leaves 16 payload bytes.
                var remaining = (size - headerLength).toInt()
                if (atHeader) {
                    // "ftyp" atom with the "heic" major brand
                    if (type != 0x66747970 || remaining < 8) {
                        return false
                    }
                    scratch.reset(4)
                    // The peek position sits at the start of the payload, so these 4 bytes are the
                    // major brand. False here makes an end of input throw rather than return
                    // false.
                    input.peekFully(scratch.data, 0, 4, false)
                    if (scratch.readInt() != 0x68656963) {
                        return false
                    }
                    // Without isFileFormat, a matching brand alone is enough, and control falls
                    // through to return true.
                    if (isFileFormat) {
                        // Continuing the 24-byte example: 4 of the 16 payload bytes were just
                        // peeked, so 12 are skipped to land on the next box header.
                        remaining -= 4
                        input.advancePeekPosition(remaining, false)
                        atHeader = false
                        continue
                    }
                } else if (type != 0x6D707664) {
                    // Skip every atom until "mpvd".
                    if (remaining != 0) {
                        // Any box other than "mpvd" is skipped whole. Its header was already
                        // peeked, and its payload is passed over. A zero-length payload needs no
                        // advance.
                        input.advancePeekPosition(remaining, false)
                    }
                    continue
                }
                // Reached either on the first box when isFileFormat is false, or when an "mpvd"
                // header is found. The peek position is then just past that header.
                return true
            }
        }

        /**
         * Turns a finished task into a value or an exception. Success returns the result,
         * cancellation throws CancellationException, and any other outcome wraps task.exception in
         * ExecutionException. Both wait helpers call it only after the task is complete.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getTaskResult(task: Task<*>): Any? {
            if (task.isSuccessful) {
                return task.result
            }
            if (task.isCanceled) {
                throw CancellationException("Task is already canceled")
            }
            throw ExecutionException(task.exception)
        }

        /**
         * Picks the implementation from capacity and overflow policy. SUSPEND gives a
         * BufferedChannel of that capacity, while a dropping policy gives a
         * ConflatedBufferedChannel that drops by that policy. The defaults give a rendezvous
         * channel.
         */
        @JvmStatic
        fun <E> createChannel(
            channelCapacity: Int = Channel.RENDEZVOUS,
            onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
        ): Channel<E> =
            when (channelCapacity) {
                Channel.BUFFERED -> {
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        // With SUSPEND, the BUFFERED sentinel resolves to the default capacity
                        // constant rather than being used as a size.
                        BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
                    } else {
                        // BUFFERED with a dropping policy becomes a one-element buffer. For
                        // example, BUFFERED plus DROP_LATEST gives ConflatedBufferedChannel(1,
                        // DROP_LATEST).
                        ConflatedBufferedChannel(1, onBufferOverflow)
                    }
                }
                Channel.CONFLATED -> {
                    // CONFLATED already means dropping the oldest element, so any policy other
                    // than SUSPEND is rejected with IllegalArgumentException.
                    require(onBufferOverflow == BufferOverflow.SUSPEND) {
                        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                    }
                    ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
                }
                Channel.RENDEZVOUS -> {
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        BufferedChannel(Channel.RENDEZVOUS)
                    } else {
                        // A dropping policy turns a rendezvous request into a one-element buffer
                        // with that policy.
                        ConflatedBufferedChannel(1, onBufferOverflow)
                    }
                }
                // UNLIMITED ignores onBufferOverflow because its buffer never fills.
                Channel.UNLIMITED -> BufferedChannel(Channel.UNLIMITED)
                else -> {
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        BufferedChannel(channelCapacity)
                    } else {
                        // Example: capacity 5 with DROP_OLDEST keeps the 5 newest elements not yet
                        // received.
                        ConflatedBufferedChannel(channelCapacity, onBufferOverflow)
                    }
                }
            }

        /**
         * Lays out a scrolling contact view: a round avatar, the name and subtitle, quick email
         * and call buttons for the first entries, one row per detail, and a close text that calls
         * onDismiss.
         */
        @Composable
        @JvmStatic
        fun ContactCard(
            contact: ContactItem,
            onDismiss: () -> Unit,
        ) {
            val context = LocalContext.current
            val name = contact.displayName
            val photo = contact.photoBase64
            val formattedName = contact.email
            // A blank display name falls back to the email field. That fallback drives the avatar
            // color, the initials and the title.
            val displayName = if (name.isBlank()) formattedName else name
            // Keyed on uid and the photo string, so the Base64 decode reruns only when either
            // changes, not on every recomposition.
            val photoBytes =
                remember(contact.uid, photo) {
                    AvatarUtils.decodeBase64(photo)
                }
            val gradientColors = AvatarUtils.gradientColors
            // The color pair depends only on the shown name's hash, so the same name always gets
            // the same colors. Worked: a hash of -7 with 5 pairs gives 7 % 5 = 2, the third pair.
            val colorIndex = Math.abs(displayName.hashCode()) % gradientColors.size
            val gradientPair = gradientColors[colorIndex]
            val gradientStart = gradientPair.first
            val gradientEnd = gradientPair.second
            val initials = AvatarUtils.initialsOf(displayName)
            val primaryEmail = contact.getEmailList().firstOrNull()
            val primaryPhone = contact.getPhoneList().firstOrNull()
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 28.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    modifier =
                        Modifier
                            .size(88.dp)
                            .clip(CircleShape)
                            .background(gradientStart),
                    contentAlignment = Alignment.Center,
                ) {
                    // Decoded bytes are shown cropped inside the circle. Without bytes, the
                    // initials are drawn in the end color on the start color.
                    if (photoBytes != null) {
                        AsyncImage(
                            model =
                                ImageRequest.Builder(context)
                                    .data(photoBytes)
                                    .crossfade(true)
                                    .build(),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        Text(
                            text = initials,
                            color = gradientEnd,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.headlineSmall,
                        )
                    }
                }
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val titleText =
                        if (contact.displayName.isBlank()) {
                            formattedName
                        } else {
                            contact.displayName
                        }
                    Text(
                        text = titleText,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // With both title and organization, they are joined by a middle dot. With one,
                    // it stands alone. With both blank, no subtitle line is drawn.
                    val subtitle =
                        when {
                            !contact.title.isBlank() && !contact.organization.isBlank() ->
                                "${contact.title} · ${contact.organization}"
                            !contact.title.isBlank() -> contact.title
                            !contact.organization.isBlank() -> contact.organization
                            else -> null
                        }
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            color = ThemeColors.subtitle,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
                // The quick-action row exists only when at least one email or phone exists. Each
                // button takes weight 1, so a single button fills the width.
                if (primaryEmail != null || primaryPhone != null) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        if (primaryEmail != null) {
                            // Remembered per context and address, so recomposition reuses the same
                            // lambda. The mailto URI hands the address to whatever app handles
                            // ACTION_SENDTO.
                            val onEmail =
                                remember(context, primaryEmail) {
                                    {
                                        context.startActivity(
                                            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$primaryEmail")),
                                        )
                                    }
                                }
                            UiComponents.labeledAction("Email", onEmail, Modifier.weight(1f))
                        }
                        if (primaryPhone != null) {
                            val onCall =
                                remember(context, primaryPhone) {
                                    {
                                        context.startActivity(
                                            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$primaryPhone")),
                                        )
                                    }
                                }
                            UiComponents.labeledAction("Позвонить", onCall, Modifier.weight(1f))
                        }
                    }
                }
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(14.dp))
                            .background(ThemeColors.surface)
                            .padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalArrangement = Arrangement.spacedBy(0.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Every email gets a row. The first is labelled "Email" and later ones take
                    // their 1-based number, so the second is "Email 2".
                    contact.getEmailList().forEachIndexed { index, item ->
                        val value: String = item
                        val label =
                            if (index == 0) {
                                "Email"
                            } else {
                                "Email ${index + 1}"
                            }
                        val onClick =
                            remember(context, value) {
                                {
                                    context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$value")))
                                }
                            }
                        ContactRow(label, value, onClick)
                    }
                    // Phone rows use the same numbering, so the second phone's label ends in 2.
                    contact.getPhoneList().forEachIndexed { index, item ->
                        val value: String = item
                        val label =
                            if (index == 0) {
                                "Телефон"
                            } else {
                                "Телефон ${index + 1}"
                            }
                        val onClick =
                            remember(context, value) {
                                {
                                    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$value")))
                                }
                            }
                        ContactRow(label, value, onClick)
                    }
                    // The address, birthday and address-book rows pass no onClick, so ContactRow
                    // draws them as not clickable, in the hint color.
                    if (!contact.address.isBlank()) {
                        ContactRow("Адрес", contact.address)
                    }
                    if (!contact.website.isBlank()) {
                        val website = contact.website
                        // Keyed on contact and context. The lambda reads contact.website at click
                        // time and parses it as-is into an ACTION_VIEW intent.
                        val onClick =
                            remember(contact, context) {
                                {
                                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(contact.website)))
                                }
                            }
                        ContactRow("Сайт", website, onClick)
                    }
                    if (!contact.birthday.isBlank()) {
                        ContactRow("День рождения", contact.birthday)
                    }
                    if (!contact.bookName.isBlank()) {
                        ContactRow("Адресная книга", contact.bookName)
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = "Закрыть",
                    modifier = Modifier.clickable(onClick = onDismiss).padding(8.dp),
                    color = ThemeColors.primary,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }

        /**
         * Draws a label above a value, then a divider. It becomes clickable and uses the primary
         * color only when onClick is given, which tells actionable rows from plain ones.
         */
        @Composable
        @JvmStatic
        fun ContactRow(
            label: String,
            value: String,
            onClick: (() -> Unit)? = null,
        ) {
            val click = onClick
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .then(
                            if (click != null) {
                                Modifier.clickable(onClick = click)
                            } else {
                                Modifier
                            },
                        ).padding(vertical = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = label,
                    color = ThemeColors.subtitle,
                    style = MaterialTheme.typography.labelMedium,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = value,
                    color = if (click != null) ThemeColors.primary else ThemeColors.hint,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            // The divider follows every row, including the last in the list.
            HorizontalDivider(
                color = ThemeColors.outline.copy(alpha = 0.5f),
            )
        }

        /**
         * Hosts ContactCard in a modal bottom sheet that opens fully expanded. A swipe or outside
         * tap and the card's close text both go to the same onDismiss.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun ContactDialog(
            contact: ContactItem,
            onDismiss: () -> Unit,
        ) {
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                containerColor = ThemeColors.background,
            ) {
                ContactCard(contact, onDismiss)
            }
        }

        /**
         * Draws one selection handle of a text field. It wires drag gestures to the manager's
         * observer and sizes the handle to the height of the line at its offset.
         */
        @Composable
        @JvmStatic
        fun TextSelectionHandle(
            isStartHandle: Boolean,
            direction: ResolvedTextDirection,
            manager: TextFieldSelectionManager,
        ) {
            // Both are remembered per side and manager, so the same observer instance is kept
            // while a drag spans recompositions.
            val observer =
                remember(isStartHandle, manager) {
                    manager.handleDragObserver(isStartHandle)
                }
            val offsetProvider =
                remember(isStartHandle, manager) {
                    OffsetProvider { manager.getHandlePosition(isStartHandle) }
                }
            val selection = manager.value.selection
            // Reversed means start lies after end. The handle is told so it can draw its mirrored
            // shape.
            val handlesCrossed = selection.reversed
            val offset = if (isStartHandle) selection.start else selection.end
            // Stays 0 when there is no layout yet, when the offset is negative or when the text is
            // empty.
            var lineHeight = 0f
            val layoutResult = manager.state?.layoutResult?.value
            if (layoutResult != null && offset >= 0) {
                val multiParagraph = layoutResult.multiParagraph
                if (layoutResult.layoutInput.text.text.isNotEmpty()) {
                    val line =
                        min(
                            multiParagraph.getLineForOffset(offset),
                            min(multiParagraph.maxLines - 1, multiParagraph.lineCount - 1),
                        )
                    // An offset past the end of the clamped line lies in text cut off by maxLines,
                    // so lineHeight stays 0 there.
                    if (offset <= multiParagraph.getLineEnd(line, false)) {
                        lineHeight = multiParagraph.getLineBottom(line) - multiParagraph.getLineTop(line)
                    }
                }
            }
            // Keyed on observer, so pointerInput keeps its running gesture detector until the
            // observer itself changes.
            val pointerHandler: PointerInputEventHandler =
                remember(observer) {
                    PointerInputEventHandler { detectDownAndDragGesturesWithObserver(observer) }
                }
            SelectionHandle(
                offsetProvider,
                isStartHandle,
                direction,
                handlesCrossed,
                DpSize.Zero,
                lineHeight,
                Modifier.pointerInput(observer, pointerHandler),
            )
        }

        /**
         * Blocks the calling thread until the task finishes, then returns its result or throws
         * through getTaskResult. It throws IllegalStateException on the main thread and on a
         * looper thread named GoogleApiHandler.
         */
        @JvmStatic
        fun awaitTask(task: Task<*>): Any? {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw IllegalStateException("Must not be called on the main application thread")
            }
            val looper = Looper.myLooper()
            if (looper != null && looper.thread.name == "GoogleApiHandler") {
                throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
            }
            Preconditions.checkNotNull(task, "Task must not be null")
            // A task that is already complete returns at once, without adding listeners or a
            // latch.
            if (task.isComplete) {
                return getTaskResult(task)
            }
            val taskCompletionLatch = CountDownLatch(1)
            // Runs each listener on whichever thread completes the task, so the waiting thread
            // needs no Looper.
            val directExecutor = Executor { it.run() }
            // Success, failure and cancellation each count the latch down. Leaving out one of them
            // would block forever on that outcome.
            task.addOnSuccessListener(directExecutor, OnSuccessListener<Any?> { taskCompletionLatch.countDown() })
            task.addOnFailureListener(directExecutor, OnFailureListener { taskCompletionLatch.countDown() })
            task.addOnCanceledListener(directExecutor, OnCanceledListener { taskCompletionLatch.countDown() })
            // Waits with no limit. An interrupt raises InterruptedException out of this method.
            taskCompletionLatch.await()
            return getTaskResult(task)
        }

        /**
         * Same flow as awaitTask, but the unit is fixed to seconds. A timeout of 5 waits up to 5
         * s, then throws TimeoutException without canceling the task.
         */
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun awaitTaskTimeout(
            task: Task<*>,
            timeout: Long,
        ): Any? {
            val unit = TimeUnit.SECONDS
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw IllegalStateException("Must not be called on the main application thread")
            }
            val looper = Looper.myLooper()
            if (looper != null && looper.thread.name == "GoogleApiHandler") {
                throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
            }
            Preconditions.checkNotNull(task, "Task must not be null")
            Preconditions.checkNotNull(unit, "TimeUnit must not be null")
            if (task.isComplete) {
                return getTaskResult(task)
            }
            val taskCompletionLatch = CountDownLatch(1)
            val directExecutor = Executor { it.run() }
            task.addOnSuccessListener(directExecutor, OnSuccessListener<Any?> { taskCompletionLatch.countDown() })
            task.addOnFailureListener(directExecutor, OnFailureListener { taskCompletionLatch.countDown() })
            task.addOnCanceledListener(directExecutor, OnCanceledListener { taskCompletionLatch.countDown() })
            if (!taskCompletionLatch.await(timeout, unit)) {
                throw TimeoutException("Timed out waiting for Task")
            }
            return getTaskResult(task)
        }

        /**
         * Returns at once with a task that later completes with the callable's value or exception,
         * once the executor runs it.
         */
        @JvmStatic
        fun executeTask(
            executor: Executor,
            callable: Callable<Any?>,
        ): Task<Any?> {
            Preconditions.checkNotNull(executor, "Executor must not be null")
            val taskCompletionSource = TaskCompletionSource<Any?>()
            executor.execute {
                try {
                    taskCompletionSource.setResult(callable.call())
                } catch (e: Exception) {
                    // Exceptions pass through unwrapped, so they later appear as the cause of
                    // getTaskResult's ExecutionException. Other throwables are wrapped in
                    // RuntimeException because setException takes an Exception.
                    taskCompletionSource.setException(e)
                } catch (t: Throwable) {
                    taskCompletionSource.setException(RuntimeException(t))
                }
            }
            return taskCompletionSource.task
        }

        @JvmStatic
        fun checkArgument(isTrue: Boolean) {
            if (!isTrue) {
                throw IllegalArgumentException()
            }
        }

        /**
         * A null message is turned into the text "null" by toString.
         */
        @JvmStatic
        fun checkArgumentWithMessage(
            isTrue: Boolean,
            message: String?,
        ) {
            if (!isTrue) {
                throw IllegalArgumentException(message.toString())
            }
        }

        /**
         * Both bounds are inclusive. Worked: value 11 with range [0, 10] and name "x" throws "x is
         * out of range of [0, 10] (too high)". A null name prints "null".
         */
        @JvmStatic
        fun checkRange(
            value: Int,
            lower: Int,
            upper: Int,
            name: String?,
        ) {
            if (value < lower) {
                throw IllegalArgumentException(
                    String.format(
                        java.util.Locale.US,
                        "%s is out of range of [%d, %d] (too low)",
                        name,
                        lower,
                        upper,
                    ),
                )
            }
            if (value > upper) {
                throw IllegalArgumentException(
                    String.format(
                        java.util.Locale.US,
                        "%s is out of range of [%d, %d] (too high)",
                        name,
                        lower,
                        upper,
                    ),
                )
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Throws NullPointerException rather than IllegalArgumentException. A null message becomes
         * "null".
         */
        @JvmStatic
        fun checkNotNull(
            reference: Any?,
            errorMessage: String?,
        ) {
            if (reference == null) {
                throw NullPointerException(errorMessage.toString())
            }
        }

        /**
         * The message is passed as-is, so a null message gives an exception with no message,
         * unlike checkNotNull.
         */
        @JvmStatic
        fun checkState(
            isTrue: Boolean,
            errorMessage: String?,
        ) {
            if (!isTrue) {
                throw IllegalStateException(errorMessage)
            }
        }

        /**
         * Strips one pair of surrounding double quotes and drops each escaping backslash, keeping
         * the char after it. Worked: "a\"b" becomes a"b. A string of length under 2, or one not
         * both starting and ending with a quote, is returned unchanged, and "" becomes empty.
         */
        @JvmStatic
        fun unquote(quotedString: String): String {
            val length = quotedString.length
            return if (length >= 2 && quotedString[0] == '"' && quotedString[length - 1] == '"') {
                val sb = StringBuffer(length)
                var i = 1
                while (i < length - 1) {
                    var c = quotedString[i]
                    // If escaped char, skip the escape
                    if (c == '\\' && i != length - 2) {
                        c = quotedString[++i]
                    }
                    sb.append(c)
                    i++
                }
                sb.toString()
            } else {
                quotedString
            }
        }

        /**
         * Searches the subtree of each direct child in index order and returns the first match. It
         * never checks view itself, and a view that is not a group yields null.
         */
        @JvmStatic
        fun findChildViewById(
            view: android.view.View,
            id: Int,
        ): android.view.View? {
            if (view is ViewGroup) {
                val viewGroup = view
                val childCount = viewGroup.childCount
                for (i in 0 until childCount) {
                    val viewById = viewGroup.getChildAt(i).findViewById<android.view.View>(id)
                    if (viewById != null) {
                        return viewById
                    }
                }
            }
            return null
        }

        /**
         * Returns a task that has already succeeded with the given value, which may be null.
         */
        @JvmStatic
        fun completedTask(mediaResource: Any?): Task<Any?> {
            val taskCompletionSource = TaskCompletionSource<Any?>()
            taskCompletionSource.setResult(mediaResource)
            return taskCompletionSource.task
        }

        /**
         * A filled triangle on a 24 by 24 viewport: from (8,5) straight down 14 to (8,19), then by
         * (11,-7) to (19,12), then closed. It is built on first access and afterwards served from
         * playArrowIcon.
         */
        @JvmStatic
        val playArrow: ImageVector
            get() {
                playArrowIcon?.let { return it }
                val playArrow =
                    ImageVector.Builder(
                        name = "Filled.PlayArrow",
                        defaultWidth = 24.0f.dp,
                        defaultHeight = 24.0f.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f,
                        autoMirror = false,
                    ).addPath(
                        pathData =
                            listOf(
                                PathNode.MoveTo(8.0f, 5.0f),
                                PathNode.RelativeVerticalTo(14.0f),
                                PathNode.RelativeLineTo(11.0f, -7.0f),
                                PathNode.Close,
                            ),
                        fill = SolidColor(Color.Black),
                    ).build()
                playArrowIcon = playArrow
                return playArrow
            }

        /**
         * The supplier is called only on fallback: a null or empty property name, a missing or
         * empty value, or a SecurityException when the property may not be read.
         */
        @JvmStatic
        fun getSystemProperty(
            property: String?,
            defaultValue: Supplier<String?>,
        ): String? =
            try {
                if (property.isNullOrEmpty()) {
                    defaultValue.get()
                } else {
                    val value = System.getProperty(property)
                    if (value.isNullOrEmpty()) defaultValue.get() else value
                }
            } catch (e: SecurityException) {
                defaultValue.get()
            }

        /**
         * Builds a Coil request at the image's original size, with zero for all four corner radii.
         * The same resource serves as both placeholder and error image.
         */
        @JvmStatic
        fun createRoundedAvatar(
            context: Context,
            avatarUrl: String?,
            placeholderRes: Int,
        ): ImageRequest =
            ImageRequest.Builder(context)
                .data(avatarUrl)
                .size(Size.ORIGINAL)
                .transformations(RoundedCornersTransformation(0.0f, 0.0f, 0.0f, 0.0f))
                .error(placeholderRes)
                .placeholder(placeholderRes)
                .build()

        /**
         * Circle-cropped with no explicit size, so Coil sizes the image from its target. The
         * placeholder also serves as the error image.
         */
        @JvmStatic
        fun createCircleAvatar(
            context: Context,
            avatarUrl: String?,
            placeholderRes: Int,
        ): ImageRequest =
            ImageRequest.Builder(context)
                .data(avatarUrl)
                .transformations(CircleCropTransformation())
                .error(placeholderRes)
                .placeholder(placeholderRes)
                .build()

        /**
         * Moves the WorkManager database file and its sidecar files from the database directory
         * into noBackupFilesDir. Nothing is done unless the main file still exists in the old
         * place.
         */
        @JvmStatic
        fun migrateWorkDatabase(context: Context) {
            val oldDb = context.getDatabasePath("androidx.work.workdb")
            if (oldDb.exists()) {
                Logger.get().debug(WorkDbPaths.tag, "Migrating WorkDatabase to the no-backup directory")
                val oldDbPath = context.getDatabasePath("androidx.work.workdb")
                val newDbPath = File(context.noBackupFilesDir, "androidx.work.workdb")
                // The sidecar pairs come first, and the main database pair is added last. The
                // resulting map keeps insertion order, so the main file is moved after its
                // sidecars.
                val migrations =
                    WorkDbPaths.sidecarSuffixes.associate { suffix ->
                        File(oldDbPath.path + suffix) to File(newDbPath.path + suffix)
                    } + Pair(oldDbPath, newDbPath)
                for ((oldFile, newFile) in migrations) {
                    if (oldFile.exists()) {
                        // An existing target only causes a warning, and the rename is still
                        // attempted.
                        if (newFile.exists()) {
                            Logger.get().warning(WorkDbPaths.tag, "Over-writing contents of $newFile")
                        }
                        // A failed rename is logged, and the loop goes on with the remaining
                        // files.
                        val renamed = oldFile.renameTo(newFile)
                        val message =
                            if (renamed) {
                                "Migrated ${oldFile}to $newFile"
                            } else {
                                "Renaming $oldFile to $newFile failed"
                            }
                        Logger.get().debug(WorkDbPaths.tag, message)
                    }
                }
            }
        }

        /**
         * Fills [structure] with the autofill data described by the semantics of [node].
         */
        @JvmStatic
        fun populateAutofillStructure(
            structure: ViewStructure,
            node: LayoutNode,
            id: AutofillId,
            idPkg: String,
            rectManager: RectManager,
        ) {
            // The first pass over the node's own configuration fills these holders, and they are
            // applied to the structure once traversal ends.
            var contentDataType: ContentDataType? = null
            var isEditable = false
            var toggleableState: ToggleableState? = null
            var editableText: AnnotatedString? = null
            var fillableData: AndroidFillableData? = null
            var contentType: ContentType? = null
            var isSelected: Boolean? = null
            var role: Role? = null
            var isPassword = false
            // Sensitive by default. Only IsSensitiveData set to false clears it, and a password
            // field sets it again below.
            var isSensitiveData = true
            var maxTextLength: Int? = null
            val config = node.semanticsConfiguration
            if (config != null) {
                // Reads only this node's own properties. Keys not listed are ignored.
                for ((key, value) in config) {
                    when (key) {
                        SemanticsProperties.ContentDataType -> contentDataType = value as ContentDataType
                        SemanticsProperties.ContentDescription -> {
                            @Suppress("UNCHECKED_CAST")
                            val description = (value as List<String>).firstOrNull()
                            if (description != null) {
                                structure.setContentDescription(description)
                            }
                        }
                        SemanticsProperties.ContentType -> contentType = value as ContentType
                        SemanticsProperties.FillableData -> fillableData = value as AndroidFillableData
                        SemanticsProperties.EditableText -> editableText = value as AnnotatedString
                        SemanticsProperties.Focused -> structure.setFocused(value as Boolean)
                        SemanticsProperties.MaxTextLength -> maxTextLength = value as Int
                        // The presence of the Password key is enough, and its value is not read.
                        SemanticsProperties.Password -> isPassword = true
                        SemanticsProperties.IsSensitiveData -> isSensitiveData = value as Boolean
                        SemanticsProperties.Role -> role = value as Role
                        SemanticsProperties.Selected -> isSelected = value as Boolean
                        SemanticsProperties.ToggleableState -> toggleableState = value as ToggleableState
                        SemanticsActions.OnClick -> structure.setClickable(true)
                        SemanticsActions.OnLongClick -> structure.setLongClickable(true)
                        SemanticsActions.RequestFocus -> structure.setFocusable(true)
                        SemanticsActions.SetText -> isEditable = true
                    }
                }
            }

            // Merge the configurations of the descendants when this node merges them.
            var mergedConfig = node.semanticsConfiguration
            // Merging is done only for a node that merges its descendants and does not clear them.
            if (mergedConfig != null &&
                mergedConfig.isMergingSemanticsOfDescendants &&
                !mergedConfig.isClearingSemantics
            ) {
                // Copies first, so merging does not change the node's own configuration.
                mergedConfig = mergedConfig.copy()
                // Used as a stack, taking the last element first, so the walk is depth-first. A
                // child that merges its own descendants is skipped with its whole subtree. A
                // clearing child is merged, but its children are not visited.
                val queue = MutableObjectList<SemanticsInfo>(node.childrenInfo.size)
                queue.addAll(node.childrenInfo)
                while (queue.isNotEmpty()) {
                    val headNode = queue.removeAt(queue.size - 1)
                    val headConfig = headNode.semanticsConfiguration
                    if (headConfig != null && !headConfig.isMergingSemanticsOfDescendants) {
                        mergedConfig.mergeChild(headConfig)
                        if (!headConfig.isClearingSemantics) {
                            queue.addAll(headNode.childrenInfo)
                        }
                    }
                }
            }
            var textList: List<AnnotatedString>? = null
            // Only Disabled and Text are read from the merged configuration, so a child's text
            // reaches a parent that merges it.
            if (mergedConfig != null) {
                for ((key, value) in mergedConfig) {
                    when (key) {
                        SemanticsProperties.Disabled -> structure.setEnabled(false)
                        SemanticsProperties.Text -> {
                            @Suppress("UNCHECKED_CAST")
                            textList = value as List<AnnotatedString>
                        }
                    }
                }
            }

            // A root node with no parent gets -1. Every other node uses its semantics id.
            val virtualId = if (node.parentInfo == null) -1 else node.semanticsId
            structure.setAutofillId(id, virtualId)
            structure.setId(virtualId, idPkg, null, null)
            // ContentDataType wins first, then editable text, then toggle. A node with both
            // SetText and ToggleableState gets the text type.
            val type: Int? =
                when {
                    contentDataType != null -> contentDataType.dataType
                    isEditable -> View.AUTOFILL_TYPE_TEXT
                    toggleableState != null -> View.AUTOFILL_TYPE_TOGGLE
                    else -> null
                }
            if (type != null) {
                structure.setAutofillType(type)
            }
            if (editableText != null) {
                structure.setAutofillValue(AutofillValue.forText(editableText.text))
            }
            // The fillable value is written after the editable text, so when both exist this
            // second call leaves the fillable value in place.
            if (fillableData != null) {
                structure.setAutofillValue(fillableData.autofillValue)
            }
            if (contentType != null) {
                val hints = ContentTypeHints.toArray(contentType)
                if (hints != null) {
                    structure.setAutofillHints(hints)
                }
            }
            // Bounds come from rectManager by semantics id, with zero scroll. Edges (10, 20, 110,
            // 70) give a width of 100 and a height of 50.
            rectManager.rects.withRect(node.semanticsId) { left, top, right, bottom ->
                structure.setDimens(left, top, 0, 0, right - left, bottom - top)
            }
            if (isSelected != null) {
                structure.setSelected(isSelected)
            }
            // A toggle state comes first: On is checked, and any other state is checkable but
            // unchecked. Without one, Selected makes the node checkable unless its role is Tab.
            if (toggleableState != null) {
                structure.setCheckable(true)
                structure.setChecked(toggleableState == ToggleableState.On)
            } else if (isSelected != null && (role == null || role != Role.Tab)) {
                structure.setCheckable(true)
                structure.setChecked(isSelected)
            }
            // Takes the first hint string of the Password content type. The !! requires that
            // mapping to return hints.
            val passwordHint = ContentTypeHints.toArray(ContentType.Password)!!.first()
            val hasPasswordHint =
                if (contentType != null) {
                    val hintsArray = ContentTypeHints.toArray(contentType)
                    hintsArray != null && hintsArray.contains(passwordHint)
                } else {
                    false
                }
            // A field counts as a password through the Password property or a content type whose
            // hints include the password hint.
            val isPasswordField = isPassword || hasPasswordHint
            structure.setDataIsSensitive(isPasswordField || isSensitiveData)
            // A transparent outer coordinator is reported as INVISIBLE.
            structure.setVisibility(
                if (!node.nodes.outerCoordinator.isTransparent()) View.VISIBLE else View.INVISIBLE,
            )
            if (textList != null) {
                // Every item is followed by a newline: ["Hi", "there"] becomes "Hi\nthere\n".
                var joinedContent = ""
                for (idx in textList.indices) {
                    val item = textList[idx]
                    joinedContent = joinedContent + item.text + '\n'
                }
                structure.setText(joinedContent)
                structure.setClassName("android.widget.TextView")
            }
            // A leaf with a role may replace the TextView class name with one mapped from the
            // role. The editable check below overrides both.
            if (node.childrenInfo.isEmpty() && role != null) {
                val clsName = IconKt.classNameFor(role)
                if (clsName != null) {
                    structure.setClassName(clsName)
                }
            }
            if (isEditable) {
                structure.setClassName("android.widget.EditText")
                // setMaxTextLength exists only from API 28, so older devices skip it.
                if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                    structure.setMaxTextLength(maxTextLength)
                }
                if (isPasswordField) {
                    // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
                    structure.setInputType(129)
                }
            }
        }

        /**
         * Posts a JSON body to [url] using [HttpURLConnection] and HTTP Basic auth derived from
         * [session]. Returns the HTTP status code. The response body is drained but not parsed.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun postJsonRequest(
            session: AuthSession,
            url: String,
            body: String,
        ): Int {
            val connection = URL(url).openConnection() as HttpURLConnection
            // 15 s limits for connecting and for reading. A timeout surfaces as an IOException
            // from the calls below.
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.setRequestProperty("Accept", "application/json")
            connection.setRequestProperty("OCS-APIRequest", "true")
            // Basic credentials are username:appPassword in UTF-8, Base64-encoded with NO_WRAP so
            // the header value holds no newline.
            val credentials =
                Base64.encodeToString(
                    "${session.username}:${session.appPassword}".toByteArray(
                        StandardCharsets.UTF_8,
                    ),
                    Base64.NO_WRAP,
                )
            connection.setRequestProperty("Authorization", "Basic $credentials")
            val payload = body.toByteArray(StandardCharsets.UTF_8)
            // Fixed-length mode needs exactly this many bytes written, so the count comes from the
            // UTF-8 bytes and not the String length. One Cyrillic letter, for example, is 2 bytes.
            connection.setFixedLengthStreamingMode(payload.size)
            try {
                val output = connection.outputStream
                output.use { it.write(payload) }
                val code = connection.responseCode
                // Status 400 and above reads errorStream, and anything lower reads inputStream.
                // Either may be null, and then nothing is drained.
                val stream =
                    if (code >= HttpURLConnection.HTTP_BAD_REQUEST) {
                        connection.errorStream
                    } else {
                        connection.inputStream
                    }
                // The body is read to its end and discarded. Read errors are swallowed, so the
                // status code is still returned.
                stream?.let { input ->
                    try {
                        BufferedReader(InputStreamReader(input, StandardCharsets.UTF_8)).use { reader ->
                            while (reader.readLine() != null) {
                                // drain
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                }
                return code
            } finally {
                // Runs on both the normal return and on any exception thrown above.
                connection.disconnect()
            }
        }

        @JvmStatic
        fun registerDevice(
            context: Context,
            session: AuthSession,
            fcmToken: String,
        ): Int {
            // trimEnd removes every trailing slash, so exactly one slash separates the server URL
            // from the fixed path.
            val endpoint = session.serverUrl.trimEnd('/') + "/ocs/v2.php/apps/f7push/api/v1/devices"
            val payload = JsonObject2()
            val sharedPreferences = context.getSharedPreferences("f7push", Context.MODE_PRIVATE)
            // A device id is made once, saved in private preferences, and reused on later calls. A
            // blank stored id counts as missing.
            var deviceId = sharedPreferences.getString("device_id", null)
            if (deviceId == null || deviceId.isBlank()) {
                deviceId = UUID.randomUUID().toString()
                sharedPreferences.edit().putString("device_id", deviceId).apply()
            }
            // Four string fields go into the payload: the stored device id, the token, a platform
            // value and a client value.
            payload.put(deviceId, "deviceId")
            payload.put(fcmToken, "fcmToken")
            payload.put("android", "platform")
            payload.put("pelrotra-mobile", "clientApp")
            val body = payload.toString()
            // Any Throwable is logged and mapped to 0. No HTTP status uses 0, so callers can tell
            // a failed request from a server response.
            return try {
                postJsonRequest(session, endpoint, body)
            } catch (e: Throwable) {
                Log.w("F7PushRegistrar", "register failed", e)
                0
            }
        }
    }

    /**
     * Returns the transition alpha of [view], or its plain alpha once the transition alpha
     * turned out to be unavailable.
     */
    open fun getAlphaCompat(view: android.view.View): Float {
        // The flag is shared through the companion, so after one NoSuchMethodError every instance
        // skips the attempt.
        if (canUseTransitionAlpha) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                canUseTransitionAlpha = false
            }
        }
        return view.alpha
    }

    /**
     * Sets the transition alpha of [view], or its plain alpha once the transition alpha
     * turned out to be unavailable.
     *
     * @param view the View to use.
     * @param alpha the alpha property to set.
     */
    open fun setAlphaCompat(
        view: android.view.View,
        alpha: Float,
    ) {
        if (canUseTransitionAlpha) {
            try {
                view.transitionAlpha = alpha
                return
            } catch (e: NoSuchMethodError) {
                // The method is missing; use the plain alpha from now on.
                canUseTransitionAlpha = false
            }
        }
        // Reached both when the flag was already off and right after a failed attempt, so the
        // value is still applied.
        view.alpha = alpha
    }

    /**
     * Writes the visibility bits of [value] into the private `mViewFlags` field of [view]
     * through reflection.
     *
     * @param view the View to set the mViewFlags field value to.
     * @param value the visibility bits to set.
     */
    open fun setViewFlagsCompat(
        view: android.view.View,
        value: Int,
    ) {
        // The reflective lookup runs once. The fetched flag is set even after a
        // NoSuchFieldException, so the lookup is never retried.
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = android.view.View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        // Without the field, the call does nothing.
        val field = viewFlagsField
        if (field != null) {
            try {
                // Worked: old flags 0x14 with value 0x8 give 0x8 or (0x14 and not 0xc) = 0x8 or
                // 0x10 = 0x18. Any bit of value outside 0xc is also set.
                val oldViewFlags: Int = field.getInt(view)
                // Keep every flag except the visibility bits (0xc).
                val newViewFlags = value or (oldViewFlags and 0xc.inv())
                viewFlagsField!!.setInt(view, newViewFlags)
            } catch (ignore: IllegalAccessException) {
            }
        }
    }
}
