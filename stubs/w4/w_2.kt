package w4

/** A library interface under its R8 name; its implementer here is reached through no member of it. */
interface w_2
