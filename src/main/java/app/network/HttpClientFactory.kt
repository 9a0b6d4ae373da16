package app.network

/** The users DAO, under the name DeviceSupport gives it. */
typealias HttpClientFactory = repository.UsersDao
