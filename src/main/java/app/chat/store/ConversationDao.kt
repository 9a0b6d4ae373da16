package app.chat.store

/** The chat's conversation store over its preference store (app.di.TalkComponent.createLocalStore). */
class ConversationDao(val preferenceStore: PreferenceStore)
