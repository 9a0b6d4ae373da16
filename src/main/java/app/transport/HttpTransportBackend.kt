/*
 * A single callback object whose constructor type and target pick what each interface method does
 * with target. invoke updates a ChatItemState by type, map chooses a mapper by type, and the other
 * overrides each cast target to one fixed class. send is the one large path: it posts a
 * gzip-compressed JSON body and returns a TransportResponse. That response holds the status code,
 * a redirect URL for 301, 302 and 307 responses, or the nextRequestMillis parsed from a 200
 * response body.
 */
package app.transport

import android.text.Editable
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter

import app.schedule.TransportResponse

import com.google.firebase.encoders.EncodingException

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import app.actions.StateAction
import app.backend.TransportConfig
import app.calls.CallParams
import app.camera.TextureViewPreview
import app.emoji.Emoji
import app.encoding.EncodedPayload
import app.encoding.JsonReader2
import app.events.BackgroundCallback
import app.filters.FileFilter
import app.logging.AppUtils
import app.mapping.ValueMapper
import app.picker.OnEmojiClickListener
import app.shared.WorkTagDao
import app.sites.SiteEntry
import app.sourcemapping.SourceMapper
import app.sources.StreamSourceFactory
import app.streams.StreamSource
import conversation2.RenameConversationDialog
import app.ui.binding.MultiHolder
import app.ui8.ResponseMappers
import ru.pelrotra.talk.chat.ChatActivity
import ru.pelrotra.talk.conversationinfo.ConversationInfoActivity
import ru.pelrotra.talk.utils.EmojiTextInputEditText
import talk.callbacks.StatusCodeMapper
import talk.callbacks.DetailsResult
import talk.callbacks.CheckResult

