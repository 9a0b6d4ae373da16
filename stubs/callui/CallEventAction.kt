package callui

/** A call-event action of an RxJava chain, as a Kotlin function (kotlin.jvm.functions.Function1). */
typealias CallEventAction = dm.c_2
