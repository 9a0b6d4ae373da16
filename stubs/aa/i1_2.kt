package aa

/** Material3's FabPlacement (internal in the library) under its R8 name: b is the button's left offset. */
class i1_2(val b: Int)
