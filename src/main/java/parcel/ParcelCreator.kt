/*
 * Rebuilds objects from an Android Parcel for about thirty parcelable types, with the integer kind
 * fixed at construction choosing which wire format is read and which object is returned. The kinds
 * fall into two families. Positional kinds read fields in a fixed order and often mark an optional
 * nested object with a leading int. Tagged kinds read an object header that gives an end position,
 * then loop over numbered fields in any order and hand unknown numbers to the SharedHelpers skip
 * call. newArray uses the same kind numbers to make typed arrays, and the companion write method
 * produces the tagged layout that kind 18 reads back.
 */
package parcel

import android.accounts.Account
import android.app.PendingIntent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import androidx.versionedparcelable.ParcelImpl

import app.background.DavUtils

import app.lockscreen.SharedHelpers

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.ApiParcelConstructors
import com.google.android.gms.common.internal.InternalParcelConstructors

import helpers.HashUtil

import java.util.Locale

import options.SearchOptions

import pl.droidsonroids.gif.d_2

import events.UserEvent
import events.UserEventDetail

import files.ParcelableFile

import ru.pelrotra.talk.filebrowser.models.BrowserFile
import ru.pelrotra.talk.models.ExternalSignalingServer
import ru.pelrotra.talk.models.json.capabilities.Capabilities
import ru.pelrotra.talk.models.json.capabilities.ServerVersion
import ru.pelrotra.talk.models.json.generic.GenericMeta
import ru.pelrotra.talk.models.json.push.PushConfigurationState
import ru.pelrotra.talk.polls.repositories.model.PollOCS
import ru.pelrotra.talk.polls.repositories.model.PollOverall
import ru.pelrotra.talk.polls.repositories.model.PollResponse
import ru.pelrotra.talk.translate.repositories.model.Language
import ru.pelrotra.talk.translate.repositories.model.LanguagesData
import ru.pelrotra.talk.translate.repositories.model.LanguagesOCS
import ru.pelrotra.talk.translate.repositories.model.LanguagesOverall
import ru.pelrotra.talk.translate.repositories.model.TranslateData

import users.ConversationUser
import users.ServerConfigDetail

import app.util4.ClientPermission
import app.util4.ConnectionParams
import service.ExternalSite
import app.util4.ServiceFeature
import app.util4.ServiceRequest
import app.util4.ServiceResponse
import app.util4.ServiceResponseList
import app.util4.ServiceStatusRequest
import service.TaskListRecomposeLambda

import flags.ReadyFlag

import cache.BitmapKey

