package reference

/** Stand-in for the reference DispatchLambda kind 24 wraps in a holder.ContextHolder. */
interface ContextRef
