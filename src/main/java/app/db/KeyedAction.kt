package app.db

/** A connection step keyed by one string: DaoQueryCallback (kind 1 deletes an account's contacts). */
typealias KeyedAction = DaoQueryCallback
