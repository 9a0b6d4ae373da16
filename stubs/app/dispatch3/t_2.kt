package app.dispatch3

/** kotlinx.coroutines' Handler dispatcher's delayed-resume Runnable under its R8 name, used only as a Runnable. */
typealias t_2 = java.lang.Runnable
