package qm

/** Stand-in for kotlinx-coroutines-android's HandlerContext (internal to the library): Y its handler. */
class d_2(@JvmField val Y: android.os.Handler)
