package hooks

/** A marker for objects registered as hooks; it declares no member. */
interface Hook
