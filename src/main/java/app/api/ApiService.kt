package app.api

/** The users store, under the name DeviceSupport gives it. */
typealias ApiService = repository.UserRepositoryImpl
