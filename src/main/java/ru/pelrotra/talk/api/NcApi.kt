package ru.pelrotra.talk.api

import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url
import kotlin.coroutines.Continuation
import ru.pelrotra.talk.models.json.capabilities.CapabilitiesOverall
import ru.pelrotra.talk.models.json.chat.ChatOverall
import ru.pelrotra.talk.models.json.chat.ChatOverallSingleMessage
import ru.pelrotra.talk.models.json.conversations.RoomOverall
import ru.pelrotra.talk.models.json.generic.GenericOverall
import ru.pelrotra.talk.models.json.opengraph.ReferenceOverall
import ru.pelrotra.talk.models.json.status.StatusOverall
import ru.pelrotra.talk.models.json.threads.ThreadsOverall
import ru.pelrotra.talk.models.json.userprofile.UserProfileOverall
import ru.pelrotra.talk.polls.repositories.model.PollOverall
import ru.pelrotra.talk.translate.repositories.model.TranslationsOverall

/**
 * The Talk server's API (Retrofit): each call takes the Authorization header and the full URL that
 * the caller builds.
 */
interface NcApi {
    @GET
    fun getCapabilities(@Header("Authorization") authorization: String?, @Url url: String): Single<CapabilitiesOverall>

    @GET
    fun getUserProfile(@Header("Authorization") authorization: String?, @Url url: String): Single<UserProfileOverall>

    /** Translates [text] (POST /ocs/v2.php/translation/translate); a null [fromLanguage] lets the server detect it. */
    @POST
    suspend fun translateMessage(
        @Header("Authorization") authorization: String?,
        @Url url: String,
        @Query("text") text: String?,
        @Query("toLanguage") toLanguage: String?,
        @Query("fromLanguage") fromLanguage: String?,
    ): TranslationsOverall

    @FormUrlEncoded
    @POST
    fun sendChatMessage(
        @Header("Authorization") authorization: String?,
        @Url url: String,
        @Field("message") message: CharSequence,
        @Field("actorDisplayName") actorDisplayName: String?,
        @Field("replyTo") replyTo: Int?,
        @Field("silent") silent: Boolean,
        @Field("referenceId") referenceId: String,
    ): Observable<GenericOverall>

    @FormUrlEncoded
    @POST
    fun sendLocation(
        @Header("Authorization") authorization: String?,
        @Url url: String,
        @Field("objectType") objectType: String,
        @Field("objectId") objectId: String?,
        @Field("metaData") metaData: String?,
    ): Observable<GenericOverall>

    /** The room's scheduled messages (url: the room's schedule URL). */
    @GET
    suspend fun getScheduledMessages(@Header("Authorization") authorization: String?, @Url url: String): ChatOverall

    /** A room's threads (url: ApiUrls.threadsUrl). */
    @GET
    suspend fun getThreads(@Header("Authorization") authorization: String?, @Url url: String): ThreadsOverall

    /** The messages around one message of a room's chat (its URL ends in /{messageId}/context). */
    @GET
    suspend fun getChatContext(@Header("Authorization") authorization: String?, @Url url: String, @Query("limit") limit: Int): ChatOverall

    /** A room (its URL from SpreedUtils.buildUrl). */
    @GET
    suspend fun getRoom(@Header("Authorization") authorization: String?, @Url url: String): RoomOverall

    /** One message of a room's chat (its URL ends in /{messageId}). */
    @GET
    suspend fun getChatMessage(@Header("Authorization") authorization: String?, @Url url: String): ChatOverallSingleMessage

    /** Schedules a new message of a room (url: the room's schedule URL) for sendAt (epoch seconds). */
    @FormUrlEncoded
    @POST
    suspend fun scheduleMessage(
        @Header("Authorization") authorization: String?,
        @Url url: String,
        @Field("message") message: String,
        @Field("replyTo") replyTo: Int,
        @Field("silent") silent: Boolean,
        @Field("referenceId") referenceId: String,
        @Field("sendAt") sendAt: Long,
    ): GenericOverall

    /** Sets a scheduled message's text, send time (epoch seconds) and silent flag. */
    @FormUrlEncoded
    @PUT
    suspend fun updateScheduledMessage(
        @Header("Authorization") authorization: String?,
        @Url url: String,
        @Field("message") message: String,
        @Field("sendAt") sendAt: Long,
        @Field("silent") silent: Boolean,
    ): GenericOverall

    /** Resolves the link [reference] (url: the server's references/resolve API). */
    @GET
    suspend fun getReference(
        @Header("Authorization") authorization: String?,
        @Url url: String,
        @Query("reference") reference: String,
    ): ReferenceOverall

