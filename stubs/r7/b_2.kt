package r7

/** A media3 posted update under its R8 name, picked by kind; kind 0 hands the session id b to the audio output a. */
class b_2(@JvmField val a: Any, @JvmField val b: Int, @JvmField val c: Int) : Runnable {
    override fun run() {
        if (c == 0) (a as v7.y_2.Audio).a(b)
    }
}
