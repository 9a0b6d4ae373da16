package l0

/** WorkManager's main-thread executor under its R8 name, seen as the Executor it is. */
typealias e_2 = java.util.concurrent.Executor
