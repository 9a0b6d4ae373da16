package fb

/** WorkManager's ConstraintsState: whether a work spec's constraints are met (fb.a_2) or not (fb.b_2, with a stop reason). */
abstract class c_2
