package fn

import app.account.HeaderList
import okhttp3.Headers

/** OkHttp's Headers under its R8 name (the final class is held in [real]): name-value pairs; d is newBuilder(). */
class x_2(@JvmField val real: Headers) : Iterable<Pair<String, String>> by real {
    fun size(): Int = real.size

    fun d(): HeaderList = HeaderList(real.flatMap { listOf(it.first, it.second) })
}
