package network

/** Retrofit's HttpException: a non-2xx reply. */
typealias HttpStatusException = retrofit2.HttpException
