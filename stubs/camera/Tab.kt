package camera

/** A media3 listener event under an invented name, picked by kind (a stand-in: media3 is not on the class path). */
class Tab(@JvmField val kind: Int)
