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
import ru.pelrotra.talk.models.json.generic.GenericOverall
import ru.pelrotra.talk.models.json.status.StatusOverall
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

    /** The messages around one message of a room's chat (its URL ends in /{messageId}/context). */
    @GET
    suspend fun getChatContext(@Header("Authorization") authorization: String?, @Url url: String, @Query("limit") limit: Int): ChatOverall

    /** One message of a room's chat (its URL ends in /{messageId}). */
    @GET
    suspend fun getChatMessage(@Header("Authorization") authorization: String?, @Url url: String): ChatOverallSingleMessage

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

    /** A poll (the poll API of a room). */
    @GET
    fun getPoll(@Header("Authorization") authorization: String?, @Url url: String): io.reactivex.rxjava3.core.Observable<PollOverall>

    /** Closes a poll; the answer holds the closed poll. */
    @DELETE
    fun closePoll(@Header("Authorization") authorization: String?, @Url url: String): io.reactivex.rxjava3.core.Observable<PollOverall>
}
