/*
 * Collects static helpers in a companion object, marked @JvmStatic so Java callers can reach them
 * without an instance, next to an abstract base whose subclasses apply two floats to a
 * CurveTarget. The helpers fall into groups: byte, stream and resource-closing utilities; scanners
 * that find where a bracketed or bare token ends in a character buffer while honouring backslash
 * escapes; theme lookups that turn attributes into ints or TimeInterpolators; a mapping from a
 * camera surface size to a quality bucket; and converters for chat messages. The converters work
 * as a pair: toEntity expands server reaction counts into placeholder lists, and entityToModel
 * collapses them back to counts, while jsonToModel skips the entity step. The companion also holds
 * three mutable @JvmField fields that every caller shares, read and written with no
 * synchronization.
 */
package app.logging

import actions.ViewAction
import android.animation.TimeInterpolator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Path
import android.util.Log
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.sqlite.SQLiteStatement
import camera.ChangeHandler
import camera.ComposeEditor
import camera.EvalHtmlTask
import camera.EventFormKt
import camera.StreamCategory
import camera.SurfaceSizeTable
import messages.ChatMessage as ChatItem
import collections.CountedList
import curves.CurveTarget
import dialogs.DialogHost
import entities.ChatMessageEntity
import errors.IllegalEnumException
import listeners.LayoutWaitListener
import network.FrameAnalyzer
import parsing.EscapeUtils
import pathdata.ViewModelResolver
import paths.PathCommand
import platform.PlatformLocals
import results.ResultFailure
import ru.pelrotra.talk.models.json.chat.ChatMessageJson
import ru.pelrotra.talk.models.json.chat.ReadStatus
import scaling.PixelSize
import scaling.ScaleMode
import sizes.SizeMath
import sizing.SizeValue
import text.TextColor
import theme.ThemeAttributes
import types.SystemMessageType
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.util.Collections
import java.util.regex.Pattern
import kotlin.math.min

/**
 * Subclasses supply applyTo; the base holds no state, and the secondary constructor only delegates
 * to the primary one.
 */
abstract class AppUtils()
{
    constructor(value: Int) : this()

    /**
     * Receives a target and two float values; what changes on the target is left to each subclass.
     */
    abstract fun applyTo(target: CurveTarget, first: Float, second: Float)

    companion object {
        // Public static flag for Java and Kotlin callers alike; it starts false and any code may
        // flip it at any time.
        @JvmField
        var enabled: Boolean = false

        // Static slot for an ImageVector that stays null until some caller assigns one; being a
        // var, it can be replaced or cleared later, so readers must null-check it.
        @JvmField
        var cachedIcon: ImageVector? = null

        // Like the field above, a nullable static var with no initialization logic here, so every
        // reader must handle null.
        @JvmField
        var holder: UtilsHolder? = null

        @JvmStatic
        fun printSlf4jWarning(msg: String?) {
            // Writes straight to standard error with an SLF4J: prefix instead of going through
            // Log; a null msg prints as the text null through the string template.
            java.lang.System.err.println("SLF4J: $msg")
        }

        @JvmStatic
        fun <T> singletonSet(element: T): Set<T> {
            // Returns the JDK immutable one-element set, so add or remove calls on the result
            // throw UnsupportedOperationException.
            return Collections.singleton(element)
        }

        // Reports whether a begins with every byte of b. A null prefix or one longer than a gives
        // false, and an empty b gives true because the loop never runs. Example: a = [1,2,3] and b
        // = [1,2] compare indices 0 and 1 and return true.
        @JvmStatic
        fun startsWith(a: ByteArray, b: ByteArray?): Boolean
        {
            if (b == null || a.size < b.size) {
                return false
            }
            for (i in b.indices) {
                if (a[i] != b[i]) {
                    return false
                }
            }
            return true
        }

        /**
         * Returns the pixel value of [dimension], or the extreme value chosen by [scale]
         * when the dimension holds no pixel size.
         */
        @JvmStatic
        fun toPx(dimension: SizeValue, scale: ScaleMode): Int {
            if (dimension is PixelSize) {
                return dimension.px
            }
            // The mode's ordinal picks the extreme: ordinal 0 yields Int.MIN_VALUE and ordinal 1
            // yields Int.MAX_VALUE, so reordering the ScaleMode entries swaps the results; any
            // further ordinal throws.
            return when (scale.ordinal) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw IllegalEnumException(14)
            }
        }

