package listdata

/** A list loading step of an RxJava chain, as a Kotlin function (kotlin.jvm.functions.Function1). */
typealias ListLoader = dm.c_2
