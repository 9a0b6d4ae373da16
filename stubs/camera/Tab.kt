package camera

/** A media3 listener event under an invented name, picked by kind (a stand-in). */
class Tab(@JvmField val kind: Int)
