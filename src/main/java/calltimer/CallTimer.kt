package calltimer

/** The call's assistance view model, under the name the Talk injector uses. */
typealias CallTimer = assistance.CallTimer
