package camera

/** A media3 listener event under an invented name, picked by kind (a stand-in written before media3 was served). */
class Tab(@JvmField val kind: Int)
