package ru.pelrotra.talk.api

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import ru.pelrotra.talk.models.json.autocomplete.AutocompleteOverall

/** The Talk server's API in suspend form (Retrofit, built by app.di.TalkComponent). */
interface NcApiCoroutines {
    /** The users matching a search (url: the autocomplete API, ApiUtils.getRetrofitBucketForContactsSearch). */
    @GET
    suspend fun getContactsWithSearchParam(
        @Header("Authorization") authorization: String?,
        @Url url: String?,
        @Query("shareTypes[]") listOfShareTypes: List<String>,
        @QueryMap options: Map<String, @JvmSuppressWildcards Any>,
    ): AutocompleteOverall
}
