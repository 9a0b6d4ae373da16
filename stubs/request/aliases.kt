package request

/** Coil's request Options (the context and settings a key or fetch is made for). */
typealias RequestContext = coil.request.Options
