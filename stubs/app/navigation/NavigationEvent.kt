package app.navigation

/** androidx.navigationevent's NavigationEvent (a back gesture's progress) under the name the code uses. */
typealias NavigationEvent = androidx.navigationevent.NavigationEvent
