package i3

/** Compose's autofill ContentType (not in the served Compose 1.7): a set of autofill hints. */
interface l
