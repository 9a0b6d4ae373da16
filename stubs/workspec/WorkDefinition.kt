package workspec

/** WorkManager's WorkSpec (app.compat2.p_2), as the foreground step of androidx.lifecycle.w0_2 names it. */
typealias WorkDefinition = app.compat2.p_2
