package records

/** A stored record. */
interface Record
