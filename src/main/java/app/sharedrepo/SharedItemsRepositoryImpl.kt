package app.sharedrepo

import app.chat4.ChatStateHandler
import utils.ApiUtils
import io.reactivex.Observable
import qp.o0_2
import repository.SharedItemsParameters
import repository.SharedItemsRepository
import ru.pelrotra.talk.api.NcApi
import shareditems.SharedItemType
import shareditems.SharedItemsPage
import java.text.DateFormat

/** A room's shared items from the Talk server, a page of 28 at a time (the page is built by ChatStateHandler kind 8). */
class SharedItemsRepositoryImpl(private val ncApi: NcApi, dateFormatter: DateFormat) : SharedItemsRepository(dateFormatter) {
    /** The items of [type] shared before the message [lastKnownMessageId] (null: the latest). */
    fun loadItems(parameters: SharedItemsParameters, type: SharedItemType, lastKnownMessageId: Int?): Observable<SharedItemsPage> =
        ncApi.getSharedItems(
            parameters.credentials,
            ApiUtils.getChatUrl(1, parameters.baseUrl, parameters.roomToken) + "/share",
            type.objectType,
            lastKnownMessageId,
            28,
        ).map { ChatStateHandler(this, parameters, type, 8).invoke(o0_2(it)) as SharedItemsPage }
}
