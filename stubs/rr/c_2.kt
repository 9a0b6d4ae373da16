package rr

/** A library type under its R8 name, only passed to DatabaseQueryFunction's constructor (which keeps nothing of it). */
interface c_2
