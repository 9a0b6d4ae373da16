package call

/** A pool of [size] workers; only passed along (app.chat.Defaults gives 10 to its ServiceConfig). */
class WorkerPool(val size: Int)
