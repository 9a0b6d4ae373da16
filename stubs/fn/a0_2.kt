package fn

import okhttp3.MediaType

/** OkHttp MediaType under its R8 name (the final class is held in real). */
class a0_2(@JvmField val real: MediaType)
