package app.navigation

/** Stand-in for androidx.navigationevent's NavigationEvent (a back gesture's progress; not served here). */
class NavigationEvent
