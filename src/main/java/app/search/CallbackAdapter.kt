/*
 * Routes calls from many single-method callback interfaces to one target object. kind decides both
 * how target is cast and what is done with the value. Most methods switch on kind and send any
 * unlisted kind to an else branch, so the kind and target type paired at construction must match,
 * or the cast throws ClassCastException. UserManager builds its user chains from these adapters
 * through apply. The other methods forward editor content, media samples, permission results,
 * setting updates and window insets to their targets.
 */
package app.search

import activityresult.ResultCallback
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.webkit.PermissionRequest
import appcallbacks.BooleanCheck
import appcallbacks.StartupCallback
import appevents.AppEventCallback
import checks.CheckFunction
import converters.ItemConverter
import extractor.CaptionReader
import extractor.OutputTrack
import extractor.StreamMetadata
import extractor.TimeConverter
import graphics.InsetsValue
import holders.ReaderHolder
import inputconnection.CommitContentListener
import inputconnection.ContentInfoImpl
import inputcontent.ContentInfoHolder
import insets.InsetsImpl
import insets.InsetsListener
import insets.WindowInsetsHolder
import insetsanim.InsetsDispatcher
import insetsanim.InsetsTarget
import items.Item
import items.ItemFactory
import listeners.ValueListener
import mediautil.MediaUtil
import mediautil.ParsableBytes
import users.User
import payload.PayloadConsumer
import reactions.ReactionMapper
import reactive.ValueSource
import records.Record
import ru.pelrotra.talk.models.domain.ReactionAddedModel
import ru.pelrotra.talk.models.domain.ReactionDeletedModel
import ru.pelrotra.talk.settings.SettingsActivity
import ru.pelrotra.talk.utils.ImageEmojiEditText
import ru.torvanex.pelrotra.feature.talk.TalkCallActivity
import ru.torvanex.pelrotra.mobile.MainActivity
import rxfunctions.Action
import rxfunctions.MapFunction
import rxfunctions.ValueConsumer
import settingscallbacks.SettingsCallback
import state.StateFunction
import tracks.TrackHolder
import transformers.ModelTransformer
import userupdate.UserUpdateFunction
import values.MappedValue

