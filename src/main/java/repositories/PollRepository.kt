package repositories

import ru.pelrotra.talk.api.NcApi

/** The polls of the chat server, over its API (the Talk injector builds it over NcApi). */
class PollRepository(val ncApi: NcApi)