        // Scans buffer from start and returns the index just past a token, or -1 when no valid
        // token starts there. Two forms are accepted: an angle-bracket form that runs to the
        // closing '>', and a bare form that stops at a space, NUL, control character or an
        // unmatched ')'. In both forms a backslash accepted by EscapeUtils.isValidEscape skips the
        // character after it.
        @JvmStatic
        fun findTokenEnd(
            start: Int,
            buffer: CharSequence
        ): Int {
            var i = start
            val length = buffer.length
            // A start at or past the end leaves nothing to scan.
            if (i >= length) {
                return -1
            }
            if (buffer[i] == '<') {
                // The pre-increment skips the opening '<' itself. Spaces are allowed inside the
                // brackets, but a newline or a second '<' rejects the token, and so does reaching
                // the end without '>'. Example: "<a b>" from 0 returns 5, one past the '>'.
                while (++i < buffer.length) {
                    when (buffer[i]) {
                        '\\' -> if (EscapeUtils.isValidEscape(i + 1, buffer)) {
                            i++
                        }
                        '\n', '<' -> return -1
                        '>' -> return i + 1
                        else -> {}
                    }
                }
                return -1
            }
            // Bare form: parentheses must balance, and a nesting depth above 32 rejects the token
            // outright.
            var parenDepth = 0
            // A stop character at the very first position means an empty token, reported as -1;
            // anywhere later its index is the end. Example: "ab c" from 0 returns 2.
            while (i < buffer.length) {
                when (buffer[i]) {
                    ' ', '\u0000' ->
                        return if (i == start) {
                            -1
                        } else {
                            i
                        }
                    '(' -> {
                        parenDepth++
                        if (parenDepth > 32) {
                            return -1
                        }
                    }
                    ')' -> {
                        // A ')' with no open '(' ends the token at that index, so "x)" from 0
                        // returns 1, while "f(x)" closes its pair and runs on to return 4.
                        if (parenDepth == 0) {
                            return i
                        }
                        parenDepth--
                    }
                    '\\' -> if (EscapeUtils.isValidEscape(i + 1, buffer)) {
                        i++
                    }
                    else -> if (Character.isISOControl(buffer[i]))
                        return if (i == start) {
                            return -1
                        } else {
                            i
                        }
                }
                i++
            }
            // Running off the end finishes the bare token at buffer.length, whatever parenDepth is
            // at that point.
            return buffer.length
        }

        // Classifies a surface size into a ComposeEditor quality bucket for the given capture mode
        // and wraps the result with the stream category and use case through newStreamSpec. Within
        // each branch the checks run from the smallest reference size upward and stop at the first
        // one whose area is at least the size's area. A size is therefore labelled by the tightest
        // bucket that holds it, and one that matches nothing keeps NOT_SUPPORT.
        @JvmStatic
        fun resolveSurfaceConfig(
            imageCaptureMode: Int,
            size: Size,
            surfaceSizeDefinition: SurfaceSizeTable,
            aspectRatio: Int,
            configSource: EventFormKt,
            streamUseCase: EvalHtmlTask
        ): ChangeHandler {
            val maximumSizes = surfaceSizeDefinition.maximumSizes
            // Capture modes missing from ChangeHandler.typeMap fall back to StreamCategory.PRIV.
            var streamIdentifier = ChangeHandler.typeMap.get(imageCaptureMode)
            if (streamIdentifier == null) {
                streamIdentifier = StreamCategory.PRIV
            }
            var quality = ComposeEditor.NOT_SUPPORT
            val defaultSize = SizeMath.defaultSize
            // Despite its name, this is the pixel area of the requested size, e.g. 1920x1080 gives
            // 2073600; every area comparison below uses it.
            val maxSupportedArea = size.width * size.height
            // aspectRatio 1 consults only this mode's 720p and 1440p entries, and a larger size
            // stays NOT_SUPPORT.
            if (aspectRatio == 1) {
                if (maxSupportedArea <= SizeMath.area(surfaceSizeDefinition.s720pSizes.get(imageCaptureMode))) {
                    quality = ComposeEditor.S720P_16_9
                } else if (maxSupportedArea <= SizeMath.area(surfaceSizeDefinition.s1440pSizes.get(imageCaptureMode))) {
                    quality = ComposeEditor.S1440P_4_3
                }
            } else if (configSource == EventFormKt.FEATURE_COMBINATION_TABLE) {
                val maximumSurfaceSize = maximumSizes.get(imageCaptureMode)
                for (videoQuality in ChangeHandler.resolutions) {
                    if (size == videoQuality.size) {
                        quality = videoQuality
                        break
                    }
                }

                if (quality == ComposeEditor.NOT_SUPPORT && size == maximumSurfaceSize) {
                    quality = ComposeEditor.MAXIMUM
                }
            } else if (maxSupportedArea <= SizeMath.area(surfaceSizeDefinition.vgaSize)) {
                quality = ComposeEditor.VGA
            } else if (maxSupportedArea <= SizeMath.area(surfaceSizeDefinition.previewSize)) {
                quality = ComposeEditor.PREVIEW
            } else if (maxSupportedArea <= SizeMath.area(
                    surfaceSizeDefinition.recordSize
                )
            ) {
                quality = ComposeEditor.RECORD
            } else {
                val maximumSurfaceSize = maximumSizes.get(imageCaptureMode)
                val ultraMaximumSurfaceSize = surfaceSizeDefinition.ultraMaximumSizes.get(imageCaptureMode)
                // A missing maximum entry counts as fitting. aspectRatio 2 can never get MAXIMUM
                // and may only reach ULTRA_MAXIMUM, and a size beyond both entries stays
                // NOT_SUPPORT.
                if ((maximumSurfaceSize == null ||
                        maxSupportedArea <= maximumSurfaceSize.width * maximumSurfaceSize.height) &&
                    aspectRatio != 2
                ) {
                    quality = ComposeEditor.MAXIMUM
                } else if (ultraMaximumSurfaceSize != null &&
                    maxSupportedArea <= ultraMaximumSurfaceSize.width * ultraMaximumSurfaceSize.height
                ) {
                    quality = ComposeEditor.ULTRA_MAXIMUM
                }
            }
            return newStreamSpec(
                streamIdentifier,
                quality,
                streamUseCase
            )
        }

