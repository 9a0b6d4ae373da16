package v7

/** media3 ExoPlayerImplInternal under its R8 name (a stand-in): w0 the analytics events it reports through. */
class e0_2(@JvmField val w0: Events) {
    /** G() the current event time, L(time, event, listener event) sends one. */
    interface Events {
        fun G(): Any?
        fun L(time: Any?, event: Int, listenerEvent: camera.Tab)
    }
}
