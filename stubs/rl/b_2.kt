package rl

/** Kotlin stdlib ListBuilder under its R8 name (internal to the stdlib): a list filled, then handed out. */
class b_2<E>(initialCapacity: Int = 10) : ArrayList<E>(initialCapacity)
