package h4

/** A Boolean cell an effect keeps between its runs, under its R8 name (app.call.SuspendTask kind 16): [a] is whether it ran before. */
class s1_2(@JvmField var a: Boolean = false)
