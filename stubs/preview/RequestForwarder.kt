package preview

/** A surface provider that hands the request on. */
typealias RequestForwarder = camera.RequestHandler
