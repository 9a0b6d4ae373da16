package af

/** Play services' DynamiteModule.LoadingException under its R8 name. */
class b_2(message: String?) : Exception(message)
