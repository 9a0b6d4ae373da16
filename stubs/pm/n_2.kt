package pm

import kotlinx.coroutines.Job

/** kotlinx.coroutines' ChildHandle (internal API there) under its R8 name, reduced to what callers read: its parent job. */
class n_2(@JvmField val parent: Job)
