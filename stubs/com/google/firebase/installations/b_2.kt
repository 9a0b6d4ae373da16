package com.google.firebase.installations

import app.search.UserManager
import io.reactivex.rxjava3.functions.Supplier

/** A deferred-source supplier; kind 2 (the only one used) gives the manager's stream of all users, which picks an active one. */
class b_2(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Supplier<Any> {
    override fun get(): Any = (target as UserManager).observeAllUsers()
}
