package app.search

/** The RxJava Function over a Kotlin function, kept in adapters. */
typealias FunctionAdapter = adapters.FunctionAdapter
