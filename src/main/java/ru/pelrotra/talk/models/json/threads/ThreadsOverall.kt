package ru.pelrotra.talk.models.json.threads

import ru.pelrotra.talk.models.json.generic.GenericMeta

/** GET .../chat/{token}/threads: one entry per thread of the room. */
data class ThreadsOverall(var ocs: ThreadsOcs? = null)

data class ThreadsOcs(var meta: GenericMeta? = null, var data: List<ThreadEntry>? = null)

data class ThreadEntry(var thread: ThreadInfo? = null)

/** A thread: its id (its first message's), its title and how many replies it has. */
data class ThreadInfo(var id: Long = 0, var title: String? = null, var numReplies: Int = 0)
