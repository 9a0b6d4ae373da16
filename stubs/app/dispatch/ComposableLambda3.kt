package app.dispatch

/** Compose runtime ComposableLambdaImpl(key, tracked, block) under a readable name: (block, tracked, key). */
open class ComposableLambda3(block: Any, tracked: Boolean, key: Int) : b3.j_2(block, tracked, key)
