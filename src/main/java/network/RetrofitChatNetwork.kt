package network

import ru.pelrotra.talk.api.NcApi

/** The chat's server side: the Talk API. */
class RetrofitChatNetwork(val api: NcApi)
