package rl

/** kotlin.collections.ArrayDeque under its R8 name, used as a growable list. */
class h_2<E> : MutableList<E> by ArrayDeque()
