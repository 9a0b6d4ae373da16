package app.animation

/** A site ordered by its order value (ItemComparator kind 0). */
class ExternalSite(val order: Int)
