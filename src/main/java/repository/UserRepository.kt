package repository

/** The store of the app's users, as UserManager takes it. */
interface UserRepository
