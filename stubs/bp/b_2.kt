package bp

/** osmdroid's CantContinueException under its R8 name. */
typealias b_2 = org.osmdroid.tileprovider.modules.CantContinueException