        // Rethrows the exception carried by a ResultFailure and returns normally for any other
        // value, including null; because the function is inline, the check is copied into each
        // caller.
        @JvmStatic
        inline fun throwIfError(value: Any?) {
            if (value is ResultFailure) throw (value as ResultFailure).exception
        }

        // Checks only the outer shape, so "path()" matches "path" and nothing between the
        // parentheses is validated.
        @JvmStatic
        fun String.isFunctionCall(functionName: String): Boolean {
            // A function call should match functionName(*).
            return startsWith("$functionName(") && endsWith(")")
        }

        // Uses the theme value only when it is a decimal integer; a missing attribute or any other
        // type, such as a hex integer or a dimension, yields fallback.
        @JvmStatic
        fun resolveIntAttr(context: Context, attribute: Int, fallback: Int): Int {
            val value = ThemeAttributes.resolve(context, attribute)
            return if (value != null && value.type == TypedValue.TYPE_INT_DEC) value.data else fallback
        }

        // Turns a theme attribute into an interpolator. An unresolved attribute returns fallback,
        // while a resolved one must be a string. That string is read as cubic-bezier(x1,y1,x2,y2),
        // as path(...) path data, or otherwise as a reference to an interpolator resource loaded
        // through AnimationUtils.
        @JvmStatic
        fun resolveMotionEasing(
            context: Context, attribute: Int, fallback: TimeInterpolator
        ): TimeInterpolator {
            val value = TypedValue()
            // resolveRefs is true, so references are followed; the require message below expects
            // @interpolator references to arrive as strings.
            val resolved = context.theme.resolveAttribute(attribute, value, true)
            return if (!resolved) {
                fallback
            } else {
                require(value.type == TypedValue.TYPE_STRING) {
                    "Motion easing theme attribute must be an @interpolator resource for " +
                            "?attr/motionEasing*Interpolator attributes or a string for " +
                            "?attr/motionEasing* attributes."
                }
                val stringValue = value.string.toString()
                if (stringValue.isFunctionCall("cubic-bezier") || stringValue.isFunctionCall("path")) {
                    if (stringValue.isFunctionCall("cubic-bezier")) {
                        // 13 is the length of "cubic-bezier(", and the trailing ')' is dropped as
                        // well. Example: cubic-bezier(0.4,0,0.2,1) yields the four tokens 0.4, 0,
                        // 0.2 and 1.
                        val tokens =
                            Pattern.compile(",").split(stringValue.substring(13, stringValue.length - 1))
                        require(tokens.size == 4) {
                            "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${tokens.size}"
                        }
                        val x1: Float = parseControlPoint(tokens, 0)
                        val y1: Float = parseControlPoint(tokens, 1)
                        val x2: Float = parseControlPoint(tokens, 2)
                        val y2: Float = parseControlPoint(tokens, 3)
                        return PathInterpolator(x1, y1, x2, y2)
                    }
                    return if (stringValue.isFunctionCall("path")) {
                        // 5 is the length of "path(". The inner text is parsed into nodes and
                        // appended to a Path, and a parse failure is rethrown with the offending
                        // path data in its message.
                        val pathData = stringValue.substring(5, stringValue.length - 1)
                        val path = Path()
                        val nodes = ViewModelResolver.parseNodes(pathData)
                        try {
                            PathCommand.appendTo(nodes, path)
                        } catch (e: RuntimeException) {
                            throw RuntimeException("Error in parsing $pathData", e)
                        }
                        PathInterpolator(path)
                    } else {
                        throw IllegalArgumentException("Invalid motion easing type: $stringValue")
                    }
                } else {
                    // A string that is not a function call is taken as a resource reference and
                    // loaded by its resourceId.
                    return AnimationUtils.loadInterpolator(context, value.resourceId)
                }
            }
        }

