package nodes

/**
 * Stand-in for the Compose node source a SwitchingHolder of kind 29 is built over: the holder
 * hands it to ActionRunner kind 7 as the t2.n1_2 callback it runs.
 */
interface NodeSource : t2.n1_2