/** Shared creator for several parcelable types; [kind] selects which one is built. */
class ParcelCreator(
    @JvmField val kind: Int,
) : Parcelable.Creator<Any> {
    /**
     * Dispatches on kind and reads exactly the bytes of one object from the current parcel
     * position. Nested creators are called on the same parcel, so every branch must consume
     * precisely what its writer produced, or the next read by the caller will be misaligned.
     */
    override fun createFromParcel(parcel: Parcel): Any? =
        when (kind) {
            // Tagged format with four fields: a string, an int, an 8-byte long and a boolean. Each
            // local starts with a default (null, 0, -1, false) that is kept when its field is
            // absent.
            0 -> {
                // The returned end position bounds the field loop below, so fields of an enclosing
                // object are never consumed as part of this one.
                val end = SharedHelpers.readObjectHeader(parcel)
                var name: String? = null; var version = 0; var schemaVersion = -1L; var isLast = false
                // Fields may arrive in any order and may repeat, in which case the last occurrence
                // wins because each branch simply reassigns its local.
                while (parcel.dataPosition() < end) {
                    // Each field starts with a header int that the SharedHelpers readers take back
                    // as their second argument to learn how many bytes follow.
                    val h = parcel.readInt()
                    when (h.toChar()) {
                        '\u0001' -> name = SharedHelpers.readString(parcel, h)
                        '\u0002' -> version = SharedHelpers.readInt(parcel, h)
                        '\u0003' -> { SharedHelpers.enforceSize(parcel, h, 8); schemaVersion = parcel.readLong() }
                        '\u0004' -> isLast = SharedHelpers.readBoolean(parcel, h)
                        else -> SharedHelpers.skipUnknownField(parcel, h)
                    }
                }
                // Compares the final position with end once the loop stops. A field reader that
                // ran past the object's boundary is caught here rather than corrupting later
                // reads.
                SharedHelpers.checkNoOverread(parcel, end)
                // Feature is built from the collected locals, so any field missing from the parcel
                // keeps the default it was declared with above.
                Feature(name, version, schemaVersion, isLast)
            }
            // Positional format of one long followed by three nullable strings, read in the order
            // the writer emitted them.
            5 ->
                UserEvent(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            // Same layout as kind 5 (a long and three strings), but it produces a UserEventDetail
            // instead.
            6 ->
                UserEventDetail(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            // The ReadyFlag constructor reads from the parcel first, and then one more boxed value
            // is read with readValue. A value that is neither null nor an Integer fails the Int?
            // cast with ClassCastException.
            22 ->
                ReadyFlag(parcel).also { it.value = parcel.readValue(ReadyFlag::class.java.classLoader) as Int? }
            // Positional format. The assignments before stateId run first and set starting values,
            // then the reads below assign each property in the exact order the writer used.
            1 ->
                SearchOptions(0).apply {
                    alpha = 255
                    firstLimit = -2
                    secondLimit = -2
                    thirdLimit = -2
                    firstFlag = true
                    // stateId is the first value actually taken from the parcel. Reordering any of
                    // the following reads would shift every later field.
                    stateId = parcel.readInt()
                    // Each option is read as a Serializable and cast to Int?. A null entry becomes
                    // null, while a non-Integer object throws ClassCastException at the cast.
                    firstOption = parcel.readSerializable() as Int?
                    secondOption = parcel.readSerializable() as Int?
                    thirdOption = parcel.readSerializable() as Int?
                    fourthOption = parcel.readSerializable() as Int?
                    fifthOption = parcel.readSerializable() as Int?
                    sixthOption = parcel.readSerializable() as Int?
                    seventhOption = parcel.readSerializable() as Int?
                    alpha = parcel.readInt()
                    // The text and description strings are interleaved with the int fields here,
                    // so this block has to stay in step with the writer field by field.
                    text = parcel.readString()
                    firstLimit = parcel.readInt()
                    secondLimit = parcel.readInt()
                    thirdLimit = parcel.readInt()
                    firstDescription = parcel.readString()
                    secondDescription = parcel.readString()
                    descriptionId = parcel.readInt()
                    // The remaining options, two flags and the Locale are also Serializable reads,
                    // so each one carries its own type information in the stream.
                    eighthOption = parcel.readSerializable() as Int?
                    ninthOption = parcel.readSerializable() as Int?
                    tenthOption = parcel.readSerializable() as Int?
                    eleventhOption = parcel.readSerializable() as Int?
                    twelfthOption = parcel.readSerializable() as Int?
                    thirteenthOption = parcel.readSerializable() as Int?
                    fourteenthOption = parcel.readSerializable() as Int?
                    fifteenthOption = parcel.readSerializable() as Int?
                    sixteenthOption = parcel.readSerializable() as Int?
                    seventeenthOption = parcel.readSerializable() as Int?
                    firstFlag = parcel.readSerializable() as Boolean?
                    locale = parcel.readSerializable() as Locale?
                    secondFlag = parcel.readSerializable() as Boolean?
                    eighteenthOption = parcel.readSerializable() as Int?
                }
            // The parcel is passed straight to the d_2 constructor, which reads its own fields.
            2 -> d_2(parcel)
            // Optional nested objects use a presence int: zero means null, and any nonzero value
            // means the nested creator reads the object next. For example, an input of 0 yields
            // LanguagesOverall(null) after consuming four bytes.
            28 -> {
                val ocs =
                    if (parcel.readInt() != 0) {
                        LanguagesOCS.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                LanguagesOverall(ocs)
            }
            // There are two independent presence markers here, for meta and then data, and each is
            // read only after the object before it has been fully consumed.
            27 -> {
                val meta =
                    if (parcel.readInt() != 0) {
                        GenericMeta.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                LanguagesOCS(
                    meta,
                    if (parcel.readInt() != 0) {
                        LanguagesData.CREATOR.createFromParcel(
                            parcel
                        )
                    } else {
                        null
                    }
                )
            }
            // This branch reads a nullable Boolean followed by an optional list of Language
            // objects built with the nested creator.
            26 -> {
                // Encodes three states in one or two ints. The sequence 1,1 gives true and 1,0
                // gives false. A leading 0 gives null, and in that case no second int is read.
                val built = if (parcel.readInt() != 0) (parcel.readInt() != 0) else null
                val langs =
                    if (parcel.readInt() != 0) {
                        // The element count comes after the list's presence marker and sets the
                        // initial capacity of the list.
                        val size = parcel.readInt()
                        val out = ArrayList<Language>(size)
                        var i = 0
                        while (i != size) {
                            // appendFromParcel returns the updated index and the loop ends when
                            // that index equals size. A count of 0 therefore yields an empty list,
                            // which is different from a null list.
                            i = HashUtil.appendFromParcel(Language.CREATOR, parcel, out, i, 1)
                        }
                        // The filled list is returned as the value of the if expression and
                        // becomes the language list of LanguagesData.
                        out
                    } else {
                        null
                    }
                LanguagesData(built, langs)
            }
            // Four nullable strings are read positionally and passed to Language in that same
            // order.
            25 -> {
                val name = parcel.readString()
                val language = parcel.readString()
                val confidence = parcel.readString()
                val from = parcel.readString()
                Language(name, language, confidence, from)
            }
            // A required string is read first, then a count, then count pairs of required strings
            // that fill the map.
            24 -> {
                // The !! throws NullPointerException if the writer put a null string here. The
                // same holds for every key and value read below.
                val s = parcel.readString()!!
                val size = parcel.readInt()
                // A negative count makes the LinkedHashMap constructor throw
                // IllegalArgumentException before the loop runs.
                val map = LinkedHashMap<String, String>(size)
                // For example, a count of 2 reads k1,v1,k2,v2, which is four strings after the
                // count.
                for (i in 0 until size) {
                    val k = parcel.readString()!!
                    val v = parcel.readString()!!
                    // A repeated key replaces the earlier value but keeps its first position in
                    // iteration order.
                    map.put(k, v)
                }
                BitmapKey(s, map)
            }
            // Positional format that mixes strings, two longs and booleans. Each boolean is sent
            // as an int, and any nonzero value means true.
            23 -> {
                val uri = parcel.readString()
                val filename = parcel.readString()
                val path = parcel.readString()
                val id = parcel.readLong()
                val favorite = parcel.readLong()
                // Boolean fields are one int each, so 0 gives false while 1 or any other nonzero
                // value gives true.
                val fileEtag = (parcel.readInt()) != 0
                val width = parcel.readString()
                val checked = (parcel.readInt()) != 0
                val thirdPartyAttrs = (parcel.readInt()) != 0
                val canWrite = (parcel.readInt()) != 0
                val contentAuthority = parcel.readString()
                val fileId = (parcel.readInt()) != 0
                // The twelve values go to BrowserFile in the same order they were read.
                BrowserFile(uri, filename, path, id, favorite, fileEtag, width, checked, thirdPartyAttrs, canWrite, contentAuthority, fileId)
            }
            // Reading is delegated entirely to the creator of the versioned-parcelable wrapper.
            21 ->
                ParcelImpl.CREATOR.createFromParcel(parcel)
            // ParcelableFile reads itself through its parcel constructor.
            7 -> ParcelableFile(parcel)
            // PollOverall wraps an optional PollOCS behind a presence int, and kind 8 in turn
            // wraps an optional PollResponse the same way.
            9 -> {
                val r =
                    if (parcel.readInt() != 0) {
                        PollOCS.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                PollOverall(r)
            }
            8 -> {
                val ocs =
                    if (parcel.readInt() != 0) {
                        PollResponse.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                PollOCS(ocs)
            }
            // Tagged format with field 1 as an int and field 2 as a string. If field 2 is absent,
            // the string stays null.
            3 -> {
                val end = SharedHelpers.readObjectHeader(parcel)
                var count = 0; var urn: String? = null
                while (parcel.dataPosition() < end) {
                    val h = parcel.readInt()
                    when (h.toChar()) {
                        '\u0001' -> count = SharedHelpers.readInt(parcel, h)
                        '\u0002' -> urn = SharedHelpers.readString(parcel, h)
                        else -> SharedHelpers.skipUnknownField(parcel, h)
                    }
                }
                SharedHelpers.checkNoOverread(parcel, end)
                // The object is built through the ApiParcelConstructors factory rather than a
                // constructor call.
                ApiParcelConstructors.scope(count, urn)
            }
            // Tagged format: an int code, a message string, and two nested parcelables each read
            // with its own creator. Any of them that is missing keeps its null or 0 default.
            4 -> {
                val end = SharedHelpers.readObjectHeader(parcel)
                var statusCode = 0; var statusMessage: String? = null; var pi: PendingIntent? = null; var res: AnyHolder? = null
                while (parcel.dataPosition() < end) {
                    val h = parcel.readInt()
                    when (h.toChar()) {
                        '\u0001' -> statusCode = SharedHelpers.readInt(parcel, h)
                        '\u0002' -> statusMessage = SharedHelpers.readString(parcel, h)
                        '\u0003' -> pi = SharedHelpers.readParcelable(parcel, h, PendingIntent.CREATOR)
                        '\u0004' -> res = SharedHelpers.readParcelable(parcel, h, AnyHolder.CREATOR)
                        else -> SharedHelpers.skipUnknownField(parcel, h)
                    }
                }
                SharedHelpers.checkNoOverread(parcel, end)
                // The four collected values are handed to the status factory in field order.
                ApiParcelConstructors.status(statusCode, statusMessage, pi, res)
            }
            // Positional format: an id long, five nullable strings, three optional nested objects
            // behind presence ints, another string, one more optional object, and two trailing
            // booleans stored as ints.
            20 -> {
                val id = parcel.readLong()
                val token = parcel.readString()
                val userId = parcel.readString()
                val displayName = parcel.readString()
                val baseUrl = parcel.readString()
                val accountName = parcel.readString()
                val pushConfig =
                    if (parcel.readInt() != 0) {
                        PushConfigurationState.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                val caps =
                    if (parcel.readInt() != 0) {
                        Capabilities.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                val ver =
                    if (parcel.readInt() != 0) {
                        ServerVersion.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                // This string sits between the ServerVersion and ExternalSignalingServer blocks,
                // so it must be read at exactly this point in the sequence.
                val br = parcel.readString()
                val ext =
                    if (parcel.readInt() != 0) {
                        ExternalSignalingServer.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                // The last two values are ints turned into booleans, where any nonzero value gives
                // true.
                val l = parcel.readInt() != 0
                val c = parcel.readInt() != 0
                ServerConfigDetail(id, token, userId, displayName, baseUrl, accountName, pushConfig, caps, ver, br, ext, l, c)
            }
            // This layout matches kind 20 except for the first value, which here is a nullable
            // long with its own presence marker.
            19 -> {
                // A leading 0 gives a null id and no long is read. Any nonzero value is followed
                // by the long itself.
                val id = if (parcel.readInt() !=0) parcel.readLong() else null
                val userId = parcel.readString()
                val displayName = parcel.readString()
                val baseUrl = parcel.readString()
                val accountName = parcel.readString()
                val gsttoken = parcel.readString()
                val pushConfig =
                    if (parcel.readInt() != 0) {
                        PushConfigurationState.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                val caps =
                    if (parcel.readInt() != 0) {
                        Capabilities.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                val ver =
                    if (parcel.readInt() != 0) {
                        ServerVersion.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                val br = parcel.readString()
                val ext =
                    if (parcel.readInt() != 0) {
                        ExternalSignalingServer.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                val l = parcel.readInt() != 0
                val c = parcel.readInt() != 0
                ConversationUser(id, userId, displayName, baseUrl, accountName, gsttoken, pushConfig, caps, ver, br, ext, l, c)
            }
            // Tagged format for ServiceRequest, the same layout the companion write method
            // produces. Field numbers run from 1 to 15, and number 9 falls through to the
            // unknown-field skip.
            18 -> {
                val end = SharedHelpers.readObjectHeader(parcel)
                // When field 7 is absent, extras stays an empty Bundle rather than null.
                var extras: Bundle? = Bundle()
                // When their fields are absent, scopes and defaultFeatures keep the ServiceRequest
                // defaults.
                var scopes: Array<Scope>? = ServiceRequest.DEFAULT_SCOPES
                var defaultFeatures: Array<Feature>? = ServiceRequest.DEFAULT_FEATURES
                var callingPackage: String? = null
                var binder: IBinder? = null
                var account: Account? = null
                var tag: String? = null
                var version = 0
                var serviceId = 0
                var clientVersion = 0
                var requestFlag = false
                var requestMode = 0
                var secondaryFlag = false
                // apiFeatures takes the value defaultFeatures holds at declaration time. A later
                // field 10 therefore changes defaultFeatures only, and when field 11 is absent
                // apiFeatures stays ServiceRequest.DEFAULT_FEATURES.
                var apiFeatures: Array<Feature>? = defaultFeatures
                while (parcel.dataPosition() < end) {
                    val h = parcel.readInt()
                    when (h.toChar()) {
                        '\u0001' -> version = SharedHelpers.readInt(parcel, h)
                        '\u0002' -> serviceId = SharedHelpers.readInt(parcel, h)
                        '\u0003' -> clientVersion = SharedHelpers.readInt(parcel, h)
                        '\u0004' -> callingPackage = SharedHelpers.readString(parcel, h)
                        '\u0005' -> {
                            // The size comes from the field header. A size of zero means the
                            // writer left no binder, and the result is null.
                            val size = SharedHelpers.readHeaderSize(parcel, h)
                            val start = parcel.dataPosition()
                            if (size == 0) {
                                binder = null
                            } else {
                                binder = parcel.readStrongBinder()
                                // Moving the position to start + size places the parser right
                                // after the field, even if the binder read used fewer bytes than
                                // the header declared.
                                parcel.setDataPosition(start + size)
                            }
                        }
                        '\u0006' ->
                            scopes = SharedHelpers.readTypedArray(parcel, h, Scope.CREATOR)
                        '\u0007' ->
                            extras = SharedHelpers.readBundle(parcel, h)
                        '\u0008' ->
                            account =
                                SharedHelpers.readParcelable(
                                    parcel, h, Account.CREATOR
                                )
                        '\u000A' -> defaultFeatures = SharedHelpers.readTypedArray(parcel, h, Feature.CREATOR)
                        '\u000B' -> apiFeatures = SharedHelpers.readTypedArray(parcel, h, Feature.CREATOR)
                        '\u000C' -> requestFlag = SharedHelpers.readBoolean(parcel, h)
                        '\u000D' -> requestMode = SharedHelpers.readInt(parcel, h)
                        '\u000E' -> secondaryFlag = SharedHelpers.readBoolean(parcel, h)
                        '\u000F' -> tag = SharedHelpers.readString(parcel, h)
                        else -> SharedHelpers.skipUnknownField(parcel, h)
                    }
                }
                // The object is only built after the bounds check, so an over-read stops here
                // before any object is created.
                SharedHelpers.checkNoOverread(parcel, end)
                // The constructor's argument order differs from the field-number order, with
                // defaultFeatures and apiFeatures coming after account.
                ServiceRequest(
                    version, serviceId, clientVersion, callingPackage, binder, scopes, extras, account,
                    defaultFeatures, apiFeatures, requestFlag, requestMode, secondaryFlag, tag
                )
            }
            // Tagged format with a nested ClientPermission, two booleans, an int and two optional
            // int arrays.
            17 -> {
                val end = SharedHelpers.readObjectHeader(parcel)
                var ignore = false
                var skip: IntArray? = null
                var ignoreTwins = 0
                var exclude: IntArray? = null
                var highToLow = false
                var cp: ClientPermission? = null
                while (parcel.dataPosition() < end) {
                    val h = parcel.readInt()
                    when (h.toChar()) {
                        '\u0001' ->
                            cp =
                                SharedHelpers.readParcelable(parcel, h, ClientPermission.CREATOR)
                        '\u0002' -> ignore = SharedHelpers.readBoolean(parcel, h)
                        '\u0003' -> highToLow = SharedHelpers.readBoolean(parcel, h)
                        '\u0004' -> {
                            // A zero-size field gives a null array. Otherwise createIntArray reads
                            // the array and the position is realigned to the end of the field.
                            val size = SharedHelpers.readHeaderSize(parcel, h)
                            val start = parcel.dataPosition()
                            if (size == 0) {
                                skip = null
                            } else {
                                // createIntArray reads a length followed by that many ints.
                                skip = parcel.createIntArray()
                                parcel.setDataPosition(start + size)
                            }
                        }
                        '\u0005' -> ignoreTwins = SharedHelpers.readInt(parcel, h)
                        '\u0006' -> {
                            // This uses the same size, read and realign steps as field 4, applied
                            // to the exclude array.
                            val size = SharedHelpers.readHeaderSize(parcel, h)
                            val start = parcel.dataPosition()
                            if (size == 0) {
                                exclude = null
                            } else {
                                exclude = parcel.createIntArray()
                                parcel.setDataPosition(start + size)
                            }
                        }
                        else -> SharedHelpers.skipUnknownField(parcel, h)
                    }
                }
                // Constructor arguments are in a different order from the field numbers, so
                // highToLow is passed before skip.
                SharedHelpers.checkNoOverread(parcel, end)
                ConnectionParams(cp, ignore, highToLow, skip, ignoreTwins, exclude)
            }
            // Tagged format whose field 4 is itself a ConnectionParams, decoded by kind 17 through
            // ConnectionParams.CREATOR.
            16 -> {
                val end = SharedHelpers.readObjectHeader(parcel)
                var max = 0; var bundle: Bundle? = null
                var features: Array<Feature>? = null
                var connectionParams: ConnectionParams? = null
                while (parcel.dataPosition() < end) {
                    val h = parcel.readInt()
                    when (h.toChar()) {
                        '\u0001' -> bundle = SharedHelpers.readBundle(parcel, h)
                        '\u0002' ->
                            features = SharedHelpers.readTypedArray(parcel, h, Feature.CREATOR)
                        '\u0003' -> max = SharedHelpers.readInt(parcel, h)
                        '\u0004' ->
                            connectionParams =
                                SharedHelpers.readParcelable(parcel, h, ConnectionParams.CREATOR)
                        else -> SharedHelpers.skipUnknownField(parcel, h)
                    }
                }
                SharedHelpers.checkNoOverread(parcel, end)
                // TaskListRecomposeLambda is created empty and then has its four properties
                // assigned, instead of receiving them through a constructor.
                TaskListRecomposeLambda().also {
                    it.bundle = bundle
                    it.features = features
                    it.max = max
                    it.connectionParams = connectionParams
                }
            }
            // Tagged format of three ints and two booleans. Absent fields stay at 0 or false.
            15 -> {
                val end = SharedHelpers.readObjectHeader(parcel)
                var originIds = 0; var targetId = 0; var lookupId = 0; var checkNotify = false; var notifyUser = false
                while (parcel.dataPosition() < end) {
                    val h = parcel.readInt()
                    when (h.toChar()) {
                        '\u0001' -> originIds = SharedHelpers.readInt(parcel, h)
                        '\u0002' -> checkNotify = SharedHelpers.readBoolean(parcel, h)
                        '\u0003' -> notifyUser = SharedHelpers.readBoolean(parcel, h)
                        '\u0004' -> targetId = SharedHelpers.readInt(parcel, h)
                        '\u0005' -> lookupId = SharedHelpers.readInt(parcel, h)
                        else -> SharedHelpers.skipUnknownField(parcel, h)
                    }
                }
                SharedHelpers.checkNoOverread(parcel, end)
                // Argument order is the three ints first and then the two booleans, which differs
                // from the field numbering.
                ClientPermission(originIds, targetId, lookupId, checkNotify, notifyUser)
            }
            // Tagged format with two ints, an Account and a nested sign-in account, each
            // parcelable read with its own creator.
            14 -> {
                val end = SharedHelpers.readObjectHeader(parcel)
                var pi = 0; var opt: Account? = null; var rt = 0
                var ext: GoogleSignInAccount? = null
                while (parcel.dataPosition() < end) {
                    val h = parcel.readInt()
                    when (h.toChar()) {
                        '\u0001' -> pi = SharedHelpers.readInt(parcel, h)
                        '\u0002' -> opt = SharedHelpers.readParcelable(parcel, h, Account.CREATOR)
                        '\u0003' -> rt = SharedHelpers.readInt(parcel, h)
                        '\u0004' ->
                            ext = SharedHelpers.readParcelable(parcel, h, GoogleSignInAccount.CREATOR)
                        else -> SharedHelpers.skipUnknownField(parcel, h)
                    }
                }
                SharedHelpers.checkNoOverread(parcel, end)
                // Construction goes through the InternalParcelConstructors factory, which takes
                // the values in field order.
                InternalParcelConstructors.resolveAccountRequest(pi, opt, rt, ext)
            }
            // Tagged format with nine fields. Fields 4 and 5 must be exactly 8-byte longs, which
            // the enforceSize call before each readLong requires.
            13 -> {
                val end = SharedHelpers.readObjectHeader(parcel)
                var state = 0; var p1l = 0; var p2l = 0; var idx = 0
                var p3: Long = 0; var cap: Long = 0
                // op starts at -1, so a missing field 9 shows up as -1 rather than 0.
                var f: String? = null; var msg: String? = null; var op = -1
                while (parcel.dataPosition() < end) {
                    val h = parcel.readInt()
                    when (h.toChar()) {
                        '\u0001' -> state = SharedHelpers.readInt(parcel, h)
                        '\u0002' -> p1l = SharedHelpers.readInt(parcel, h)
                        '\u0003' -> p2l = SharedHelpers.readInt(parcel, h)
                        '\u0004' -> { SharedHelpers.enforceSize(parcel, h, 8); p3 = parcel.readLong() }
                        '\u0005' -> { SharedHelpers.enforceSize(parcel, h, 8); cap = parcel.readLong() }
                        '\u0006' -> f = SharedHelpers.readString(parcel, h)
                        '\u0007' -> msg = SharedHelpers.readString(parcel, h)
                        '\u0008' -> idx = SharedHelpers.readInt(parcel, h)
                        '\u0009' -> op = SharedHelpers.readInt(parcel, h)
                        else -> SharedHelpers.skipUnknownField(parcel, h)
                    }
                }
                // The nine values are passed on in a different order from the field numbers. For
                // example, idx (field 8) comes before op (field 9).
                SharedHelpers.checkNoOverread(parcel, end)
                ServiceFeature(state, p1l, p2l, p3, cap, f, msg, idx, op)
            }
            // Tagged format whose long field is held in a local named h. For that reason the
            // header int here is p instead of h.
            12 -> {
                val end = SharedHelpers.readObjectHeader(parcel)
                // Field 3 is the only 8-byte value in this format, and the others are an int, a
                // string, an int and a boolean.
                var f: String? = null; var h: Long = 0; var tk = 0; var ex = 0; var cf = false
                while (parcel.dataPosition() < end) {
                    val p = parcel.readInt()
                    when (p.toChar()) {
                        '\u0001' -> tk = SharedHelpers.readInt(parcel, p)
                        '\u0002' -> f = SharedHelpers.readString(parcel, p)
                        '\u0003' -> { SharedHelpers.enforceSize(parcel, p, 8); h = parcel.readLong() }
                        '\u0004' -> ex = SharedHelpers.readInt(parcel, p)
                        '\u0005' -> cf = SharedHelpers.readBoolean(parcel, p)
                        else -> SharedHelpers.skipUnknownField(parcel, p)
                    }
                }
                SharedHelpers.checkNoOverread(parcel, end)
                ServiceStatusRequest(f, h, tk, ex, cf)
            }
            // Tagged format with an int and an optional typed list of ServiceFeature objects, each
            // decoded through kind 13's creator.
            11 -> {
                val end = SharedHelpers.readObjectHeader(parcel)
                var s = 0; var in2: ArrayList<ServiceFeature>? = null
                while (parcel.dataPosition() < end) {
                    val h = parcel.readInt()
                    when (h.toChar()) {
                        '\u0001' -> s = SharedHelpers.readInt(parcel, h)
                        '\u0002' -> {
                            val creator = ServiceFeature.CREATOR
                            val size = SharedHelpers.readHeaderSize(parcel, h)
                            val start = parcel.dataPosition()
                            if (size == 0) {
                                in2 = null
                            } else {
                                // createTypedArrayList reads the element count and each element
                                // through the creator. The position is then realigned to the end
                                // of the field.
                                in2 = parcel.createTypedArrayList(creator)
                                parcel.setDataPosition(start + size)
                            }
                        }
                        else -> SharedHelpers.skipUnknownField(parcel, h)
                    }
                }
                SharedHelpers.checkNoOverread(parcel, end)
                ServiceResponseList(s, in2)
            }
            // Tagged format with an int, a binder, a nested parcelable and two booleans.
            10 -> {
                val end = SharedHelpers.readObjectHeader(parcel)
                var res: AnyHolder? = null; var a = false; var b = false
                var gsttoken: IBinder? = null; var n = 0
                while (parcel.dataPosition() < end) {
                    val h = parcel.readInt()
                    when (h.toChar()) {
                        '\u0001' -> n = SharedHelpers.readInt(parcel, h)
                        '\u0002' -> {
                            val sz = SharedHelpers.readHeaderSize(parcel, h)
                            val start = parcel.dataPosition()
                            // A zero-size field gives a null binder without reading anything from
                            // the parcel.
                            gsttoken = if (sz == 0) null else parcel.readStrongBinder()
                            // The position is realigned whether or not a binder was read. With sz
                            // of 0 this leaves the position where it was.
                            parcel.setDataPosition(start + sz)
                        }
                        '\u0003' -> res = SharedHelpers.readParcelable(parcel, h, AnyHolder.CREATOR)
                        '\u0004' -> a = SharedHelpers.readBoolean(parcel, h)
                        '\u0005' -> b = SharedHelpers.readBoolean(parcel, h)
                        else -> SharedHelpers.skipUnknownField(parcel, h)
                    }
                }
                SharedHelpers.checkNoOverread(parcel, end)
                // The factory receives the int first, then the binder, the nested value and the
                // two booleans.
                InternalParcelConstructors.resolveAccountResponse(n, gsttoken, res, a, b)
            }
        else -> {
                // Every kind not listed above, including any out-of-range number, is read as two
                // nullable strings for TranslateData.
                val up = parcel.readString()
                val trg = parcel.readString()
                TranslateData(up, trg)
            }
        }

    /**
     * newArray uses the same kind numbers as createFromParcel. Changing a kind in one place means
     * changing it in both.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        // Each branch returns an array of the given size filled with nulls. For example, kind 0
        // with size 3 gives three null Feature slots.
        0 -> arrayOfNulls<Feature>(size)
        5 -> arrayOfNulls<UserEvent>(size)
        6 -> arrayOfNulls<UserEventDetail>(size)
        22 -> arrayOfNulls<ReadyFlag>(size)
        1 -> arrayOfNulls<SearchOptions>(size)
        2 -> arrayOfNulls<d_2>(size)
        28 -> arrayOfNulls<LanguagesOverall>(size)
        27 -> arrayOfNulls<LanguagesOCS>(size)
        26 -> arrayOfNulls<LanguagesData>(size)
        25 -> arrayOfNulls<Language>(size)
        24 -> arrayOfNulls<BitmapKey>(size)
        23 -> arrayOfNulls<BrowserFile>(size)
        21 -> arrayOfNulls<ParcelImpl>(size)
        7 -> arrayOfNulls<ParcelableFile>(size)
        9 -> arrayOfNulls<PollOverall>(size)
        8 -> arrayOfNulls<PollOCS>(size)
        3 -> arrayOfNulls<Scope>(size)
        4 -> arrayOfNulls<Status>(size)
        20 -> arrayOfNulls<ServerConfigDetail>(size)
        19 -> arrayOfNulls<ConversationUser>(size)
        18 -> arrayOfNulls<ServiceRequest>(size)
        17 -> arrayOfNulls<ConnectionParams>(size)
        16 -> arrayOfNulls<TaskListRecomposeLambda>(size)
        15 -> arrayOfNulls<ClientPermission>(size)
        14 -> arrayOfNulls<ExternalSite>(size)
        13 -> arrayOfNulls<ServiceFeature>(size)
        12 -> arrayOfNulls<ServiceStatusRequest>(size)
        11 -> arrayOfNulls<ServiceResponseList>(size)
        10 -> arrayOfNulls<ServiceResponse>(size)
        else -> arrayOfNulls<TranslateData>(size)
    }

    /**
     * The companion holds the writer for the tagged ServiceRequest layout that kind 18 reads.
     */
    companion object {
        /** Writes [src] as a safe-parcel object with numbered fields. */
        @JvmStatic
        fun write(
            src: ServiceRequest,
            target: Parcel,
            flags: Int,
        ) {
            // beginParcelHeader returns a position that has to be given back to endParcelHeader
            // once all fields are written, which closes the object.
            val s = DavUtils.beginParcelHeader(target, 20293)
            // beT and nsT are reused temporaries for the int values written after each field
            // header.
            var beT: Int; var nsT: Int
            beT = src.version
            // Each int field is written as a header call with the field number and 4, followed by
            // the int itself. This matches the int readers in kind 18.
            DavUtils.writePackedShorts(target, 1, 4)
            target.writeInt(beT)
            nsT = src.serviceId
            DavUtils.writePackedShorts(target, 2, 4)
            target.writeInt(nsT)
            nsT = src.clientVersion
            DavUtils.writePackedShorts(target, 3, 4)
            target.writeInt(nsT)
            // The calling package is field 4. The reader treats it as a nullable string.
            DavUtils.writeStringField(target, src.callingPackage, 4)
            val wt = src.binder
            // Field 5 is written only when a binder exists. Without it the reader sees no field 5
            // and leaves its binder null.
            if (wt != null) {
                val pos = DavUtils.beginParcelHeader(target, 5)
                target.writeStrongBinder(wt)
                DavUtils.endParcelHeader(target, pos)
            }
            // Scopes, default features and API features go out as typed arrays under numbers 6, 10
            // and 11. No field 9 is written, which lines up with the reader having no branch for
            // it.
            DavUtils.writeParcelableArray(target, 6, src.scopes, flags)
            DavUtils.writeBundleField(target, 7, src.extras)
            DavUtils.writeParcelableField(target, 8, src.account, flags)
            DavUtils.writeParcelableArray(target, 10, src.defaultFeatures, flags)
            DavUtils.writeParcelableArray(target, 11, src.apiFeatures, flags)
            // Booleans are written as ints, 1 or 0, with a size of 4, and the reader's boolean
            // branches for fields 12 and 14 decode them.
            nsT = if (src.requestFlag) 1 else 0
            DavUtils.writePackedShorts(target, 12, 4)
            target.writeInt(nsT)
            beT = src.requestMode
            DavUtils.writePackedShorts(target, 13, 4)
            target.writeInt(beT)
            nsT = if (src.secondaryFlag) 1 else 0
            DavUtils.writePackedShorts(target, 14, 4)
            target.writeInt(nsT)
            DavUtils.writeStringField(target, src.tag, 15)
            // Closes the object using the position saved at the start. The tag at 15 must be
            // written before this call so that it lands inside the object.
            DavUtils.endParcelHeader(target, s)
        }
    }
}
