package m1

/** Compose foundation's drag scope under its R8 name: the receiver drag blocks run in. */
interface t_2