        // Parses one token as a Float and accepts only values from 0 to 1 inclusive. A non-numeric
        // token throws NumberFormatException from toFloat, and an out-of-range one throws
        // IllegalArgumentException from require.
        @JvmStatic
        fun parseControlPoint(tokens: Array<String>, index: Int): Float {
            val value: Float = tokens.get(index).toFloat()
            require(!(value < 0 || value > 1)) {
                "Motion easing control point value must be between 0 and 1; instead got: $value"
            }
            return value
        }

        // Maps an exact, case-sensitive protocol string to a FrameAnalyzer constant. Anything
        // else, including different letter case or surrounding spaces, throws IOException, which
        // @Throws declares as checked for Java callers.
        @JvmStatic
        @Throws(IOException::class)
        fun parseProtocol(protocol: String): FrameAnalyzer {
            return when {
                protocol.equals("http/1.0") -> {
                    FrameAnalyzer.HTTP_1_0
                }

                protocol.equals("http/1.1") -> {
                    FrameAnalyzer.HTTP_1_1
                }

                protocol.equals("h2_prior_knowledge") -> {
                    FrameAnalyzer.H2_PRIOR_KNOWLEDGE
                }

                protocol.equals("h2") -> {
                    FrameAnalyzer.HTTP_2
                }

                protocol.equals("spdy/3.1") -> {
                    FrameAnalyzer.SPDY_3
                }

                protocol.equals("quic") -> {
                    FrameAnalyzer.QUIC
                }

                else -> {
                    throw IOException("Unexpected protocol: $protocol")
                }
            }
        }

        // Builds a two-bit mask. Bit 1 is set when the TextColor lookup for CAPABILITY_KEY is
        // non-negative, and bit 2 is set when mode is 1. Example: a lookup of 0 with mode 1 gives
        // 3, while a lookup of -1 with mode 0 gives 0.
        @JvmStatic
        fun resolveCapabilities(mode: Int, instance: TextColor): Int {
            val hasSplitscreenPermission = (instance.lookup(TextColor.CAPABILITY_KEY) >= 0)
            val shouldCheckContainer = (mode == 1)
            return if (hasSplitscreenPermission and shouldCheckContainer) {
                1 or 2
            } else if (hasSplitscreenPermission) {
                1
            } else if (shouldCheckContainer) {
                2
            } else {
                0
            }
        }

        // Opens the file named after the package plus "_preferences" in private mode, the same
        // name the platform's default shared preferences use, so both routes see the same values.
        // For example, a package a.b opens a.b_preferences.
        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences
        {
            val name = context.getPackageName() + "_preferences"
            return context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }

        // Returns the index of the first unescaped check character at or after startPos, or length
        // when there is none. pos is advanced before the tests, so pos - 1 is the index of c, and
        // an accepted escape skips one extra character. When the search is for ')', an unescaped
        // '(' seen first aborts with -1. Example: if EscapeUtils accepts the escaped ')' in
        // "a\)b)", a search from 0 returns 4.
        @JvmStatic
        fun indexOfUnescaped(
            searchWithin: CharSequence,
            startPos: Int,
            check: Char
        ): Int {
            var pos = startPos
            val length = searchWithin.length
            while (pos < length) {
                val c = searchWithin[pos]
                pos++
                when {
                    c == '\\' && EscapeUtils.isValidEscape(pos, searchWithin) -> {
                        // skip the escaped character
                        pos++
                    }
                    c == check -> {
                        return pos - 1
                    }
                    check == ')' && c == '(' -> {
                        // For parens, abort if we find a nested `(`
                        return -1
                    }
                    else -> {}
                }
            }
            return length
        }

