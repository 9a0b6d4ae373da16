package app.mail

/** A paged log's entry under its R8 name: f its id (null when it has none). */
class p1_2(@JvmField val f: Long?)
