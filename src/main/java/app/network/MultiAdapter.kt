/*
 * Serves as one adapter whose behaviour depends on the integer type fixed at construction and the
 * target object that members cast to what they need. The secondary constructors set type 4 for an
 * HTTP client and type 6 for a byte buffer; the primary constructor accepts any type. The buffer
 * members share the ByteBuffer position: each read advances it, and skip moves it directly. The
 * bitmap cache members return nothing from get and false from remove, and only forward set to a
 * BitmapReader. resolveType and resolveTypes call each other recursively to rebuild generic types.
 */
package app.network

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.o1_2
import androidx.media3.common.C
import androidx.media3.decoder.CryptoConfig
import assistance.CallTimer
import assistance.TimerEvent
import bitmaps.BitmapCache
import bitmaps.BitmapKey
import bitmaps.BitmapReader
import bitmaps.CachedBitmap
import buffers.BufferReader
import camera.ComponentHolder
import com.bluelinelabs.logansquare.LoganSquare
import disposables.Disposable
import graphics.MathUtils
import app.account.HeaderList
import http.FormBody
import http.HttpClient
import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import messaging.MessageSender
import models.TypeVariableOwner
import models.WithdrawRequestAssistanceModel
import observers.Observer
import recording.RecordingController
import recording.RecordingFailure
import recording.RecordingSuccess
import ru.pelrotra.talk.models.domain.StopCallRecordingModel
import ru.pelrotra.talk.models.json.signaling.NCSignalingMessage
import state.State
import types.TypeFactory
import types.TypeVariableResolver
import types.WildcardTypeImpl
import websocket.SignalingWrapper
import websocket.WebSocketInstance

/**
 * The behaviour depends on [type]: 4 wraps an HTTP client, 5 observes stopping a call recording,
 * 6 reads from a big-endian byte buffer, and other types act on [target] as the member needs.
 */
