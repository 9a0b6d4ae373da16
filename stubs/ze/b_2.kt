package ze

import android.os.Binder
import android.os.IBinder

/** Play services' ObjectWrapper under its R8 name: wraps an object in a binder; g unwraps one. */
class b_2(@JvmField val wrapped: Any?) : Binder() {
    companion object {
        @JvmStatic fun g(binder: IBinder?): Any? = (binder as? b_2)?.wrapped
    }
}
