package repository

import ru.pelrotra.talk.api.NcApi
import ru.pelrotra.talk.api.NcApiCoroutines

/** The chat's server side: the Talk API in its Rx and suspend forms (app.di.TalkComponent.createRemoteSource). */
class RemoteSource(val ncApi: NcApi, val ncApiCoroutines: NcApiCoroutines)
