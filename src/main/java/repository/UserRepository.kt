package repository

/** The store of the app's users, as UserManager takes it (its interface is app.data.ApiRepository). */
typealias UserRepository = app.data.ApiRepository
