package app.call

/** RxJava's Predicate as a Kotlin function (answers a Boolean). */
typealias StreamFilter = dm.c_2

/** RxJava's flatMap mapper as a Kotlin function (answers an ObservableSource). */
typealias StreamMapper = dm.c_2
