package dv

/** Retrofit's HttpException (a non-2xx server response) under its R8 name. */
typealias i0_2 = retrofit2.HttpException
