package repository

/** The users store over the users DAO (its class is app.data.ApiService). */
typealias ApiService = app.data.ApiService
