/*
 * One class takes several unrelated roles, and kind records which constructor set up the instance.
 * Each role reads value cast to the type it needs: a CallActivity for signaling settings, a
 * LinkedHashMap for the bitmap cache, a DatabaseCallback for the database hooks, a ByteArrayBuffer
 * for reading variable-length integers, a BottomSheetBehavior for sheet state, and an IntList for
 * the brand text. counter changes meaning by role: a STUN selector, a count of cache operations, a
 * running byte total, a target sheet state or a version. A method called on an instance built for
 * another role fails its cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.media3.extractor.ExtractorInput
import androidx.sqlite.db.SupportSQLiteDatabase
import app.animation.Migration
import app.avatar.SpreedUtils
import app.background.DatabaseCallback
import app.call.ErrorConsumer
import app.util4.NullChecks
import app.search.FunctionAdapter
import bounds.IndexChecks
import collect.IntList
import com.google.android.material.bottomsheet.BottomSheetBehavior
import database.DbWrapper
import disposables.Releasable
import extractor.ExtractorCallback
import imagecache.BitmapCache
import imagecache.BitmapEntry
import imagecache.BitmapKey
import imagecache.CachedBitmap
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.ref.WeakReference
import lambdas.SwitchLambda
import listeners.ErrorListener
import logging.LogUtils
import media.ByteArrayBuffer
import media.FourCC
import observers.ObserverSubject
import operators.CompletionOperator
import operators.SourceOperator
import org.webrtc.PeerConnection
import parcel.AnyHolder
import reactive.CompletionObserver
import reactive.FatalErrors
import reactive.ReactiveObserver
import release.ReleaseHelper
import repository.ApiService
import ru.pelrotra.talk.activities.CallActivity
import ru.pelrotra.talk.models.ExternalSignalingServer
import ru.pelrotra.talk.models.json.signaling.settings.SignalingSettingsOverall
import scheduling.ScheduledSubscription
import app.schedulers.UiSchedulers

class CompositeHandler : ReactiveObserver<Any>, ExtractorCallback, ErrorListener, BitmapCache {
    /**
     * Set by every constructor; toString reads it, and 4 selects the brand listing.
     */
    var kind = 0
    var value: Any? = null
    var counter = 0

    constructor(value: Any?, counter: Int, kind: Int) {
        this.kind = kind
        this.value = value
        this.counter = counter
    }

    constructor(holder: AnyHolder, counter: Int) {
        kind = 8
        NullChecks.checkNotNull(holder)
        value = holder
        this.counter = counter
    }

    /**
     * The kind comes from the first argument. A kind of 5 gets a StringBuilder, 12 gets the
     * LinkedHashMap the cache methods need, 7 leaves value null, and any other kind gets an 8-byte
     * buffer for readVarInt.
     */
    constructor(bytes: Int, initialRefCount: Byte) {
        kind = bytes
        if (bytes == 5) {
            counter = 0
            value = StringBuilder()
        } else if (bytes == 7) {
        } else if (bytes != 12) {
            value = ByteArrayBuffer(8)
        } else {
            value = LinkedHashMap<Any?, Any?>()
        }
    }

    /**
     * The brand array is copied, so later changes to the caller's array do not reach the list. A
     * null or empty array shares IntList.EMPTY.
     */
    constructor(supportedBrands: IntArray?, majorBrand: Int) {
        kind = 4
        counter = majorBrand
        val a2: IntList = if (supportedBrands != null) {
            if (supportedBrands.isEmpty()) IntList.EMPTY else IntList(supportedBrands.copyOf())
        } else {
            IntList.EMPTY
        }
        value = a2
    }

    constructor(endVersion: Int, migration: Migration?) {
        kind = 6
        counter = endVersion
        value = arrayOf(migration)
    }

    constructor(startVersion: Migration?, endVersion: Migration?) {
        kind = 6
        counter = 62
        value = arrayOf(startVersion, endVersion)
    }

    constructor(dbObserver: DatabaseCallback, it: Int) {
        kind = 3
        value = dbObserver
        kind = 3
        counter = it
    }

    constructor(endVersion: Int, aArr: Array<Migration?>?) {
        kind = 11
        counter = endVersion
        value = aArr
    }

    constructor(context: Boolean, mockRequestInterceptor: Boolean, isInMemoryDb: Boolean) {
        kind = 0
        // counter becomes 1 when any of the three flags is true, and 0 only when all are false.
        counter = if (!context && !mockRequestInterceptor && !isInMemoryDb) 0 else 1
    }


    /**
     * The settings are applied to the CallActivity held in value only when both ocs and its
     * settings are present. The capabilities request at the end runs either way, is retried up to
     * three times, runs on the io scheduler and delivers to ErrorConsumer on the main thread.
     */
    override fun onSignalingSettings(data: Any) {
        val signalingSettingsOverall = data as SignalingSettingsOverall
        val callActivity = value as CallActivity
        if (signalingSettingsOverall.ocs != null && signalingSettingsOverall.ocs!!.settings != null) {
            callActivity.externalSignalingServer = ExternalSignalingServer()
            // An external server counts only when both the server and the ticket are non-empty.
            // Otherwise the activity keeps the fresh empty ExternalSignalingServer set above, and
            // the flag is false.
            if (!TextUtils.isEmpty(signalingSettingsOverall.ocs!!.settings!!.externalSignalingServer) &&
                !TextUtils.isEmpty(signalingSettingsOverall.ocs!!.settings!!.externalSignalingTicket)
            ) {
                callActivity.externalSignalingServer = ExternalSignalingServer().apply {
                    externalSignalingServer =
                        signalingSettingsOverall.ocs!!.settings!!.externalSignalingServer
                    externalSignalingTicket =
                        signalingSettingsOverall.ocs!!.settings!!.externalSignalingTicket
                    federation = signalingSettingsOverall.ocs!!.settings!!.federation
                }
                callActivity.hasExternalSignalingServer = true
            } else {
                callActivity.hasExternalSignalingServer = false
            }
            Log.d(
                "CallActivity",
                "   hasExternalSignalingServer: " + callActivity.hasExternalSignalingServer
            )
            // A user ID of "?" or a missing ID skips the repository update, and the server is
            // stored only on the in-memory conversation user.
            if ("?" != callActivity.conversationUser.userId && callActivity.conversationUser.id != null) {
                Log.d(
                    "CallActivity",
                    "Update externalSignalingServer for: " + callActivity.conversationUser.id + " / " + callActivity.conversationUser.userId
                )
                val userManager = callActivity.userManager!!
                val id = callActivity.conversationUser.id!!
                val server = callActivity.externalSignalingServer!!
                val userSource = (userManager.userRepository as ApiService).getUserWithId(id)
                // The chain loads the user by ID, maps it through the update function bound to the
                // server and the user manager, and reduces the result to completion only.
                val updateFunction = FunctionAdapter(3, SwitchLambda(27, server, userManager))
                val updatedUser = SourceOperator(userSource, updateFunction, 1)
                val completion = CompletionOperator(updatedUser, 1)
                // Runs the update on the io scheduler
                val scheduler = Schedulers.io()
                al.c_2.b(scheduler, "scheduler is null")
                val observer: CompletionObserver = ObserverSubject()
                try {
                    val subscription = ScheduledSubscription(observer, completion)
                    observer.onSubscribe(subscription)
                    // The scheduled task is put into the subscription's task slot, so disposing
                    // the observer's subscription can also cancel the work on the io scheduler.
                    val scheduled = scheduler.scheduleDirect(subscription)
                    ReleaseHelper.replace(subscription.task, scheduled)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    FatalErrors.throwIfFatal(e)
                    val npe = NullPointerException("subscribeActual failed")
                    npe.initCause(e)
                    throw npe
                }
            } else {
                callActivity.conversationUser.externalSignalingServer = callActivity.externalSignalingServer
            }
            val i = counter
            if (signalingSettingsOverall.ocs!!.settings!!.stunServers != null) {
                val stunServers = signalingSettingsOverall.ocs!!.settings!!.stunServers
                // With counter 3, each STUN entry yields its list of URLs from component2,
                // skipping null lists. Otherwise each entry yields one URL from component1.
                // iceServers must be non-null in both cases.
                if (i == 3) {
                    for (stunServer in stunServers!!) {
                        val list = stunServer.component2()
                        if (list != null) {
                            for (next in list) {
                                LogUtils.logConcat("   STUN server url: ", next, "CallActivity")
                                callActivity.iceServers!!.add(PeerConnection.IceServer(next))
                            }
                        }
                    }
                } else if (signalingSettingsOverall.ocs!!.settings!!.stunServers != null) {
                    for (stunServer in stunServers!!) {
                        val url = stunServer.component1()
                        LogUtils.logConcat("   STUN server url: ", url, "CallActivity")
                        callActivity.iceServers!!.add(PeerConnection.IceServer(url))
                    }
                }
            }
            if (signalingSettingsOverall.ocs!!.settings!!.turnServers != null) {
                val it2 =
                    signalingSettingsOverall.ocs!!.settings!!.turnServers!!.iterator()
                while (it2.hasNext()) {
                    val turnServerItem =
                        it2.next()
                    // Each URL in a TURN entry becomes its own IceServer that shares the entry's
                    // third and fourth components.
                    val list: List<String>? = turnServerItem.component2()
                    val component3 = turnServerItem.component3()
                    val component4 = turnServerItem.component4()
                    if (list != null) {
                        for (str1 in list) {
                            LogUtils.logConcat("   TURN server url: ", str1, "CallActivity")
                            callActivity.iceServers!!.add(
                                PeerConnection.IceServer(
                                    str1,
                                    component3,
                                    component4
                                )
                            )
                        }
                    }
                }
            }
        }
        callActivity.ncApi!!
            .getCapabilities(callActivity.credentials, SpreedUtils.getCapabilitiesUrl(callActivity.baseUrl!!))
            .retry(3L)
            .subscribeOn(Schedulers.io())
            .observeOn(UiSchedulers.mainThread())
            .subscribe(ErrorConsumer(callActivity, 1))
    }

    @Synchronized
    override fun putBitmap(key: BitmapKey, value: Bitmap, extra: Map<Any, Any>, score: Int) {
        var list = (this.value as LinkedHashMap<Any?, Any?>).get(key) as ArrayList<Any?>?
        if (list == null) {
            list = ArrayList()
            (this.value as LinkedHashMap<Any?, Any?>).put(key, list)
        }
        val hashCode = System.identityHashCode(value)
        val entry = BitmapEntry(hashCode, WeakReference(value), extra as Map<String, Any>, score)
        val n = list.size

        // Entries are kept ordered by score, highest first; the new entry goes
        // before the first entry whose score is not higher than its own.
        var i = 0
        while (i < n) {
            val previous = list[i] as BitmapEntry

            // Skip entries with a higher score.
            if (score < previous.size) {
                i++
                continue
            }

            // If the entry at this position belongs to the same bitmap, we
            // replace it with the new one — otherwise, just insert the new
            // entry before the current one.
            if (previous.identityHashCode == hashCode && previous.bitmap.get() === value) {
                list[i] = entry
            } else {
                list.add(i, entry)
            }
            break
        }

        // If no appropriate position was found during the loop, add the new
        // entry at the end of the list.
        if (i >= n) {
            list.add(entry)
        }
        // The post-increment compares the old count. Since trimCache resets counter to 0, a trim
        // runs on the 11th put or get after the previous trim.
        if (counter++ >= 10) {
            trimCache()
        }
    }

    @Synchronized
    override fun removeBitmap(key: BitmapKey): Boolean {
        // Drops every entry for the key, and returns false when the key had none.
        return (this.value as LinkedHashMap<Any?, Any?>).remove(key) != null
    }

    override fun onSubscribe(d: Releasable) {
    }

    override fun onError(t: Throwable) {
        Log.e("CallActivity", t.message, t)
    }

    override fun onComplete() {
    }

    @Synchronized
    override fun getBitmap(key: BitmapKey): CachedBitmap? {
        // Because the list is sorted by score, the first entry whose bitmap is still alive is the
        // best live match. Cleared entries are skipped here but are removed only by trimCache.
        val list = (this.value as LinkedHashMap<Any?, Any?>).get(key) as ArrayList<Any?>?
            ?: return null
        var result: CachedBitmap? = null
        val n = list.size
        for (i in 0..<n) {
            val entry = list[i] as BitmapEntry
            val value = entry.bitmap.get()
            val cachedBitmap = if (value != null) CachedBitmap(value, entry.extras) else null
            if (cachedBitmap != null) {
                result = cachedBitmap
                break
            }
        }
        if (counter++ >= 10) {
            trimCache()
        }
        return result
    }

    @Synchronized
    override fun onTrimMemory(level: Int) {
        // Trims on level 10 and above, except level 20.
        if (level >= 10 && level != 20) {
            trimCache()
        }
    }

    /**
     * A one-entry list is dropped when its bitmap was collected, and so is an empty list. Longer
     * lists are compacted in place.
     */
    fun trimCache() {
        counter = 0
        val iterator = (value as LinkedHashMap<Any?, Any?>).values.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next() as ArrayList<Any?>
            if (value.size <= 1) {
                val entry = value.firstOrNull() as BitmapEntry?
                val ref = entry?.bitmap
                val value2 = ref?.get()
                if (value2 == null) {
                    iterator.remove()
                }
            } else {
                val n = value.size
                var j = 0
                for (i in 0..<n) {
                    // j counts removals so far, and i - j maps the original index onto the
                    // shrunken list. For example, [live, dead, dead, live] removes index 1 twice
                    // and leaves [live, live].
                    if ((value[i - j] as BitmapEntry).bitmap.get() == null) {
                        value.removeAt(i - j)
                        j++
                    }
                }
                if (value.isEmpty()) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Each hook wraps the raw database in DbWrapper before calling the DatabaseCallback in value.
     */
    fun onCreate(p: SupportSQLiteDatabase) {
        (value as DatabaseCallback).onCreate(DbWrapper(p))
    }

    fun onUpgrade(p: SupportSQLiteDatabase, i: Int, i1: Int) {
        migrate(p, i, i1)
    }

    fun onOpen(p: SupportSQLiteDatabase) {
        val callback = value as DatabaseCallback
        callback.onOpen(DbWrapper(p))
        // The raw database is stored on the callback only after its onOpen returns.
        callback.database = p
    }

    fun migrate(db: SupportSQLiteDatabase, startVersion: Int, endVersion: Int) {
        (value as DatabaseCallback).onUpgrade(DbWrapper(db), startVersion, endVersion)
    }

    /**
     * Reads one variable-length integer whose length is marked by leading zero bits in the first
     * byte. For example, 0x41 stops with mask 0x40 and one extra byte, keeps 0x01, and with a next
     * byte of 0x23 returns 0x0123 = 291.
     */
    fun readVarInt(input: ExtractorInput): Long {
        val buffer = value as ByteArrayBuffer
        input.readFully(buffer.data, 0, 1, false)
        val b = buffer.data[0].toInt() and 0xff
        // A zero first byte has no length marker. It returns Long.MIN_VALUE after consuming one
        // byte and leaves counter unchanged.
        if (b == 0) {
            return Long.MIN_VALUE
        }
        var mask = 0x80
        var prefixLength = 0
        // Count leading zeros in the prefix byte to determine
        // how many bytes are part of the VINT.
        while ((b and mask) == 0) {
            mask = mask shr 1
            prefixLength++
        }

        // Clear VINT_LENGTH bits from the first octet.
        var vintValue = (b and mask.inv()).toLong()
        // Read the remaining bytes to fill the buffer.
        input.readFully(buffer.data, 1, prefixLength, false)
        for (j in 0..<prefixLength) {
            vintValue =
                ((buffer.data[1 + j].toInt() and 0xff).toLong() + (vintValue shl 8))
        }
        // counter accumulates the total number of bytes consumed by successful reads.
        counter = prefixLength + 1 + counter
        return vintValue.toLong()
    }

    override fun onSheetStateChanged(peek: View): Boolean {
        (value as BottomSheetBehavior<*>).setState(counter)
        return true
    }

    override fun toString(): String {
        return when (kind) {
            4 -> {
                val supportedBrands = value as IntList
                val supportedBrandsList =
                    ArrayList<String?>(supportedBrands.size)
                for (i in 0..<supportedBrands.size) {
                    // Each brand code is printed as a four-character code, giving text such as
                    // UnsupportedBrands{major=..., compatible=[...]}.
                    IndexChecks.checkElementIndex(i, supportedBrands.size)
                    supportedBrandsList.add(
                        FourCC.format(
                            supportedBrands.values[i]
                        )
                    )
                }
                "UnsupportedBrands{major=" + FourCC.format(counter) + ", compatible=" + supportedBrandsList + "}"
            }
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun deleteDatabaseFile(fileName: String) {
            // The in-memory name matches case-insensitively, and no file is touched for it.
            if (fileName.equals(":memory:", ignoreCase = true)) {
                return
            }
            // Skip names that are blank once surrounding whitespace is trimmed.
            var i = 0
            var leftPad = 0
            var endPad = fileName.length - 1
            while (i <= endPad) {
                // While leftPad is 0, i moves past leading characters at or below a space. After
                // that, endPad moves back over trailing ones. For example, "  " ends with i = 2
                // and endPad = 1, which gives an empty slice.
                val index = if (leftPad == 0) i else endPad
                val match = fileName[index] <= ' '
                if (leftPad == 0) {
                    if (!match) {
                        leftPad = 1
                    } else {
                        i++
                    }
                } else {
                    if (!match) {
                        break
                    }
                    endPad--
                }
            }
            if (fileName.subSequence(i, endPad + 1).toString().length == 0) {
                return
            }
            Log.w("SupportSQLite", "deleting the database file: $fileName")
            // A failed delete is logged and not rethrown, so callers go on as if it had succeeded.
            try {
                SQLiteDatabase.deleteDatabase(File(fileName))
            } catch (e: Exception) {
                Log.w("SupportSQLite", "delete failed: ", e)
            }
        }
    }
}
