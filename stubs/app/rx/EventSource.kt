package app.rx

/** An RxJava source under an invented name (app.support.ComponentRegistry kind 2 passes it through as its own mapping). */
interface EventSource
