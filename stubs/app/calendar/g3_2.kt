package app.calendar

/** A calendar share's recipient under its R8 name: its display name, principal URI and whether it is a group. */
data class g3_2(@JvmField val displayName: String, @JvmField val principal: String, @JvmField val isGroup: Boolean)
