package http

import net.HttpResponse

/** Retrofit's HttpException for a non-2xx response, built from the response under its invented name. */
class HttpFailure(response: HttpResponse<*>) : retrofit2.HttpException(response.response)