// Holds one of several callbacks; type selects what invoke and map do with target.
class HttpTransportBackend(@JvmField val type: Int, @JvmField val target: Any?) : StateAction, OnEmojiClickListener,
    ValueMapper, SourceMapper, CallbackToFutureAdapter.Resolver<Void>, BackgroundCallback,
    ActivityResultCallback<ActivityResult> {

    /**
     * The updater is not stored; only type and target reach the primary constructor.
     */
    constructor(updater: ChatItemStateUpdater, target: Any?, type: Int) : this(type, target)

    // Always builds the action that leaves the state untouched.
    constructor(updater: ChatItemStateUpdater, target: Any?, value: Long) : this(2, target)

    /**
     * Appends one space to the end of the rename dialog's input. When editableText is null,
     * nothing changes.
     */
    override fun onEmojiClick(emoji: Emoji) {
        val dialog = target as RenameConversationDialog
        val binding = dialog.binding
        val editable: Editable? =
            (binding.input as EmojiTextInputEditText)
                .editableText
        editable?.append(" ")
    }

    /**
     * requests.primary must be the target URL, secondary an optional API key and tertiary the
     * payload to encode. IOExceptions raised after the body is written reach the caller.
     */
    @Throws(IOException::class)
    fun send(
        requests: MultiHolder
    ): TransportResponse {
        val config = target as TransportConfig
        val url = requests.primary as URL
        val requestTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }
        val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // config.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(config.readTimeout)
        connection.setDoOutput(true)
        // Redirects are not followed here, so a 3xx status can be returned to the caller together
        // with its Location URL.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is set only when the key is non-null.
        val apiKey = requests.secondary as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        val tag = "CctTransportBackend"
        // ConnectException and UnknownHostException are both IOException subclasses, so they must
        // be caught before the IOException clause to be reported as 500 and not 400.
        try {
            // Nested use blocks close the gzip stream first. This writes the gzip trailer, so the
            // whole compressed body is sent before the response code is read.
            connection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    config.dataEncoder.encode(
                        requests.tertiary as EncodedPayload,
                        BufferedWriter(OutputStreamWriter(gzipOutputStream))
                    )
                }
            }
        } catch (e: ConnectException) {
            AppUtils.logError(tag, "Couldn't open connection, returning with 500", e)
            return TransportResponse(
                HttpURLConnection.HTTP_INTERNAL_ERROR,
                null,
                0L
            )
        } catch (e: UnknownHostException) {
            AppUtils.logError(tag, "Couldn't open connection, returning with 500", e)
            return TransportResponse(
                HttpURLConnection.HTTP_INTERNAL_ERROR,
                null,
                0L
            )
        } catch (e: EncodingException) {
            AppUtils.logError(tag, "Couldn't encode request, returning with 400", e)
            return TransportResponse(
                HttpURLConnection.HTTP_BAD_REQUEST,
                null,
                0L
            )
        } catch (e: IOException) {
            // Any other IOException while writing the body is reported as 400, with the same
            // message as an encoding failure.
            AppUtils.logError(tag, "Couldn't encode request, returning with 400", e)
            return TransportResponse(
                HttpURLConnection.HTTP_BAD_REQUEST,
                null,
                0L
            )
        }
        // This call is outside the try, so a failure while reading the status propagates from send
        // and is not mapped to a TransportResponse.
        val responseCode: Int = connection.getResponseCode()
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        AppUtils.logDebug(tag, "Content-Type: %s", connection.getHeaderField("Content-Type"))
        AppUtils.logDebug(tag, "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // For 302, 301 and 307 the Location header becomes the redirect URL. If the header is
        // missing, URL(null) throws MalformedURLException out of send.
        if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == 307) {
            val redirect: String? = connection.getHeaderField("Location")
            return TransportResponse(
                responseCode, URL(
                    redirect
                ), 0L
            )
        }
        // Every other non-200 code is returned with no redirect and a delay of 0.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return TransportResponse(responseCode, null, 0L)
        }
        return connection.getInputStream().use { inputStream ->
            val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            stream.use { reader ->
                val response = JsonReader2.parse(BufferedReader(InputStreamReader(reader)))
                TransportResponse(responseCode, null, response.nextRequestMillis)
            }
        }
    }

    /**
     * A resultCode of -1 (Activity.RESULT_OK) passes the returned intent data to
     * CallParams(activity, 9). Any other code only logs an error.
     */
    override fun onActivityResult(result: ActivityResult) {
        val activity = target as ConversationInfoActivity

        val showResult = CallParams(activity, 9)
        when (result.resultCode) {
            -1 -> {
                showResult(
                    result.data
                )
                return
            }
        }
        Log.e(ChatActivity.TAG, "resultCode for received intent was != ok")
    }

    /**
     * Type 0 stores target as the state's siteEntry. Type 1 adds the filter's amounts to the
     * running totals: for example, a primaryTotal of 5 plus a primaryAmount of 3 gives 8. Every
     * other type, including the 2 set by the Long constructor, leaves the state unchanged.
     */
    override fun invoke(state: Any?) {
        when (this.type) {
            0 -> {
                val g = target as SiteEntry
                (state as ChatItemState).siteEntry = g
                return
            }

            1 -> {
                val c = target as FileFilter
                val i = state as ChatItemState
                i.primaryTotal += c.primaryAmount
                i.secondaryTotal += c.secondaryAmount
                return
            }

            else -> {
                return
            }
        }
    }

    /**
     * The completer is stored in nextFrameCompleter so the preview can complete it later. The
     * returned string is the label that CallbackToFutureAdapter uses to describe the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        val preview = target as TextureViewPreview
        preview.nextFrameCompleter.set(completer)
        return "textureViewImpl_waitForNextFrame"
    }

    /**
     * Types 7 and 8 run a StatusCodeMapper, and types 9 and 10 run a ResponseMappers; these four
     * paths throw NullPointerException on a null input because of f!!. Every other type looks up
     * target as a WorkTagDao by reflection Type, and that path accepts null.
     */
    override fun map(f: Any?): Any? {
        when (this.type) {
            7 -> {
                val b = target as StatusCodeMapper
                return b.invoke(f!!) as CheckResult
            }

            8 -> {
                val b = target as StatusCodeMapper
                return b.invoke(f!!) as DetailsResult
            }

            9 -> {
                val w = target as ResponseMappers
                return w.invoke(f!!) as String
            }
            10 -> {
                val w = target as ResponseMappers
                return w.invoke(f!!) as List<*>
            }

            else -> {
                val w = target as WorkTagDao
                return w.forType(f as Type?)
            }
        }
    }

    /**
     * Delegates to the StreamSourceFactory target and casts the result to a nullable StreamSource.
     */
    override fun apply(param: Any?): StreamSource? {
        val factory = target as StreamSourceFactory
        return factory.invoke(param) as StreamSource?
    }

}