        // Returns the index of the first unescaped ']' from start, -1 if an unescaped '[' comes
        // first, or buffer.length if neither appears. Unlike findTokenEnd it returns the bracket's
        // own index rather than one past it; "ab]" from 0 gives 2.
        @JvmStatic
        fun findBracketEnd(
            start: Int,
            buffer: CharSequence
        ): Int {
            var i = start
            while (i < buffer.length) {
                when (buffer[i]) {
                    '[' -> return -1
                    '\\' -> if (EscapeUtils.isValidEscape(i + 1, buffer)) {
                        i += 1
                    }
                    ']' -> return i
                    else -> {}
                }
                i++
            }
            return buffer.length
        }

        // Builds the stored entity from server JSON. The !! reads make a missing message, token,
        // actor type, actor id, actor display name, system message type or message type throw
        // NullPointerException, so only complete messages reach storage. The
        // internalConversationId argument is stored as accountId and also prefixes both keys.
        @JvmStatic
        fun toEntity(json: ChatMessageJson, internalConversationId: Long): ChatMessageEntity {
            // Example: argument 7, token abc and message id 42 give internalId 7@abc@42 and,
            // below, internalConversationId 7@abc.
            val key = "${internalConversationId}@${json.token}@${json.id}"
            val id = json.id
            val conversationId = "${internalConversationId}@${json.token}"
            val threadId = json.threadId
            val hasThread = json.hasThread
            val message = json.message!!
            val token = json.token!!
            val actorType = json.actorType!!
            val actorId = json.actorId!!
            val actorDisplayName = json.actorDisplayName!!
            val timestamp = json.timestamp
            val messageParameters = json.messageParameters

            val systemMessageType = json.systemMessageType!!
            val replyable = json.replyable
            // Only the parent's id is kept; the nested parent message is not stored with it.
            val parentId = json.parentMessage?.id
            val messageType = json.messageType!!
            val reactions = json.reactions
            val reactionsSelf = json.reactionsSelf
            val expirationTimestamp = json.expirationTimestamp
            val renderMarkdown = json.renderMarkdown
            val lastEditActorDisplayName = json.lastEditActorDisplayName
            val lastEditActorId = json.lastEditActorId
            val lastEditActorType = json.lastEditActorType
            val lastEditTimestamp = json.lastEditTimestamp
            val deleted = json.deleted
            val referenceId = json.referenceId
            val silent = json.silent
            val threadTitle = json.threadTitle
            val threadReplies = json.threadReplies

            // metaData may be absent, in which case every pinned field becomes null rather than
            // failing.
            val pinnedActorType = json.metaData?.pinnedActorType
            val pinnedActorId = json.metaData?.pinnedActorId
            val pinnedActorDisplayName = json.metaData?.pinnedActorDisplayName
            val pinnedAt = json.metaData?.pinnedAt
            val pinnedUntil = json.metaData?.pinnedUntil
            val sendAt = json.sendAt

            // Entities built here are always non-temporary with a null sendStatus. The
            // messageParameters cast to HashMap throws ClassCastException if the JSON layer
            // supplies another kind of Map.
            return ChatMessageEntity(
                internalId = key,
                accountId = internalConversationId,
                token = token,
                id = id,
                internalConversationId = conversationId,
                threadId = threadId,
                isThread = hasThread,
                actorDisplayName = actorDisplayName,
                message = message,
                actorId = actorId,
                actorType = actorType,
                deleted = deleted,
                expirationTimestamp = expirationTimestamp,
                isReplyable = replyable,
                isTemporary = false,
                lastEditActorDisplayName = lastEditActorDisplayName,
                lastEditActorId = lastEditActorId,
                lastEditActorType = lastEditActorType,
                lastEditTimestamp = lastEditTimestamp,
                markdown = renderMarkdown,
                messageParameters = messageParameters as HashMap<String, Map<String, String>>?,
                messageType = messageType,
                parent = parentId,
                // The server sends a count for each emoji; the stored lists keep that many unnamed actors.
                reactions = reactions?.mapValuesTo(LinkedHashMap()) { List(it.value) { "" } },
                reactionsSelf = reactionsSelf ?: ArrayList(),
                referenceId = referenceId,
                sendStatus = null,
                silent = silent,
                systemMessage = SystemMessageType(systemMessageType),
                threadTitle = threadTitle,
                threadReplies = threadReplies,
                timestamp = timestamp,
                pinnedActorType = pinnedActorType,
                pinnedActorId = pinnedActorId,
                pinnedActorDisplayName = pinnedActorDisplayName,
                pinnedAt = pinnedAt,
                pinnedUntil = pinnedUntil,
                sendAt = sendAt
            )
        }

