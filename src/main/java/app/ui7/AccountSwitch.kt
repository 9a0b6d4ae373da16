package app.ui7

import app.search.UserManager
import users.User

/** The account chooser as the account switch (MultiActionTask kind 0) reads it: its user manager and its cookies. */
class CopyAlertFragment(val userManager: UserManager, val cookieManager: java.net.CookieManager)

/** The account chosen in the account chooser (MultiActionTask kind 0). */
class AppPref(val user: User)
