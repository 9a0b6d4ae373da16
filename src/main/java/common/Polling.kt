package common

/** The gate of the support tab's background polling (TaskLoadCoroutine skips its rounds while it is off). */
var pollingEnabled: Boolean = true