        // Rebuilds the UI model from a stored entity as the reverse of toEntity. Reaction lists
        // collapse back to their sizes, so the counts survive the round trip while the placeholder
        // names are dropped. The model always gets readStatus NONE and isDownloadingVoiceMessage
        // false.
        @JvmStatic
        fun entityToModel(entity: ChatMessageEntity): ChatItem {
            val id = entity.id.toInt()
            val message = entity.message
            val token = entity.token
            val threadId = entity.threadId
            val hasThread = entity.isThread
            val actorType = entity.actorType
            val actorId = entity.actorId
            val actorDisplayName = entity.actorDisplayName
            val timestamp = entity.timestamp
            val messageParameters = entity.messageParameters

            // The system message type is read back from the stored wrapper's name.
            val systemMessageType = entity.systemMessage.name
            val replyable = entity.isReplyable
            val parentId = entity.parent
            val messageType = entity.messageType
            // Example: a stored list of three empty strings for one emoji becomes the count 3.
            val reactions = entity.reactions?.mapValues { it.value.size }
            val reactionsSelf = entity.reactionsSelf
            val expirationTimestamp = entity.expirationTimestamp
            val renderMarkdown = entity.markdown
            val lastEditActorDisplayName = entity.lastEditActorDisplayName
            val lastEditActorId = entity.lastEditActorId
            val lastEditActorType = entity.lastEditActorType
            val lastEditTimestamp = entity.lastEditTimestamp
            val deleted = entity.deleted
            val referenceId = entity.referenceId
            val isDownloadingVoiceMessage = false
            // Unlike jsonToModel, this path carries the entity's sendStatus into the model.
            val sendStatus = entity.sendStatus
            val status = ReadStatus.NONE
            val silent = entity.silent
            val threadTitle = entity.threadTitle
            val threadReplies = entity.threadReplies

            val pinnedActorType = entity.pinnedActorType
            val pinnedActorId = entity.pinnedActorId
            val pinnedActorDisplayName = entity.pinnedActorDisplayName
            val pinnedAt = entity.pinnedAt
            val pinnedUntil = entity.pinnedUntil
            val sendAt = entity.sendAt

            return ChatItem(
                deleted = deleted,
                id = id,
                conversationToken = token,
                threadId = threadId,
                hasThread = hasThread,
                threadTitle = threadTitle,
                threadReplies = threadReplies,
                actorType = actorType,
                actorId = actorId,
                actorDisplayName = actorDisplayName,
                timestamp = timestamp,
                message = message,
                messageParameters = messageParameters as Map<String?, Map<String?, String?>?>?,
                systemMessageType = systemMessageType,
                replyable = replyable,
                parentMessageId = parentId,
                readStatus = status,
                messageType = messageType,
                reactions = reactions,
                reactedSelf = reactionsSelf,
                expirationTimestamp = expirationTimestamp,
                markdown = renderMarkdown,
                lastEditActorDisplayName = lastEditActorDisplayName,
                lastEditActorId = lastEditActorId,
                lastEditActorType = lastEditActorType,
                lastEditTimestamp = lastEditTimestamp,
                isDownloadingVoiceMessage = isDownloadingVoiceMessage,
                referenceId = referenceId,
                sendStatus = sendStatus,
                silent = silent,
                pinnedActorType = pinnedActorType,
                pinnedActorId = pinnedActorId,
                pinnedActorDisplayName = pinnedActorDisplayName,
                pinnedAt = pinnedAt,
                pinnedUntil = pinnedUntil,
                sendAt = sendAt
            )
        }

