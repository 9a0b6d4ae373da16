package polls

/** A room's shared poll as the shared-items list hands it on. */
typealias PollItem = shareditems.SharedPollItem
