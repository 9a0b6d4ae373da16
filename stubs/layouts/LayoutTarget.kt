package layouts

/** What a list hands on when a range of its items shows (a plain stand-in: it has no members of its own). */
interface LayoutTarget
