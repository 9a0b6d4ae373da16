package store

import ru.pelrotra.talk.api.NcApi

/** The chat message store's server side over the Talk API (app.di.TalkComponent.createChatRepository). */
class FlowMapper(val ncApi: NcApi)
