package app.api

import ru.pelrotra.talk.api.NcApi

/** The Talk API the open-conversation list is loaded through (app.mail.loadOpenRooms). */
class ApiClient(val api: NcApi)
