package coroutineimpl

/** The stdlib's ContinuationImpl (a suspend function's frame) under a readable name: vl.c_2's resume loop. */
typealias ContinuationImpl = vl.c_2
