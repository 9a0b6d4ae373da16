package t2

/**
 * Stand-in for the Compose runtime's SlotTable and its reader (internal); nothing here makes one. As a reader: g the
 * current group, h its end, i the parent group, t() skips to the group's end.
 */
class a2_2 {
    @JvmField var g = 0
    @JvmField var h = 0
    @JvmField var i = -1

    fun t() {
        g = h
    }
}
