package observers

/** ActionLambda's name for app.session.SessionLifecycleObserver. */
typealias LifecycleCallback = app.session.SessionLifecycleObserver
