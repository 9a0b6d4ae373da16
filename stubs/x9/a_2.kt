package x9

/** Library marker interface under its R8 name; its implementers add no member through it. */
interface a_2
