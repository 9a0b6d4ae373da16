package app.sync2

import okhttp3.Response

/** OkHttp's Response. */
class k0_2(@JvmField val real: Response)
