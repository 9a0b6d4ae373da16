package common

/** The name app.support.DispatchAdapter gives app.core2.PendingTask (kind 10: the CameraX shutdown's completer). */
typealias PendingTask = app.core2.PendingTask
