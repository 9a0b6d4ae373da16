package http

import net.HttpResponse

/** Retrofit's HttpException under an invented name: a non-2xx response. */
class HttpFailure(@JvmField val response: HttpResponse<*>) :
    RuntimeException("HTTP " + response.raw.response.code + " " + response.raw.response.message)
