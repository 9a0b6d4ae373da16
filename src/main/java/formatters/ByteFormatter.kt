package formatters

/** One byte as two lowercase hex digits is app.talk.TalkQueryDispatcher kind 24 (app.mail.ChatSendCoroutine's message reference). */
typealias ByteFormatter = app.talk.TalkQueryDispatcher