class MultiAdapter(private val type: Int, private val target: Any?) :
  Observer<Any>, MessageSender, BitmapCache, BufferReader {

  constructor(okHttpClient: HttpClient) : this(4, okHttpClient)

  constructor(buffer: ByteBuffer) : this(6, buffer) {
    // This changes the caller's buffer itself, so every read decodes the most significant byte
    // first: bytes 00 00 01 02 read back as 258.
    buffer.order(ByteOrder.BIG_ENDIAN)
  }

  override fun onNext(value: Any) {
    when (type) {
      5 -> {
        val stopCallRecordingModel = value as StopCallRecordingModel
        // When success is false nothing is posted.
        if (stopCallRecordingModel.success) {
          (target as RecordingController).recordingState.post(RecordingSuccess)
        }
      }
      else -> {
        // The cast throws ClassCastException for any other value before the log line runs, and
        // this branch leaves target untouched.
        value as WithdrawRequestAssistanceModel
        Log.d("e", "withdrawRequestAssistance successful")
      }
    }
  }

  override fun skip(count: Int) {
    // Calling position through Buffer moves it relative to where it is now; a count that passes
    // the limit or goes below zero makes Buffer.position throw IllegalArgumentException.
    val buffer = target as ByteBuffer
    (buffer as Buffer).position(buffer.position() + count)
  }

  /**
   * remove returns false for any key, matching get below, which returns null.
   */
  override fun remove(key: BitmapKey): Boolean = false

  override fun onSubscribe(d: Disposable) {}

  override fun onComplete() {}

  override fun get(key: BitmapKey): CachedBitmap? = null

  override fun trimMemory(level: Int) {}

  override fun readInt(): Int = (target as ByteBuffer).int

  override fun getPosition(): Long = (target as ByteBuffer).position().toLong()

  /**
   * The signed int is widened and masked to its low 32 bits: bytes FF FF FF FF give -1, then
   * 4294967295.
   */
  override fun readUnsignedInt(): Long = (target as ByteBuffer).int.toLong() and 0xffffffffL

  /**
   * The size handed to the reader is computed from the bitmap by MathUtils.byteCount.
   */
  override fun set(key: BitmapKey, bitmap: Bitmap, extras: Map<String, Any>) {
    (target as BitmapReader).set(key, bitmap, extras, MathUtils.byteCount(bitmap))
  }

  override fun send(message: NCSignalingMessage) {
    val webSocket = target as WebSocketInstance
    try {
      // sendMessage runs only after serialization succeeds; an IOException from either call is
      // logged and the message is dropped without being rethrown.
      val serialized = LoganSquare.serialize(SignalingWrapper.wrap(message))
      webSocket.sendMessage(serialized)
    } catch (e: IOException) {
      Log.e("WebSocketInstance", "Failed to serialize signaling message", e)
    }
  }

  fun attach(holder: ComponentHolder) {}

  fun getSession(): CryptoConfig? = null

  fun getState(): State = target as State

  /** Posts to [url] asking the server to clear the site's cookies, returns the response body. */
  @Throws(IOException::class)
  fun postClearSiteData(url: String): String? {
    val builder = o1_2(4)
    builder.l0(url)
    val names = ArrayList<String>()
    val values = ArrayList<String>()
    // Both lists are empty, so the POST body has no form fields.
    builder.Z("POST", FormBody(names, values))
    (builder.Z as HeaderList).addHeader("Clear-Site-Data", "cookies")
    val request = builder.v()
    // use closes the response on both paths, including when the status check throws.
    return (target as HttpClient).newCall(request).execute().use { response ->
      if (!response.isSuccessful) {
        throw IOException("Unexpected code $response")
      }
      // A missing body gives null, not an empty string.
      response.body?.string()
    }
  }

  override fun onError(e: Throwable) {
    // Type 5 posts RecordingFailure to a RecordingController; any other type expects target to be
    // a CallTimer, unlike onNext, which does not use target in that branch.
    when (type) {
      5 -> {
        Log.e("h", "failure in CallStopRecordingObserver", e)
        (target as RecordingController).recordingState.post(RecordingFailure)
      }
      else -> {
        Log.e("e", "failure in WithdrawRequestAssistanceObserver", e)
        (target as CallTimer).assistanceState.post(TimerEvent)
      }
    }
  }

  fun getUuid(): UUID = C.UUID_NIL

  fun getVersion(): Int = 1

  override fun readUnsignedShort(): Int = (target as ByteBuffer).short.toInt() and 0xffff

  fun detach(holder: ComponentHolder) {}

  fun isSupported(name: String): Boolean = false

  /** Replaces type variables inside [type], also in owners, arguments, components and bounds. */
  fun resolveType(type: Type): Type {
    if (type is TypeVariable<*>) {
      val owner = target as TypeVariableOwner
      // Resolution is handed to the owner together with a resolver built from this variable and
      // that owner.
      return owner.resolve(type, TypeVariableResolver(type, owner))
    }
    if (type is ParameterizedType) {
      val ownerType = type.ownerType
      // Top-level types have no owner, and the null is kept.
      val resolvedOwner = if (ownerType == null) null else resolveType(ownerType)
      val rawType = resolveType(type.rawType)
      val arguments = resolveTypes(type.actualTypeArguments)
      // A raw Class reaches the final return unchanged, so the cast holds; List<T> with T mapped
      // to String becomes List<String>.
      return TypeFactory.parameterizedType(resolvedOwner, rawType as Class<*>, arguments)
    }
    if (type is GenericArrayType) {
      return TypeFactory.arrayType(resolveType(type.genericComponentType))
    }
    if (type is WildcardType) {
      val lowerBounds = type.lowerBounds
      val upperBounds = type.upperBounds
      // Both bound arrays are resolved, so ? extends T becomes ? extends String.
      return WildcardTypeImpl(resolveTypes(lowerBounds), resolveTypes(upperBounds))
    }
    // A Class or any other kind of type is returned as is, which ends the recursion.
    return type
  }

  fun resolveTypes(types: Array<Type>): Array<Type> {
    // Each element is resolved in order; an empty array gives an empty array.
    return Array(types.size) { i -> resolveType(types[i]) }
  }

  companion object {
    /** Sends a GET to [url] with the given authorization and OCS headers, returns the body. */
    @JvmStatic
    @Throws(IOException::class)
    fun fetchOcs(url: String, authorization: String): String? {
      val builder = o1_2(4)
      builder.l0(url)
      builder.U("Authorization", authorization)
      builder.U("OCS-APIRequest", "true")
      builder.U("Accept", "application/json")
      val request = builder.v()
      // Each call builds its own HttpClient instead of using a shared one.
      return HttpClient().newCall(request).execute().use { response ->
        if (!response.isSuccessful) {
          throw IOException("Unexpected code $response")
        }
        response.body?.string()
      }
    }
  }
}
