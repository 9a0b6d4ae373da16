package coroutines

import ru.pelrotra.talk.api.NcApiCoroutines

/** The chat's repository over the suspend Talk API (app.di.TalkComponent). */
class CoroutinesRepository(val ncApiCoroutines: NcApiCoroutines)
