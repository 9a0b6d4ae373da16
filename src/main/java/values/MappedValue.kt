package values

/** A value a StateFunction gives. */
interface MappedValue