// Shared adapter for many callback interfaces; kind selects the behaviour and the type of target.
class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : MapFunction,
    InsetsListener,
    CommitContentListener,
    ResultCallback,
    ValueConsumer,
    Action,
    TimeConverter,
    ValueListener,
    PayloadConsumer {

    override fun onValue(value: Any?) {
        val target = target
        when (kind) {
            23 -> {
                (target as StartupCallback).invoke(value)
                return
            }
            else -> {
                (target as AppEventCallback).invoke(value)
                return
            }
        }
    }

    /**
     * Kinds 17 and 18 both reach a SettingsCallback. Every other kind, including any unlisted one,
     * goes to a StateFunction.
     */
    override fun accept(value: Any?) {
        val target = target
        when (kind) {
            17 -> {
                (target as SettingsCallback).invoke(value)
                return
            }
            18 -> {
                (target as SettingsCallback).invoke(value)
                return
            }
            else -> {
                (target as StateFunction).invoke(value)
                return
            }
        }
    }

    /**
     * Kinds 2 and 4 run the CheckFunction but always return true, whatever it yields, while kind 5
     * returns the check's own result. The casts only narrow the type, so a target returning
     * another type fails at the cast. In UserManager, kind 6 carries the lambda's follow-up source
     * for a user list, kind 0 the Int from updating a user, kind 1 the stream that reloads users,
     * and kind 7 the updated User.
     */
    override fun apply(value: Any): Any? {
        return when (kind) {
            0 -> (target as UserManagerLambda).invoke(value) as Int?
            1 -> (target as UserManagerLambda).invoke(value) as ValueSource?
            2 -> {
                (target as CheckFunction).invoke(value)
                true
            }
            3 -> (target as UserUpdateFunction).invoke(value) as Int?
            4 -> {
                (target as CheckFunction).invoke(value)
                true
            }
            5 -> (target as CheckFunction).invoke(value) as Boolean?
            6 -> (target as UserManagerLambda).invoke(value) as ValueSource?
            7 -> (target as UserUpdateFunction).invoke(value) as User?
            10 -> (target as ReactionMapper).invoke(value) as ReactionDeletedModel?
            11 -> (target as ReactionMapper).invoke(value) as ReactionAddedModel?
            13 -> (target as BooleanCheck).invoke(value) as Boolean?
            14 -> (target as ItemConverter).invoke(value) as Item?
            15 -> (target as ItemFactory).invoke(value) as Item?
            26 -> (target as ModelTransformer).invoke(value) as Record?
            else -> (target as StateFunction).invoke(value) as MappedValue?
        }
    }

    /**
     * Takes rich content from the keyboard for an ImageEmojiEditText and returns true only when
     * the URI has been handed to the editor's listener.
     */
    override fun onCommitContent(inputContentInfo: ContentInfoHolder, flags: Int, opts: Bundle?): Boolean {
        val text = target as ImageEmojiEditText
        val contentInfo = inputContentInfo.impl as ContentInfoImpl
        // Bit 1 asks for read permission on the content URI.
        if ((flags and 1) != 0) {
            try {
                (contentInfo.info as InputContentInfo).requestPermission()
            } catch (e: Exception) {
                // A failed permission request rejects the content, so no URI the editor may be
                // unable to read goes on.
                return false
            }
        }
        // Permission is requested before this check, so it is asked for even when no listener is
        // set and false is returned.
        if (text.contentListener != null) {
            val onCommitContentListener = text.onCommitContentListener
            val contentUri: Uri = (contentInfo.info as InputContentInfo).contentUri
            onCommitContentListener.invoke(contentUri)
            return true
        }
        return false
    }

    // Maps a time in microseconds to a sample index inside the stream.
    override fun convert(timeUs: Long): Long {
        val metadata = target as StreamMetadata
        // The multiply comes before the divide so sample fractions are kept to the end. For
        // example, 1,500,000 microseconds at 48,000 Hz gives 72,000, and with 60,000 total samples
        // the clamp returns 59,999.
        return MediaUtil.clamp(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    /**
     * Kind 27 reads caption data into a ReaderHolder's outputs. Any other kind reads user data
     * into a TrackHolder's outputs, using the same time and bytes.
     */
    override fun consume(timeUs: Long, data: ParsableBytes) {
        when (kind) {
            27 -> {
                CaptionReader.consume(timeUs, data, (target as ReaderHolder).outputs as Array<OutputTrack>)
                return
            }
            else -> {
                CaptionReader.consumeUserData(timeUs, data, (target as TrackHolder).outputs as Array<OutputTrack>)
                return
            }
        }
    }

    override fun onResultReceived(result: Any?) {
        val target = target
        when (kind) {
            16 -> {
                val activity = target as TalkCallActivity
                val grants = result as Map<*, *>
                val permissionRequest: PermissionRequest? = activity.pendingPermissionRequest
                if (permissionRequest != null) {
                    // The pending request is cleared before it is answered, so a second result for
                    // it does nothing.
                    activity.pendingPermissionRequest = null
                    // Every requested permission must come back true. An empty map also passes,
                    // while a single false value denies the whole request.
                    if (grants.values.all { it as Boolean }) {
                        // Only the camera and microphone are granted, as when no permission was missing.
                        permissionRequest.grant(permissionRequest.resources.filter { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE || it == PermissionRequest.RESOURCE_AUDIO_CAPTURE }.toTypedArray())
                    } else {
                        permissionRequest.deny()
                    }
                }
                return
            }
            else -> {
                val activity = target as MainActivity
                val results = result as Map<*, *>
                Log.d("MainActivity", "Runtime permissions result: $results")
                // The stored callback runs whatever the grants were, then is dropped so it fires
                // once per request.
                val callback = activity.permissionResultCallback
                if (callback != null) {
                    callback.call()
                }
                activity.permissionResultCallback = null
                return
            }
        }
    }

    override fun run() {
        val activity = target as SettingsActivity
        // Re-applies the activity's current setting through its own update path.
        activity.updateSetting(activity.currentSetting)
    }

    /**
     * Merges the insets of two types, for both the current and the stable values. Only when either
     * merged value differs from the one cached on the dispatcher does it store the new pair and
     * push it to the listeners, walking the list from its end to its start.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsHolder): WindowInsetsHolder {
        val dispatcher = target as InsetsDispatcher
        val listeners = dispatcher.listeners
        val impl: InsetsImpl = insets.impl
        val systemInsets = InsetsValue.combine(impl.insetsOf(519), impl.insetsOf(64))
        val stableInsets = InsetsValue.combine(impl.stableInsetsOf(519), impl.stableInsetsOf(64))
        if (systemInsets != dispatcher.systemInsets || stableInsets != dispatcher.stableInsets) {
            dispatcher.systemInsets = systemInsets
            dispatcher.stableInsets = stableInsets
            for (i in listeners.size - 1 downTo 0) {
                val listener = listeners[i] as InsetsTarget
                listener.systemInsets = systemInsets
                listener.stableInsets = stableInsets
                listener.applyInsets()
            }
        }
        // The insets are returned unchanged; none are consumed here.
        return insets
    }
}