        // Builds the UI model straight from JSON without the entity step. Nullable JSON fields
        // pass through without !!, reactions stay as the server's counts, and sendStatus and
        // readStatus are left to ChatItem's defaults.
        @JvmStatic
        fun jsonToModel(json: ChatMessageJson): ChatItem {
            val id = json.id.toInt()
            val message = json.message
            val token = json.token
            val threadId = json.threadId
            val hasThread = json.hasThread
            val actorType = json.actorType
            val actorId = json.actorId
            val actorDisplayName = json.actorDisplayName
            val timestamp = json.timestamp
            val messageParameters = json.messageParameters

            val systemMessageType = json.systemMessageType
            val replyable = json.replyable
            val parentId = json.parentMessage?.id
            val messageType = json.messageType
            val reactions = json.reactions
            val reactionsSelf = json.reactionsSelf
            val expirationTimestamp = json.expirationTimestamp
            val renderMarkdown = json.renderMarkdown
            val lastEditActorDisplayName = json.lastEditActorDisplayName
            val lastEditActorId = json.lastEditActorId
            val lastEditActorType = json.lastEditActorType
            val lastEditTimestamp = json.lastEditTimestamp
            val deleted = json.deleted
            val referenceId = json.referenceId
            val silent = json.silent
            val threadTitle = json.threadTitle
            val threadReplies = json.threadReplies

            val pinnedActorType = json.metaData?.pinnedActorType
            val pinnedActorId = json.metaData?.pinnedActorId
            val pinnedActorDisplayName = json.metaData?.pinnedActorDisplayName
            val pinnedAt = json.metaData?.pinnedAt
            val pinnedUntil = json.metaData?.pinnedUntil
            val sendAt = json.sendAt

            return ChatItem(
                deleted = deleted,
                id = id,
                conversationToken = token,
                threadId = threadId,
                hasThread = hasThread,
                threadTitle = threadTitle,
                threadReplies = threadReplies,
                actorType = actorType,
                actorId = actorId,
                actorDisplayName = actorDisplayName,
                timestamp = timestamp,
                message = message,
                messageParameters = messageParameters,
                systemMessageType = systemMessageType,
                replyable = replyable,
                parentMessageId = parentId,
                messageType = messageType,
                reactions = reactions,
                reactedSelf = reactionsSelf,
                expirationTimestamp = expirationTimestamp,
                markdown = renderMarkdown,
                lastEditActorDisplayName = lastEditActorDisplayName,
                lastEditActorId = lastEditActorId,
                lastEditActorType = lastEditActorType,
                lastEditTimestamp = lastEditTimestamp,
                isDownloadingVoiceMessage = false,
                referenceId = referenceId,
                silent = silent,
                pinnedActorType = pinnedActorType,
                pinnedActorId = pinnedActorId,
                pinnedActorDisplayName = pinnedActorDisplayName,
                pinnedAt = pinnedAt,
                pinnedUntil = pinnedUntil,
                sendAt = sendAt
            )
        }

        // Refreshes the backing store before reading count, so the decision uses the current
        // count; a count of zero or less returns the shared CountedList.EMPTY instead of this.
        @JvmStatic
        fun CountedList.nonEmptyOrDefault(): CountedList {
            val store = backing
            store.refresh()
            return if (store.count > 0) this else CountedList.EMPTY
        }

        // Closes the statement once a block has ended; a null statement does nothing. With a
        // pending cause, a failure in close is attached to that cause as suppressed, so the
        // original error stays the one the caller throws. Without a cause, a close failure
        // propagates.
        @JvmStatic
        fun closeResource(closeable: SQLiteStatement?, cause: Throwable?) {
            if (closeable != null) {
                if (cause != null) {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                } else {
                    closeable.close()
                }
            }
        }

        // Swallows checked exceptions from close, such as IOException, but rethrows
        // RuntimeException so programming errors still surface; Errors are not caught either.
        @JvmStatic
        fun Closeable?.closeQuietly() {
            if (this == null) {
                return
            }

            try {
                close()
            } catch (closeException: RuntimeException) {
                throw closeException
            } catch (ignore: Exception) { // checked close() exceptions handled quietly
            }
        }

        /**
         * Converts an int or long array held in a Serializable to a LongArray.
         *
         * @param serializableToConvert The serializable that should be converted. Supports both IntArrays and LongArrays
         * @return A LongArray if you give it a IntArray or LongArray otherwise null.
         */
        @JvmStatic
        fun toLongArray(serializableToConvert: Serializable?): LongArray? = when (serializableToConvert) {
            // check if it's a int array and handle it as a long array not to lose information
            is IntArray -> LongArray(serializableToConvert.size) { serializableToConvert[it].toLong() }

            is LongArray -> serializableToConvert

            // we don't know how to handle it and return null
            else -> null
        }

        // Copies until read returns -1 and writes only the count each read reported, so a short
        // read never writes stale buffer bytes. Neither stream is closed or flushed here.
        @JvmStatic
        @Throws(IOException::class)
        fun InputStream.copyStream(output: OutputStream) {
            val buffer = ByteArray(size = DEFAULT_BUFFER_SIZE)
            var bytes = read(buffer)
            while (bytes != -1) {
                output.write(buffer, 0, bytes)

                bytes = read(buffer)
            }
        }

