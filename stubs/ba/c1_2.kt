package ba

/** The R8 name ConstraintsTrackers uses for app.background.SuspendTask (kind 8 listens to a work spec's constraints). */
typealias c1_2 = app.background.SuspendTask
