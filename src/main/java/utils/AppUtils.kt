package utils

/** The variant of the app's R8-merged helper that SwitchingHolder kind 15 keeps beside its set (kind 17). */
class AppUtils(@JvmField val kind: Int)
