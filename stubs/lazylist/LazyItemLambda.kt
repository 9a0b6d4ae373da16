package lazylist

/** A lazy list's key (or content type) lambda, item to key, under the name ui.input.ComposeLambda uses. */
typealias LazyItemLambda = (Any?) -> Any?
