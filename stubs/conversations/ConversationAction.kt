package conversations

/** A conversation action of an RxJava chain, as a Kotlin function (kotlin.jvm.functions.Function1). */
typealias ConversationAction = dm.c_2
