package lf

/** Play services' RuntimeExecutionException (stand-in): a failed task's error, rethrown. */
class RpcFailure(cause: Throwable) : RuntimeException(cause)
