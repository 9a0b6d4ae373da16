package app.inject

/** The injector's map of view model providers: Map<Class, javax.inject Provider>. */
typealias ProviderMap = Map<Class<*>, javax.inject.Provider<*>>
