package camera

import androidx.lifecycle.o1_2
import okhttp3.Request

/** OkHttp's Request; k() is newBuilder(). */
class p1_2(@JvmField val real: Request) {
    fun k(): o1_2 = o1_2(real.newBuilder())
}
