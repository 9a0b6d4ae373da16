package app.chat3

/** The chat's message input fragment, as app.mail.SuspendActionTask and app.chat3's listeners name it (Java lines name chat.EmojiInputFragment). */
typealias MessageHandler = chat.EmojiInputFragment

/** The same fragment as app.call.ChatStateHandler's edit-message kind names it. */
typealias InputHandler = chat.EmojiInputFragment

/** The same fragment as app.chat3.VoiceRecordTouchListener (the record button) names it. */
typealias ContentHelper = chat.EmojiInputFragment