        /**
         * Copies the given amount of bytes from `input` to `output`.
         *
         * @throws IOException if fewer bytes could be read from `input` than requested,
         * copy operation is canceled in that case
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyBytes(
            input: InputStream,
            output: OutputStream,
            length: Int
        ) {
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            // A length of zero or less skips the loop and copies nothing.
            var bytesToCopy = length

            while (bytesToCopy > 0) {
                // Each round asks for at most one buffer's worth. Example: length 10000 with the
                // 8192-byte default buffer asks for 8192 and then 1808.
                val maxBufferSize = min(bytesToCopy, DEFAULT_BUFFER_SIZE)
                val read = input.read(buffer, 0, maxBufferSize)
                // Any read that returns fewer bytes than requested, including -1 at end of stream,
                // aborts before that chunk is written, so output holds only the complete earlier
                // chunks.
                if (read != maxBufferSize) {
                    throw IOException(
                        "Failed to copy the given amount of bytes from the input" +
                                "stream to the output stream."
                    )
                }
                bytesToCopy -= read
                output.write(buffer, 0, read)
            }
        }

        // Wraps the three parts in a ChangeHandler; resolveSurfaceConfig passes a non-null
        // category here after its PRIV fallback.
        @JvmStatic
        fun newStreamSpec(
            configType: StreamCategory?,
            size: ComposeEditor,
            streamUseCase: EvalHtmlTask
        ): ChangeHandler {
            return ChangeHandler(configType, size, streamUseCase)
        }

        // Packs an exception into the ResultFailure form that throwIfError later unwraps and
        // rethrows.
        @JvmStatic
        fun wrapThrowable(exception: Throwable): ResultFailure {
            return ResultFailure(exception)
        }

        // Inflates layoutRes into the dialog's content layout as its single custom view. The
        // properties flag is set first. With dialogWrapContent, the vertical padding is zeroed and
        // a ViewAction is applied once the view has a size. A second call throws
        // IllegalStateException, and a null layoutRes throws NullPointerException from !!, both
        // after the flag and padding changes have already been made.
        @JvmStatic
        fun DialogHost.setCustomView(
            layoutRes: Int?,
            dialogWrapContent: Boolean
        ) {
            properties["md.custom_view_no_vertical_padding"] = true
            if (dialogWrapContent) {
                DialogHost.setVerticalPadding(this, 0)
            }
            val content = dialogLayout.contentLayout
            if (content.customView != null) {
                throw IllegalStateException("Custom view already set.")
            }
            val intValue = layoutRes!!
            // attachToRoot is false so the code can store the view as customView and then add it
            // itself.
            val inflated = LayoutInflater.from(content.context).inflate(intValue, content, false)
            content.customView = inflated
            content.addView(inflated)
            val customView = content.customView!!
            if (dialogWrapContent) {
                val action = ViewAction(4, this)
                // run at once if the view is already measured, otherwise after the next layout pass
                if (customView.measuredWidth > 0 && customView.measuredHeight > 0) {
                    action.invoke(customView)
                    return
                }
                customView.viewTreeObserver.addOnGlobalLayoutListener(LayoutWaitListener(customView, action, 1))
            }
        }

        /** Logs a caught failure under the app's own tag. */
        @JvmStatic
        fun logError(th: Throwable) {
            Log.e("TRuntime", th.message, th)
        }

        // Per-tag variant: the tag becomes TRuntime.<tag>, and the message is logged only when
        // Log.isLoggable allows ERROR for that full tag.
        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun logError(tag: String, msg: String, e: Exception?) {
            if (Log.isLoggable("TRuntime.$tag", Log.ERROR)) Log.e("TRuntime.$tag", msg, e)
        }

        // Calls String.format only after the isLoggable check passes, so disabled debug logging
        // does no formatting; the single arg fills one placeholder such as %s.
        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun logDebug(tag: String, message: String, arg: Any?) {
            if (Log.isLoggable("TRuntime.$tag", Log.DEBUG)) Log.d("TRuntime.$tag", String.format(message, arg))
        }

        /**
         * Get the String resource string.
         */
        @JvmStatic
        @Composable
        @ReadOnlyComposable
        fun getString2(resId: Int): String {
            return PlatformLocals.localResources.current.getString(resId)
        }

        // getString2 in its compiled form, for callers that hand over the composer themselves.
        @JvmStatic
        @OptIn(InternalComposeApi::class)
        fun getString2(resId: Int, composer: Composer): String {
            // Reading LocalConfiguration subscribes the caller to configuration changes, such as a
            // locale switch, even though only the Context resources are used for the lookup.
            composer.consume(LocalConfiguration)
            return composer.consume(LocalContext).resources.getString(resId)
        }

        // Same lookup as getString2, but it passes formatArgs to getString for formatting;
        // @ReadOnlyComposable lets composables call it without creating a group.
        @JvmStatic
        @Composable
        @ReadOnlyComposable
        fun getFormattedString(resId: Int, vararg formatArgs: Any?): String {
            return PlatformLocals.localResources.current.getString(resId, *formatArgs)
        }
    }
}
