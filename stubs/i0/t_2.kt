package i0

/** The R8 name AppUtils uses for app.dispatch3.TaskRunnable (kind 20 makes the AudioManager). */
typealias t_2 = app.dispatch3.TaskRunnable
