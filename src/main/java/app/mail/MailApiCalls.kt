package app.mail

import adapter.MailApi
import app.auth.AuthSession

// The view model holds a MailApi instance; these reach the client's shared (static) calls through it.

fun MailApi.changeTag(session: AuthSession, messageId: Int, tagId: String, add: Boolean) =
    MailApi.changeTag(session, messageId, tagId, add)

fun MailApi.moveMessage(session: AuthSession, messageId: Int, destMailboxId: Int) =
    MailApi.moveMessage(session, messageId, destMailboxId)

fun MailApi.deleteMessage(session: AuthSession, messageId: Int) = MailApi.deleteMessage(session, messageId)

fun MailApi.sendOutboxMessage(session: AuthSession, outboxId: Int) = MailApi.sendOutboxMessage(session, outboxId)

fun MailApi.deleteOutboxMessage(session: AuthSession, outboxId: Int) = MailApi.deleteOutboxMessage(session, outboxId)

fun MailApi.getSettings(session: AuthSession): MailAppSettings = MailApi.getSettings(session)

fun MailApi.getFilters(session: AuthSession, accountId: Int): List<SieveRule> = MailApi.getFilters(session, accountId)

fun MailApi.parseAccount(json: vo.c_2): MailAccountSettings = MailApi.parseAccount(json)

fun MailApi.requestJson(client: fn.e0_2, url: String): Any = MailApi.requestJson(client, url)

fun MailApi.createHttpClient(session: AuthSession): fn.e0_2 = MailApi.createHttpClient(session)

fun MailApi.getBaseUrl(session: AuthSession): String = MailApi.getBaseUrl(session)
