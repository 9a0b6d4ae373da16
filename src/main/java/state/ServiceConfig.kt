package state

import call.WorkerPool

/** A service's settings: the [workerPool] it runs on (app.chat.Defaults.defaultConfig); only passed along. */
class ServiceConfig(val workerPool: WorkerPool)
