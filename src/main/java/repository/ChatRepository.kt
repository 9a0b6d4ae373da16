package repository

/** The chat view model's server client, whose Talk API the share to note to self sends through (app.mail.ChatSendCoroutine). */
typealias ChatRepository = api.ApiClient
