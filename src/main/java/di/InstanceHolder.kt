package di

/** The injector's factory type: a provider the generated graph builds its objects through. */
typealias InstanceHolder = dagger.internal.Factory<Any?>
