package jobs

import kotlinx.coroutines.Job

/** A running block's job and the value it was started with. */
class JobHolder(val job: Job, val value: Any?)
