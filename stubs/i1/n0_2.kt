package i1

import kotlinx.coroutines.Job

/** Compose foundation MutatorMutex.Mutator at the default priority: a is the job of the mutation. */
class n0_2(@JvmField val a: Job)
