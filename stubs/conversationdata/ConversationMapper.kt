package conversationdata

/** A conversation mapping step of an RxJava chain, as a Kotlin function (kotlin.jvm.functions.Function1). */
typealias ConversationMapper = dm.c_2
