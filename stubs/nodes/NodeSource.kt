package nodes

/** Stand-in for the Compose node source a SwitchingHolder of kind 29 is built over; the holder only keeps it. */
interface NodeSource