    @DELETE
    suspend fun deleteScheduledMessage(@Header("Authorization") authorization: String?, @Url url: String): GenericOverall

    /**
     * The account's own status (url: the user_status API). Written in the compiled form of a suspend
     * call, the caller's continuation last (Retrofit reads it so), for the callers that hand it in.
     */
    @GET
    fun getUserStatus(
        @Header("Authorization") authorization: String?,
        @Url url: String,
        continuation: Continuation<StatusOverall>,
    ): Any?

    /** A DELETE to a link the server gave (a notification action's). */
    @DELETE
    fun sendCommonDeleteRequest(@Header("Authorization") authorization: String?, @Url url: String): Observable<GenericOverall>

    /** The account's pending federation invitations (url: the federation invitation API). */
    @GET
    suspend fun getInvitations(@Header("Authorization") authorization: String?, @Url url: String): app.coroutines.InvitationsOverall

    /** Accepts a federation invitation (url: the invitation's URL, ending in its id). */
    @POST
    fun acceptInvitation(@Header("Authorization") authorization: String?, @Url url: String): Observable<GenericOverall>

    /** Rejects a federation invitation (url: the invitation's URL, ending in its id). */
    @DELETE
    fun rejectInvitation(@Header("Authorization") authorization: String?, @Url url: String): Observable<GenericOverall>

    /** Hides a pinned message for this account only (url: the message's URL ending in /pin/self). */
    @DELETE
    suspend fun hidePinnedMessage(@Header("Authorization") authorization: String?, @Url url: String): GenericOverall

    /** A room's shared items of [objectType] (url: the room's chat URL ending in /share), before [lastKnownMessageId]. */
    @GET
    fun getSharedItems(
        @Header("Authorization") authorization: String?,
        @Url url: String,
        @Query("objectType") objectType: String,
        @Query("lastKnownMessageId") lastKnownMessageId: Int?,
        @Query("limit") limit: Int,
    ): Observable<retrofit2.Response<ru.pelrotra.talk.models.json.chat.ChatShareOverall>>

    /** A POST to a link the server gave (a notification action's). */
    @POST
    fun sendCommonPostRequest(@Header("Authorization") authorization: String?, @Url url: String): Observable<GenericOverall>

    /** Brings back the account's status from before a status message (url: the user_status API's revert/{messageId}). */
    @DELETE
    fun revertStatus(@Header("Authorization") authorization: String?, @Url url: String): Observable<GenericOverall>

    /** Sets the account's own online status (url: the user_status API's status). */
    @FormUrlEncoded
    @PUT
    fun setStatusType(
        @Header("Authorization") authorization: String?,
        @Url url: String,
        @Field("statusType") statusType: String,
    ): Observable<GenericOverall>

    /** Sets the account's own status message (url: the user_status API's message/custom). */
    @FormUrlEncoded
    @PUT
    fun setCustomStatusMessage(
        @Header("Authorization") authorization: String?,
        @Url url: String,
        @Field("message") message: String,
    ): Observable<GenericOverall>

    /** The open (listed) conversations matching [searchTerm] (url: the conversation API's listed-room). */
    @GET
    suspend fun getOpenConversations(
        @Header("Authorization") authorization: String?,
        @Url url: String,
        @Query("searchTerm") searchTerm: String,
    ): ru.pelrotra.talk.models.json.conversations.RoomsOverall

    /** Sets the user's notification [level] in a room (url: the room's notify URL). */
    @FormUrlEncoded
    @POST
    suspend fun setNotificationLevel(
        @Header("Authorization") authorization: String?,
        @Url url: String,
        @Field("level") level: Int,
    ): GenericOverall

    /** Renames a room (url: the room's URL). */
    @FormUrlEncoded
    @PUT
    suspend fun renameRoom(
        @Header("Authorization") authorization: String?,
        @Url url: String,
        @Field("roomName") roomName: String,
    ): GenericOverall

    /** Bans an actor from a room (url: the ban API of the room). */
    @FormUrlEncoded
    @POST
    suspend fun banActor(
        @Header("Authorization") authorization: String?,
        @Url url: String,
        @Field("actorType") actorType: String,
        @Field("actorId") actorId: String,
        @Field("internalNote") internalNote: String,
    ): GenericOverall

    /** A poll (the poll API of a room). */
    @GET
    fun getPoll(@Header("Authorization") authorization: String?, @Url url: String): io.reactivex.rxjava3.core.Observable<PollOverall>

    /** Closes a poll; the answer holds the closed poll. */
    @DELETE
    fun closePoll(@Header("Authorization") authorization: String?, @Url url: String): io.reactivex.rxjava3.core.Observable<PollOverall>
}
